/*
 * Builds lists of calendar groups from either the Android calendar provider or the app's local
 * Realm store, chosen by the app's save-location setting. Every provider-backed method first
 * checks the READ_CALENDAR permission. When it is missing, the method posts a
 * RequestPermissionEvent on the default EventBus and returns an empty list, or null for the single
 * lookup. Provider rows are turned into CalendarGroupRealmObject through getInstanceFromCursor,
 * and rows with an empty name are dropped. The two "WithGroupList" methods sort rows by account
 * name and insert a header entry, with group ID -1 and the account name as its name, before each
 * new account. Local groups are copied out of Realm into plain objects.
 */
package jp.co.velbemex.android.elenote2.calendar.loader;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;
import jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject;
import jp.co.velbemex.android.utillib.account.GoogleAccountUtil;
import jp.co.velbemex.android.utillib.permission.PermissionUtil;
import jp.co.velbemex.android.utillib.permission.event.RequestPermissionEvent;

public class GroupLoadManager {

	//アプリ設定の保存先に応じたカレンダーグループを返す
	public static final List<CalendarGroupRealmObject> getAllGroup(Context context) {
        // Returns a flat list with no account headers in either branch.
        return ApplicationSettingUtil.isSaveLocationGoogle(context)?getGoogleGroup(context):loadLocalEditableGroup(context);
    }

