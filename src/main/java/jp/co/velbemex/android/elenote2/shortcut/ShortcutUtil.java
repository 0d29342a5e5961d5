/*
 * Builds launcher shortcuts from a shortcut index and sets up the first shortcut state.
 * createShortcutByIndex takes the label and icon from the shortcut_names and shortcut_icons arrays
 * at that index, and the target activity from createShortcutIntentByIndex. The same index must
 * therefore mean the same entry in all three. createFirstShortcut publishes the first four
 * shortcuts, writes one setting row per name with those four checked, and records in preferences
 * that this has been done.
 */
package jp.co.velbemex.android.elenote2.shortcut;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Icon;
import android.os.Build;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.VoiceMemo.VoiceListActivity;
import jp.co.velbemex.android.elenote2.calendar.CalendarActivity_;
import jp.co.velbemex.android.elenote2.calendar.EditEventActivity_;
import jp.co.velbemex.android.elenote2.diary.DiaryListActivity;
import jp.co.velbemex.android.elenote2.textmemo.EditTextMemo;
import jp.co.velbemex.android.elenote2.textmemo.TextMemoActivity;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.handwritelib.HandWriteListActivity;
import jp.co.velbemex.android.photomemolib.PhotoMemoActivity;
import jp.co.velbemex.android.todolib.EditToDo;
import jp.co.velbemex.android.todolib.ToDoActivity;
import jp.co.velbemex.android.utillib.PreferenceHelper;

