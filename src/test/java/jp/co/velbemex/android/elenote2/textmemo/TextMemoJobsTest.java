/*
 * Robolectric tests drive the text memo list and editor screens the way a user does. A memo is
 * written in the editor, checked in Realm, then shared and deleted from its row menu on the list.
 * The static helpers here are also used by the other test classes. freshStores must run before any
 * activity is built, so cached Realm configurations and FileProvider roots are not reused across
 * files dirs. idle and answerDialog flush the paused main looper after each click, so their
 * effects can be asserted.
 */
package jp.co.velbemex.android.elenote2.textmemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;
import java.lang.reflect.Field;
import java.util.Map;
import jp.co.velbemex.android.elenote2.VoiceMemo.Util.VoiceUtil;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.handwritelib.util.HandwriteMemoRealmHelper;
import jp.co.velbemex.android.photomemolib.util.PhotoMemoRealmHelper;
import jp.co.velbemex.android.todolib.util.TodoRealmHelper;
import jp.co.velbemex.android.utillib.exinfo.ExInfoHelper;
import jp.co.velbemex.android.utillib.group.GroupUtil;
import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.textmemo.realm.TextMemoRealmData;
import jp.co.velbemex.android.elenote2.textmemo.util.TextMemoRealmHelper;

@RunWith(RobolectricTestRunner.class)
public class TextMemoJobsTest {

    /** Each test has its own files dir: forget the Realm paths and FileProvider roots the helpers keep for the process. */
    public static void freshStores() throws Exception {
        // Each pair names a helper class and its static field that keeps a value for the whole
        // process.
        Object[][] kept = {{TextMemoRealmHelper.class, "sRealmConfiguration"}, {PhotoMemoRealmHelper.class, "sRealmConfiguration"},
                {VoiceUtil.class, "configuration"}, {HandwriteMemoRealmHelper.class, "sRealmConfiguration"},
                {TodoRealmHelper.class, "configuration"}, {RealmUtil.class, "sRealmConfiguration"}, {GroupUtil.class, "sRealmConfiguration"},
                {ExInfoHelper.class, "sRealmConfiguration"}, {FileProvider.class, "sCache"}};
        for (Object[] k : kept) {
            // getDeclaredField throws NoSuchFieldException if a helper drops or renames its field,
            // so setUp then fails before any test body runs.
            Field f = ((Class<?>) k[0]).getDeclaredField((String) k[1]);
            f.setAccessible(true);
            // A Map field, here FileProvider's root cache, is emptied in place. Any other field is
            // set to null.
            if (f.get(null) instanceof Map) ((Map<?, ?>) f.get(null)).clear(); else f.set(null, null);
        }
    }

    /**
     * Robolectric's paused main looper runs posted work only when idled, so callers idle after
     * each click that posts results or list updates.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks entry {@code which} of the list dialog shown last, or its positive button when which < 0. */
    public static void answerDialog(int which) {
        // The cast assumes the latest dialog is an androidx AlertDialog. Any other dialog type
        // throws ClassCastException.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (which < 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            // The view argument is null, and the position and id are both which, so which = 4
            // clicks the fifth list entry.
            dialog.getListView().performItemClick(null, which, which);
        }
        // Idle so that whatever the click posted, such as a started activity or a confirm dialog,
        // exists before the caller looks for it.
        idle();
    }

    /**
     * Returns the view holder at position on the list screen, or null if that row is not laid out.
     */
    public static RecyclerView.ViewHolder row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.fragment_recycler);
        // A RecyclerView gets no layout pass in a test until it is measured and laid out. Without
        // one, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Before
    public void setUp() throws Exception {
        freshStores();
    }

    @Test
    public void writeShareAndDeleteTextMemoFromList() {
        TextMemoActivity list = Robolectric.buildActivity(TextMemoActivity.class).setup().get();
        list.findViewById(R.id.create_memo_button).performClick();
        // The create button only starts the editor. getNextStartedActivity pops that intent so it
        // can be built and checked.
        Intent editIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(EditTextMemo.class.getName(), editIntent.getComponent().getClassName());

        // The editor is built from the same intent so it receives whatever extras the list put on
        // it.
        EditTextMemo editor = Robolectric.buildActivity(EditTextMemo.class, editIntent).setup().get();
        ((EditText) editor.findViewById(R.id.title)).setText("Shopping");
        ((EditText) editor.findViewById(R.id.text)).setText("milk and eggs");
        editor.findViewById(R.id.ok).performClick();
        // OK saves and finishes the editor. idle then lets the list screen process any pending
        // updates before Realm is read.
        assertTrue(editor.isFinishing());
        idle();

        Realm realm = TextMemoRealmHelper.openRealm(list);
        TextMemoRealmData saved = realm.where(TextMemoRealmData.class).findFirst();
        assertEquals("milk and eggs", saved.getMemoText());
        // No group was chosen in the editor, so the memo keeps group id -1.
        assertEquals(-1, saved.getGroupId());

        // row menu: share (4) sends the body, delete (1) asks and removes it
        row(list, 0).itemView.findViewById(R.id.item_menu).performClick();
        answerDialog(4);
        Intent share = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("milk and eggs", share.getStringExtra(Intent.EXTRA_TEXT));

        row(list, 0).itemView.findViewById(R.id.item_menu).performClick();
        answerDialog(1);
        // A negative index presses the positive button of the confirm dialog that the delete entry
        // opened.
        answerDialog(-1);
        // The realm opened above sees the deletion. A count of 0 also shows that no other memo was
        // created.
        assertEquals(0, realm.where(TextMemoRealmData.class).count());
        realm.close();
    }
}