    public static final List<CalendarGroupRealmObject> getGoogleGroup(Context context) {
        List<CalendarGroupRealmObject> allCalendars = new ArrayList<CalendarGroupRealmObject>();

        if (PermissionUtil.checkSelfPermission(context, Manifest.permission.READ_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) {
            EventBus.getDefault().post(new RequestPermissionEvent(Manifest.permission.READ_CALENDAR));
            return allCalendars;
        }

        Cursor cur = null;
        ContentResolver cr = context.getContentResolver();
        Uri uri = Calendars.CONTENT_URI;
        String selection = null;
        String[] selectionArgs = null;
        // No selection or sort order is given, so every calendar row the provider exposes is read,
        // in the provider's default order.
        cur = cr.query(uri, null, selection, selectionArgs, null);
        Realm realm = RealmUtil.getInstance(context);
        while (cur.moveToNext()) {
            CalendarGroupRealmObject calendarGroup = CalendarGroupRealmObject.getInstanceFromCursor(realm, cur);

            //カレンダー名がない場合部分はカレンダーではない
            if(TextUtils.isEmpty(calendarGroup.getName())) continue;

            String test="";
            for(int i =0;i<cur.getColumnNames().length;i++){
                test+=cur.getColumnName(i) +":"+ cur.getString(i)+"  \n";
            }

            allCalendars.add(calendarGroup);

        }
        cur.close();
        realm.close();
        return allCalendars;
    }


    /**
     * Looks up one calendar by appending its ID to the Calendars URI; it returns the mapped first
     * row, or null when the ID matches nothing.
     */
    public static final CalendarGroupRealmObject getGoogleGroup(Context context,long googleGroupId) {
        if (PermissionUtil.checkSelfPermission(context, Manifest.permission.READ_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) {
            EventBus.getDefault().post(new RequestPermissionEvent(Manifest.permission.READ_CALENDAR));
            return null;
        }

        Cursor cur = null;
        ContentResolver cr = context.getContentResolver();
        Uri uri = Uri.withAppendedPath(Calendars.CONTENT_URI, String.valueOf(googleGroupId));
        String selection = null;
        String[] selectionArgs = null;
        cur = cr.query(uri, null, selection, selectionArgs, null);
        if(cur.moveToNext()){
            Realm realm = RealmUtil.getInstance(context);
            CalendarGroupRealmObject calendarGroup = CalendarGroupRealmObject.getInstanceFromCursor(realm, cur);

            if(TextUtils.isEmpty(calendarGroup.getName())){

            }
            realm.close();
            cur.close();

            return calendarGroup;
        }
        cur.close();
        return null;
    }

    public static final List<CalendarGroupRealmObject> getLoginnedLabelWithGroupList(Context context) {
    	// Uses 600 as the minimum access level; rows whose level is below it are skipped.
    	return getLoginnedLabelWithGroupList(context,600);
	}
	public static final List<CalendarGroupRealmObject> getLoginnedLabelWithGroupList(Context context,int calendarAccessSeverRule) {
		// Only calendars whose account name matches one of these registered Google accounts are
		// kept.
		List<GoogleAccountRealmObject> googleAccountList = GoogleAccountUtil.getGoogleAccountList(context);
		List<String> googleAccountNames = new ArrayList<String>();
		for(int i=0;i<googleAccountList.size();i++){
			googleAccountNames.add(googleAccountList.get(i).getAccountName());
		}
		List<CalendarGroupRealmObject> allCalendars = new ArrayList<CalendarGroupRealmObject>();

        if (PermissionUtil.checkSelfPermission(context, Manifest.permission.READ_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) {
            EventBus.getDefault().post(new RequestPermissionEvent(Manifest.permission.READ_CALENDAR));
            return allCalendars;
        }

        Realm realm = RealmUtil.getInstance(context);
		Cursor cur = null;
        ContentResolver cr = context.getContentResolver();
        Uri uri = Calendars.CONTENT_URI;
        String selection = null;
        String[] selectionArgs = null;
        // Sorting by ACCOUNT_NAME keeps each account's calendars next to each other, which the
        // header logic below relies on to add one header per account.
        cur = cr.query(uri, null, selection, selectionArgs, Calendars.ACCOUNT_NAME);
        String lastGroup = null;
        while (cur.moveToNext()) {

        	String currentGroup = cur.getString(cur.getColumnIndex(Calendars.ACCOUNT_NAME));

        	if(googleAccountNames.indexOf(currentGroup)==-1){
        		continue;
        	}
        	// With a rule of 600, a calendar at level 500 is skipped and one at 700 is kept.
        	if(cur.getInt(cur.getColumnIndex(Calendars.CALENDAR_ACCESS_LEVEL))<calendarAccessSeverRule){
        		continue;
        	}
            CalendarGroupRealmObject calendarGroup = CalendarGroupRealmObject.getInstanceFromCursor(realm, cur);

            //カレンダー名がない場合部分はカレンダーではない
            if(TextUtils.isEmpty(calendarGroup.getName())) continue;

            // A header is added only just before the first named calendar that passes the filters.
            // For rows a/cal1, a/cal2, b/cal3 the list becomes header a, cal1, cal2, header b,
            // cal3. An account with no kept calendar gets no header.
            if(lastGroup==null||!lastGroup.equals(currentGroup)){
            	CalendarGroupRealmObject separateCategory = new CalendarGroupRealmObject();
            	separateCategory.setName(currentGroup);
            	separateCategory.setGroupId(-1);
            	allCalendars.add(separateCategory);
            	lastGroup = currentGroup;
            }

           	allCalendars.add(calendarGroup);
        }
        cur.close();
        realm.close();
        return allCalendars;
	}

	/**
	 * Like the logged-in variant but with no account or access-level filter; the local branch
	 * returns the flat Realm list with no headers.
	 */
	public static final List<CalendarGroupRealmObject> getLabelWithGroupList(Context context) {
         boolean isGoogleCalendar = ApplicationSettingUtil.isSaveLocationGoogle(context);
        List<CalendarGroupRealmObject> allCalendars = new ArrayList<CalendarGroupRealmObject>();
        if(isGoogleCalendar){
            if (PermissionUtil.checkSelfPermission(context, Manifest.permission.READ_CALENDAR)
                    != PackageManager.PERMISSION_GRANTED) {
                EventBus.getDefault().post(new RequestPermissionEvent(Manifest.permission.READ_CALENDAR));
                return allCalendars;
            }
            Realm realm = RealmUtil.getInstance(context);
            Cursor cur = null;
            ContentResolver cr = context.getContentResolver();
            Uri uri = Calendars.CONTENT_URI;
            String selection = null;
            String[] selectionArgs = null;
            cur = cr.query(uri, null, selection, selectionArgs, Calendars.ACCOUNT_NAME);
            String lastGroup = null;
            while (cur.moveToNext()) {

                String currentGroup = cur.getString(cur.getColumnIndex(Calendars.ACCOUNT_NAME));
                CalendarGroupRealmObject calendarGroup = CalendarGroupRealmObject.getInstanceFromCursor(realm, cur);

                //カレンダー名がない場合部分はカレンダーではない
                if(TextUtils.isEmpty(calendarGroup.getName())) continue;

                if(lastGroup==null||!lastGroup.equals(currentGroup)){
                    CalendarGroupRealmObject separateCategory = new CalendarGroupRealmObject();
                    separateCategory.setName(currentGroup);
                    separateCategory.setGroupId(-1);
                    allCalendars.add(separateCategory);
                    lastGroup = currentGroup;
                }

                allCalendars.add(calendarGroup);
            }
            cur.close();
            realm.close();
        } else {
            allCalendars = loadLocalEditableGroup(context);
        }

         return allCalendars;
     }

     public static final List<CalendarGroupRealmObject> getEditableGroup(Context context) {
        // In Google mode, editable means an access level of at least 600, applied by the provider
        // query rather than in code.
        return ApplicationSettingUtil.isSaveLocationGoogle(context)?loadGoogleEditableGroup(context,600):loadLocalEditableGroup(context);
    }

     /**
      * Returns unmanaged copies of the stored groups, so callers can still use them after the
      * Realm instance is closed here.
      */
     public static List<CalendarGroupRealmObject> loadLocalEditableGroup(Context context) {
         List<CalendarGroupRealmObject> groupList = new ArrayList<>();
         Realm realm = RealmUtil.getInstance(context);
         RealmResults<CalendarGroupRealmObject> realmGroupList = realm.where(CalendarGroupRealmObject.class).findAll();
         for(int i = 0;i<realmGroupList.size();i++){
             CalendarGroupRealmObject group = new CalendarGroupRealmObject();
             group.setAccessLevel(realmGroupList.get(i).getAccessLevel());
             group.setColor(realmGroupList.get(i).getColor());
             group.setGroupId(realmGroupList.get(i).getGroupId());
             group.setName(realmGroupList.get(i).getName());
             // A null name is set to an empty string, and the emptiness check just below then
             // drops that group.
             if(group.getName()==null) group.setName("");
             group.setSyncId(realmGroupList.get(i).getSyncId());
             if(!TextUtils.isEmpty(group.getName()))
                 groupList.add(group);
         }

         // The default group is created only when the store holds no groups at all. If rows exist
         // but every name is empty, the result is an empty list and nothing is created.
         if(realmGroupList.size()==0){
             //Realmが空で取得出来なかった時はとりあえずデフォルトを作って返す
             realm.beginTransaction();
             // The ID comes from the next free groupId, and the object is created inside the write
             // transaction opened just above.
             CalendarGroupRealmObject group = realm.createObject(CalendarGroupRealmObject.class, RealmAutoIncrement.newIdWithIdName(realm, CalendarGroupRealmObject.class, "groupId"));
             group.setName(context.getString(R.string.default_calendargroup_name));
             group.setColor(ContextCompat.getColor(context, R.color.blue4));
             group.setAccessLevel(CalendarContract.Calendars.CAL_ACCESS_OWNER);
             // The sync ID is the new group ID as a string; for example, group 1 gets the sync ID
             // "1".
             group.setSyncId(group.getGroupId()+"");
             realm.commitTransaction();

             // The caller gets a plain copy rather than the managed object, matching the copies
             // built in the loop above.
             CalendarGroupRealmObject copy = new CalendarGroupRealmObject();
             copy.setAccessLevel(group.getAccessLevel());
             copy.setColor(group.getColor());
             copy.setGroupId(group.getGroupId());
             copy.setName(group.getName());
             copy.setSyncId(group.getSyncId());
             groupList.add(copy);
         }

         RealmUtil.close(realm);
         return groupList;
     }

     public static List<CalendarGroupRealmObject> loadGoogleEditableGroup(Context context, int calendarAccessLevel) {
         List<CalendarGroupRealmObject> allCalendars = new ArrayList<CalendarGroupRealmObject>();

         if (PermissionUtil.checkSelfPermission(context, Manifest.permission.READ_CALENDAR)
                 != PackageManager.PERMISSION_GRANTED) {
             EventBus.getDefault().post(new RequestPermissionEvent(Manifest.permission.READ_CALENDAR));
             return allCalendars;
         }

         Cursor cur = null;
         ContentResolver cr = context.getContentResolver();
         Uri uri = Calendars.CONTENT_URI;
         // The access-level filter runs in the provider query; the level is passed as a string
         // argument, as selectionArgs requires.
         String selection = CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL+">=? ";
         String[] selectionArgs = new String[]{Integer.toString(calendarAccessLevel)};

         cur = cr.query(uri, null, selection, selectionArgs, null);
         Realm realm = RealmUtil.getInstance(context);
         while (cur.moveToNext()) {

             CalendarGroupRealmObject calendarGroup = CalendarGroupRealmObject.getInstanceFromCursor(realm, cur);
             //カレンダー名がない場合部分はカレンダーではない
             if(TextUtils.isEmpty(calendarGroup.getName())) continue;
             allCalendars.add(calendarGroup);
         }
         cur.close();
         realm.close();
         return allCalendars;
     }
}