public class ShortcutUtil {
    /**
     * Does nothing below Android 7.1, where the shortcut service is not available, so neither the
     * rows nor the preference flag are written there.
     */
    public static void createFirstShortcut(Context context) {
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = (ShortcutManager)(context.getSystemService(Context.SHORTCUT_SERVICE));
            List<ShortcutInfo> shortcutInfos = new ArrayList<>();
            // Index and rank are equal here, so the first four entries appear in resource order.
            shortcutInfos.add(createShortcutByIndex(context,0,0));
            shortcutInfos.add(createShortcutByIndex(context,1,1));
            shortcutInfos.add(createShortcutByIndex(context,2,2));
            shortcutInfos.add(createShortcutByIndex(context,3,3));

            // Clearing first makes the published set exactly these four, whatever was there
            // before.
            shortcutManager.removeAllDynamicShortcuts();
            shortcutManager.addDynamicShortcuts(shortcutInfos);

            String[] toolbarNames = context.getResources().getStringArray(R.array.shortcut_names);

            Realm realm = RealmUtil.getInstance(context);
            realm.beginTransaction();
            // Every row starts unchecked with order equal to its index. Since index is the primary
            // key, running this again resets existing rows instead of duplicating them.
            for(int i = 0; i < toolbarNames.length; i++) {
                ShortcutSettingRealmObject shortcutSettingRealmObject = new ShortcutSettingRealmObject();
                shortcutSettingRealmObject.setIndex(i);
                shortcutSettingRealmObject.setChecked(false);
                shortcutSettingRealmObject.setOrder(i);
                realm.copyToRealmOrUpdate(shortcutSettingRealmObject);
            }

            // Marks the same four indices that were just published, so the settings screen shows
            // them checked and in the same order.
            ShortcutSettingRealmObject  item0 = realm.where(ShortcutSettingRealmObject.class).equalTo("index",0).findFirst();
            item0.setChecked(true);
            ShortcutSettingRealmObject  item1 = realm.where(ShortcutSettingRealmObject.class).equalTo("index",1).findFirst();
            item1.setChecked(true);
            ShortcutSettingRealmObject  item2 = realm.where(ShortcutSettingRealmObject.class).equalTo("index",2).findFirst();
            item2.setChecked(true);
            ShortcutSettingRealmObject  item3 = realm.where(ShortcutSettingRealmObject.class).equalTo("index",3).findFirst();
            item3.setChecked(true);

            realm.commitTransaction();
            realm.close();

            // The flag is written only after the commit, so it is set only once the rows are
            // stored.
            PreferenceHelper.write(context,"is_shortcut_created",true);
        }
    }

    /**
     * The id is "shortcut" plus the index, so rebuilding an index gives the same id and
     * republishing replaces it. i must be valid for both resource arrays and the intent switch.
     * rank is its position among the published shortcuts; launchers list them by rank.
     */
    public final static ShortcutInfo createShortcutByIndex(Context context, int i, int rank) {
        ShortcutManager shortcutManager = (ShortcutManager)(context.getSystemService(Context.SHORTCUT_SERVICE));
        int dynamicShortcutCount = shortcutManager.getDynamicShortcuts().size();

        String[] toolbarNames = context.getResources().getStringArray(R.array.shortcut_names);
        TypedArray toolbarDrawables = context.getResources().obtainTypedArray(R.array.shortcut_icons);
        // Resource id 0 is the fallback when the icon array has no entry at i.
        int iconResId = toolbarDrawables.getResourceId(i, 0);
        // The id is read before recycling, since the typed array cannot be used afterwards.
        toolbarDrawables.recycle();
        return new ShortcutInfo.Builder(context,"shortcut" + i)
                .setIcon(Icon.createWithResource(context, iconResId))
                .setShortLabel(toolbarNames[i])
                .setRank(rank)
                .setIntent(createShortcutIntentByIndex(context, i))
                .build();
    }

    /**
     * Maps each index from 0 to 14 to its target activity and any extras; any other index leaves
     * the intent null. Indices 4, 5, 7 and 8 open the same screens as 12, 11, 13 and 14 but with
     * open_edit set, and 6 adds seal_add to the calendar target of 1. For example, index 3 gives
     * EditTextMemo with groupId -1.
     */
    private final static Intent createShortcutIntentByIndex(Context context,int i) {
        Intent intent = null;
        switch (i) {
            case 0:
                intent = new Intent(Intent.ACTION_MAIN, null,context, EditEventActivity_.class);
                break;
            case 1:
                intent = new Intent(Intent.ACTION_MAIN, null,context, CalendarActivity_.class);
                intent.putExtra("CALENDAR_TYPE_DETAILS",3);
                break;
            case 2:
                intent = new Intent(Intent.ACTION_MAIN, null,context, EditToDo.class);
                break;
            case 3:
                intent = new Intent(Intent.ACTION_MAIN, null,context, EditTextMemo.class);
                intent.putExtra("groupId",-1);
                break;
            case 4:
                intent = new Intent(Intent.ACTION_MAIN, null,context, VoiceListActivity.class);
                intent.putExtra("open_edit",true);
                break;
            case 5:
                intent = new Intent(Intent.ACTION_MAIN, null,context, PhotoMemoActivity.class);
                intent.putExtra("open_edit",true);
                break;
            case 6:
                intent = new Intent(Intent.ACTION_MAIN, null,context, CalendarActivity_.class);
                intent.putExtra("CALENDAR_TYPE_DETAILS",3);
                intent.putExtra("seal_add",true);
                break;
            case 7:
                intent = new Intent(Intent.ACTION_MAIN, null,context, HandWriteListActivity.class);
                intent.putExtra("open_edit",true);
                break;
            case 8:
                intent = new Intent(Intent.ACTION_MAIN, null,context, DiaryListActivity.class);
                intent.putExtra("open_edit",true);
                break;
            case 9:
                intent = new Intent(Intent.ACTION_MAIN, null,context, ToDoActivity.class);
                break;
            case 10:
                intent = new Intent(Intent.ACTION_MAIN, null,context, TextMemoActivity.class);
                break;
            case 11:
                intent = new Intent(Intent.ACTION_MAIN, null,context, PhotoMemoActivity.class);
                break;
            case 12:
                intent = new Intent(Intent.ACTION_MAIN, null,context, VoiceListActivity.class);
                break;
            case 13:
                intent = new Intent(Intent.ACTION_MAIN, null,context, HandWriteListActivity.class);
                break;
            case 14:
                intent = new Intent(Intent.ACTION_MAIN, null,context, DiaryListActivity.class);
                break;
        }

        return intent;
    }
}
