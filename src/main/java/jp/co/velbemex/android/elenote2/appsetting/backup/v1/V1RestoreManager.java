/*
 * Migrates a v1 installation's SQLite databases and XML preference files into the current Realm
 * stores and app preferences. restore() chooses source paths by layout, opens the calendar
 * database (required) and up to four optional databases, and runs the per-area restore methods in
 * a fixed order. Calendar views are built first, inside one transaction, and cached in
 * mCalendarViewRealmObjectHashMap by v1 view id, so the view-setting methods can find them later.
 * Most restore methods empty their target Realm table before copying rows, so a run replaces data
 * rather than merging it. Preferences are read with PrefReader only after every database is
 * closed.
 */
package jp.co.velbemex.android.elenote2.appsetting.backup.v1;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import jp.co.velbemex.android.ausmart.handwrite.paper.ModulePaper;
import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.VoiceMemo.Entity.VoiceMemo;
import jp.co.velbemex.android.elenote2.VoiceMemo.Util.VoiceUtil;
import jp.co.velbemex.android.elenote2.appsetting.realm.ColorRealmObject;
import jp.co.velbemex.android.elenote2.appsetting.realm.HolidayRealmObject;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarNotificationRealmObject;
import jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject;
import jp.co.velbemex.android.elenote2.calendar.util.RruleUtil;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.RelationDailySealRealmObject;
import jp.co.velbemex.android.elenote2.textmemo.realm.TextMemoRealmData;
import jp.co.velbemex.android.elenote2.textmemo.util.TextMemoRealmHelper;
import jp.co.velbemex.android.elenote2.tutorial.TutorialUtil;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelBackgroundType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelBorderType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelColorType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelType;
import jp.co.velbemex.android.elenote2.viewsetting.font.FontDataList;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewDisplaySettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewFontSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewSealSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.DayOfWeekColorSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.RelationCalendarAndGroupRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.TemplateRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.ToolbarSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.util.ToolbarHelper;
import jp.co.velbemex.android.handwritelib.realm.HandwriteMemoRealmData;
import jp.co.velbemex.android.handwritelib.util.HandwriteMemoRealmHelper;
import jp.co.velbemex.android.photomemolib.realm.PhotoMemoRealmData;
import jp.co.velbemex.android.photomemolib.util.PhotoMemoRealmHelper;
import jp.co.velbemex.android.todolib.realm.ToDoGroupRealmData;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;
import jp.co.velbemex.android.todolib.sync.TodoSyncReceiver;
import jp.co.velbemex.android.todolib.util.TodoRealmHelper;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;
import jp.co.velbemex.android.utillib.exinfo.ExInfoHelper;
import jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject;

/**
 * Single-use migrator: build it with the source layout flag, then call restore() once. The view
 * cache is filled during that call and never cleared.
 */
public class V1RestoreManager {


	// v1 toolbar identifiers indexed by the current toolbar type (-1: no counterpart)
	public static final int[] TOOLBAR_CONVERT_TYPE = new int[]{
			0,
			1,
			-1,
			2,
			3,
			4,
			5,
			6,
			-1,
			7,
			8,
			9,
			10,
			11
	};

	private static final String FOLDER_NAME_APPDATA = "AppData/";
	private static final String FOLDER_NAME_EXTERNAL = "data/";

	/**
	 * Used for Realm access, resource strings, assets, the external files dir and preference
	 * writes throughout the restore.
	 */
	Context mContext;
	/**
	 * True when the v1 backup was unpacked under tmp/ScheduleStreet/. False when the tmp folder
	 * holds copied databases/ and shared_prefs/ folders and the media files are read from
	 * AppFileUtil.APP_V1_EXTERNAL_PATH.
	 */
	boolean mIsRestoreFromTmp;
	/**
	 * Maps a v1 CalendarViews _id to the newly created view object. restoreBaseCalendarViews fills
	 * it, and the default and Refill 1.5 setting methods look views up here. Those methods find
	 * nothing unless restoreBaseCalendarViews runs first.
	 */
	HashMap<Long, CalendarViewRealmObject> mCalendarViewRealmObjectHashMap = new HashMap<>();
	/**
	 * Supplies the tmp folder that both source layouts are resolved against.
	 */
	AppFileUtil mAppFileUtil;

	/**
	 * Only stores its arguments; nothing is read or opened until restore() runs.
	 */
	public V1RestoreManager(Context context, boolean isRestoreFromTmp, AppFileUtil appFileUtil){
		mContext = context;
		mIsRestoreFromTmp = isRestoreFromTmp;
		mAppFileUtil = appFileUtil;
	}

	/**
	 * Runs the whole migration in dependency order: views, groups, events, reminders, day colours
	 * and holidays from the calendar database; memos from the contents database; handwriting,
	 * extra-info links and seals from the others. Preferences are migrated last. Exceptions from
	 * the restore steps propagate to the caller after the finally block has rolled back any open
	 * transaction and closed the databases.
	 */
	public final void restore() throws Exception {

		String appDataFolder="";
		String dataFolder="";
		String publicPrefPath="";
		String privatePrefPath="";
		// The two layouts differ only in where the databases, preference XML files and media
		// folder live. The database file names below are the same in both.
		if( mIsRestoreFromTmp ) {
			appDataFolder = mAppFileUtil.getTmpFolder(mContext).getPath()+"/ScheduleStreet/";
			dataFolder = mAppFileUtil.getTmpFolder(mContext).getPath()+"/ScheduleStreet/data/";
			publicPrefPath = appDataFolder+"elenote_public_preference.xml";
			privatePrefPath = appDataFolder+"elenote_private_preference.xml";
		}else{
			appDataFolder = mAppFileUtil.getTmpFolder(mContext).getPath()+"/databases/";
			dataFolder = AppFileUtil.APP_V1_EXTERNAL_PATH;
			publicPrefPath = mAppFileUtil.getTmpFolder(mContext).getPath()+"/shared_prefs/"+mContext.getPackageName()+"_preferences.xml";
			privatePrefPath = mAppFileUtil.getTmpFolder(mContext).getPath()+"/shared_prefs/"+mContext.getPackageName()+".preference.xml";
		}

		String calendarDBPath = appDataFolder+"calendar";
		String customDBPath = appDataFolder+"custom.db";
		String tegakiDBPath = appDataFolder+"tegakimemo";
		String mainDBPath = appDataFolder+"main_database";
		String contentsPath = appDataFolder+"contents";

		LogUtil.logDebug("restore v1dbs calendarDbPath="+calendarDBPath + " exist="+existFile(calendarDBPath));
		// Without the calendar database nothing is touched, not even preferences. The method
		// simply returns.
		if( !existFile(calendarDBPath) ){
			return;
		}

		// Opened outside the try block. If opening fails there is nothing to release yet, and the
		// exception goes straight to the caller.
		SQLiteDatabase dbCalendar = SQLiteDatabase.openDatabase(calendarDBPath, null, SQLiteDatabase.OPEN_READWRITE);
		SQLiteDatabase dbCustom = null;
		SQLiteDatabase dbTegaki = null;
		SQLiteDatabase dbMain = null;
		SQLiteDatabase dbContents = null;
		Realm realm = null;

		try {
		// The other four databases are optional. Each one left null skips its restore section
		// below.
		if( existFile(customDBPath) ){
			dbCustom = SQLiteDatabase.openDatabase(customDBPath, null, SQLiteDatabase.OPEN_READWRITE);
		}
		if( existFile(tegakiDBPath) ){
			dbTegaki = SQLiteDatabase.openDatabase(tegakiDBPath, null, SQLiteDatabase.OPEN_READWRITE);
		}
		if( existFile(mainDBPath) ){
			dbMain = SQLiteDatabase.openDatabase(mainDBPath, null, SQLiteDatabase.OPEN_READWRITE);
		}
		if( existFile(contentsPath) ){
			dbContents = SQLiteDatabase.openDatabase(contentsPath, null, SQLiteDatabase.OPEN_READWRITE);
		}

		// This realm is shared by the calendar, group, event, reminder, day-colour, holiday and
		// seal steps. Memo data goes to the separate realms each helper opens.
		realm = RealmUtil.getInstance(mContext);
		// restoreCalendarViews creates objects without opening a transaction of its own, so one is
		// opened around it here. It is committed before restoreGroups, which begins its own
		// transactions on the same instance.
		realm.beginTransaction();
		restoreCalendarViews(dbCalendar, dbCustom, realm);
		realm.commitTransaction();
		// Each step from here on begins and commits its own transactions, so a failure partway
		// through keeps the steps that already finished.
		restoreGroups(dbCalendar, realm);
		restoreEvents(dbCalendar, realm);
		restoreReminders(dbCalendar, realm);
		restoreDayColors(dbCalendar, realm);
		restoreHolidays(dbCalendar, realm);

		// The contents database feeds four memo types, each written into its own realm.
		if( dbContents != null ) {
			restoreTextMemoData(dbContents, dataFolder);
			restoreTodoData(dbContents, publicPrefPath);
			restorePhotoData(dbContents, dataFolder);
			restoreVoiceData(dbContents, dataFolder);
		}

		if( dbTegaki != null ) {
			restoreHandwriteData(dbTegaki, dataFolder);
			// Closing early is harmless: closeDatabase in the finally block skips databases that
			// are no longer open.
			dbTegaki.close();
		}

		if( dbMain != null) {
			restoreExinfoData(dbMain);
			dbMain.close();
		}

		if( dbCustom != null) {
			restoreSeals(dbCustom, realm);
			dbCustom.close();
		}

		dbCalendar.close();
		} finally {
			// Cancels a transaction left open by a failing step so the realm can be closed.
			// Transactions that were already committed stay in place.
			if( realm != null ){
				if( realm.isInTransaction() ){
					realm.cancelTransaction();
				}
				RealmUtil.close(realm);
			}
			closeDatabase(dbContents);
			closeDatabase(dbTegaki);
			closeDatabase(dbMain);
			closeDatabase(dbCustom);
			closeDatabase(dbCalendar);
		}

		// Reached only when the calendar database existed and every database step succeeded.
		PrefReader readerPriv = new PrefReader(mContext, privatePrefPath);
		boolean userPermission = readerPriv.getBoolean("user_permission_accept", false);
		String saveLocation = readerPriv.getString("save_location", "google");

		// An accepted permission puts the tutorial at page 1; otherwise it restarts at page 0.
		if( userPermission ){
			TutorialUtil.saveCurrentPage(mContext, 1);
		}else{
			TutorialUtil.saveCurrentPage(mContext, 0);
		}

		LogUtil.logDebug("userPermission="+userPermission + " saveLocation="+saveLocation);

		PrefReader readerPub = new PrefReader(mContext, publicPrefPath);
		String todoSyncAccount = readerPub.getString("todo_account_name", "");
		boolean autoSyncEnable = readerPub.getBoolean("auto_chk", false);
		// A zero here means no interval was stored. The conversion and the sync start below both
		// depend on that.
		long autoSyncTime = readerPub.getlong("auto_time", 0);
		boolean showExecuteDate = readerPub.getBoolean("show_execute", true);
		boolean showExpirationDate = readerPub.getBoolean("show_term", true);
		boolean showCompletedTask = readerPub.getBoolean("show_compTask", true);

		PreferenceHelper.write(mContext, "auto_sync_enable", autoSyncEnable);
		// Zero leaves the current auto_sync_time untouched. For example, 1800000 ms is written as
		// "30".
		if( autoSyncTime != 0 ) {
			// stored in milliseconds, written in minutes
			PreferenceHelper.write(mContext, "auto_sync_time", String.valueOf(autoSyncTime / 1000 / 60));
		}
		PreferenceHelper.write(mContext, "execute_date_visible", showExecuteDate);
		PreferenceHelper.write(mContext, "expiration_date_visible", showExpirationDate);
		PreferenceHelper.write(mContext, "completed_visible", showCompletedTask);
		PreferenceHelper.write(mContext, "todo_sync_account", todoSyncAccount);
		// Sync is switched on exactly when an account name was restored; an empty name turns it
		// off.
		PreferenceHelper.write(mContext, "sync_enable", !TextUtils.isEmpty(todoSyncAccount));
		PreferenceHelper.write(mContext, "upgrade_storage_completed", true);
		ApplicationSettingUtil.saveLocation(mContext, saveLocation);

		// Sync is started immediately only when it was enabled and an interval exists. The
		// preferences above are written either way.
		if(autoSyncEnable && autoSyncTime !=0 ){
			TodoSyncReceiver.startSync(mContext);
		}

	}

	private final void restoreExinfoData(SQLiteDatabase dbMain){
		Cursor cursorExInfo = dbMain.query("Information", null, "_myName='Calendar' or _myName='CalendarGoogle'", null, null, null, null);
		// With a null cursor the ExInfo realm is not opened, and the existing links are left as
		// they are.
		if( cursorExInfo != null ) {
			Realm realm = ExInfoHelper.realmGetInstance(mContext);
			realm.beginTransaction();
			// All existing links are deleted before copying, so the v1 rows replace them
			// completely.
			realm.where(RelationExInfoRealmObject.class).findAll().deleteAllFromRealm();
			while (cursorExInfo.moveToNext()) {
				String targetUri = V1CursorUtil.getCursorValue(cursorExInfo, "_targetUri", "");
				String myName = V1CursorUtil.getCursorValue(cursorExInfo, "_myName", "Calendar");
				// Rows without a target URI cannot yield a memo id and are dropped.
				if( TextUtils.isEmpty(targetUri) ){
					continue;
				}
				Uri uri = Uri.parse(targetUri);
				// The link keeps the v1 event row id. restoreEvents also keeps v1 _id as the event
				// primary key, so the two stay matched.
				long eventId = V1CursorUtil.getCursorValue(cursorExInfo, "_myRowId", 0L);
				String memoId = uri.getLastPathSegment();
				int memoType = 5;
				if( targetUri.contains("textmemo") ){
					memoType = 0;
				}else if( targetUri.contains("photomemo") ){
					memoType = 1;
				}else if( targetUri.contains("voicememo") ){
					memoType = 3;
				}else if( targetUri.contains("todo") ){
					memoType = 4;
				}else{
					memoType = 5;
				}
				RelationExInfoRealmObject relationExInfoRealmObject = realm.createObject(RelationExInfoRealmObject.class);
				relationExInfoRealmObject.setEventId(eventId);
				relationExInfoRealmObject.setMemoId(memoId);
				relationExInfoRealmObject.setMemoType(memoType);
				relationExInfoRealmObject.setSaveLocationIsGoogle("CalendarGoogle".equals(myName));
			}
			realm.commitTransaction();
			cursorExInfo.close();

			realm.close();
		}
	}

	/**
	 * Converts each v1 handwriting file into the current paper format and renders line and box
	 * thumbnails. The memo primary key is the v1 _id, and every memo starts in group -1. All
	 * existing handwriting memos are deleted first. Rendering or saving failures from ModulePaper
	 * propagate and abort restore().
	 */
	private final void restoreHandwriteData(SQLiteDatabase dbTegaki, String dataFolder) throws Exception{

		// A missing table leaves the existing handwriting realm untouched.
		if( !V1CursorUtil.isTableExists(dbTegaki, "tegakimemo")){
			return;
		}

		Cursor cursorHandwrite = dbTegaki.query("tegakimemo", null, null, null, null, null, null);
		// Timestamp to the millisecond (17 digits), used as the thumbnail file name prefix.
		SimpleDateFormat fileDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		if( cursorHandwrite != null ){
			Realm realm = HandwriteMemoRealmHelper.openRealm(mContext);
			realm.beginTransaction();
			realm.where(HandwriteMemoRealmData.class).findAll().deleteAllFromRealm();
			while(cursorHandwrite.moveToNext()){
				String filename = V1CursorUtil.getCursorValue(cursorHandwrite, "filename", "");
				// Rows without a file name have nothing to convert and get no memo record.
				if( TextUtils.isEmpty(filename)){
					continue;
				}
				long id = V1CursorUtil.getCursorValue(cursorHandwrite, "_id", 0l);
				HandwriteMemoRealmData handmemoRealmData = realm.createObject(HandwriteMemoRealmData.class, id);
				handmemoRealmData.setTitle(V1CursorUtil.getCursorValue(cursorHandwrite, "titlename", ""));
				handmemoRealmData.setGroupId(-1);
				// Only the base name of the v1 path is used. The file is looked up under the
				// source data folder and written under the app's external files dir with the same
				// name.
				String basePathName = new File(filename).getName();
				File handTmpFile = new File(dataFolder+"handwrite/"+basePathName);
				AppFileUtil.getFolder(dataFolder+"handwrite/thumbnail/");
				// Defaults to the current time. It is replaced by the source file's modification
				// time when the file exists.
				long createdAt = System.currentTimeMillis();
				Date currentDate = new Date(System.currentTimeMillis());
				String linePath = mContext.getExternalFilesDir("").getPath()+"/handwrite/thumbnail/"+fileDateFormat.format(currentDate)+"_line.png";
				String boxPath = mContext.getExternalFilesDir("").getPath()+"/handwrite/thumbnail/"+fileDateFormat.format(currentDate)+"_box.png";
				// When the source file is missing, the record is still created with its title and
				// times but without thumbnail or object paths.
				if( handTmpFile.exists() ){
					createdAt = handTmpFile.lastModified();
					ModulePaper modulePaper = ModulePaper.createInstanceFromV1Data(mContext, handTmpFile.getPath());
					modulePaper.save(mContext.getExternalFilesDir("").getPath()+"/handwrite/"+basePathName);
					Bitmap lineBitmap = modulePaper.makeTopLinePicture();
					Bitmap bitmap = modulePaper.makePicture();
					Bitmap bitmapBox = modulePaper.makeBoxPicture(mContext, bitmap);
					HandwriteMemoRealmHelper.saveBitmap(lineBitmap, linePath);
					HandwriteMemoRealmHelper.saveBitmap(bitmapBox, boxPath);
					handmemoRealmData.setLineThumbnailPath(linePath);
					handmemoRealmData.setBoxThumbnailPath(boxPath);
					handmemoRealmData.setBaseObjectPath(mContext.getExternalFilesDir("").getPath()+"/handwrite/"+basePathName);
				}
				// Create and update times are equal because v1 kept no separate edit time here.
				handmemoRealmData.setCreateAt(createdAt);
				handmemoRealmData.setUpdateAt(createdAt);
				LogUtil.logDebug("handmemoRealmData setCreateAt="+new Date(createdAt));
			}
			realm.commitTransaction();
			cursorHandwrite.close();
			realm.close();
		}

	}

	/**
	 * Copies v1 voice memo rows into the voice realm, keeping rowid as the primary key and putting
	 * every memo in group -1. All existing voice memos are deleted first. Only the record is
	 * written; its file path points at VOICE/<base name> under the external files dir. Dates come
	 * from the source file's modification time, or the current time when the file is absent.
	 */
	private final void restoreVoiceData(SQLiteDatabase dbContents, String dataFolder){

		Cursor cursorVoice = dbContents.query("voice_titles", null, null, null, null, null, null);
		if( cursorVoice != null ){
			Realm realm = VoiceUtil.openRealmDB(mContext);
			realm.beginTransaction();
			realm.where(VoiceMemo.class).findAll().deleteAllFromRealm();
			while(cursorVoice.moveToNext()){
				String filename = V1CursorUtil.getCursorValue(cursorVoice, "filename", "");
				// Rows without a file name are skipped, so their rowid is not created.
				if( TextUtils.isEmpty(filename) ){
					continue;
				}
				long id = V1CursorUtil.getCursorValue(cursorVoice, "rowid", (long)0);
				VoiceMemo voiceMemo = realm.createObject(VoiceMemo.class, id);
				String basePathName = new File(filename).getName();

				File voiceTmpFile = new File(dataFolder+"VOICE/"+basePathName);
				Date createdAt = new Date();
				Date updatedAt = new Date();

				if( voiceTmpFile.exists() ){
					createdAt.setTime(voiceTmpFile.lastModified());
					updatedAt.setTime(voiceTmpFile.lastModified());
				}
				voiceMemo.setCreateDate(createdAt);
				voiceMemo.setUpdateDateTime(updatedAt);
				voiceMemo.setGroupId(-1 );
				voiceMemo.setFilePath(mContext.getExternalFilesDir("").getPath()+"/VOICE/"+basePathName);
				LogUtil.logDebug("voiceMemo filePath="+mContext.getExternalFilesDir("").getPath()+"/VOICE/"+basePathName);
				voiceMemo.setTitle(V1CursorUtil.getCursorValue(cursorVoice, "titlename", ""));
				// recordtime is a clock-style string, "00:00" when absent. VoiceUtil.getMillTime
				// turns it into the millisecond duration.
				String length = V1CursorUtil.getCursorValue(cursorVoice, "recordtime", "00:00");
				int lengthInt = VoiceUtil.getMillTime(length);
				voiceMemo.setDuration(lengthInt);
			}
			cursorVoice.close();
			realm.commitTransaction();
			realm.close();
		}
	}

	/**
	 * Copies v1 photo memo rows into the photo realm with rowid as the key and group -1, after
	 * deleting all existing photo memos. The file and thumbnail paths are built from the base name
	 * under the external files dir, in PHOTO/ and PHOTO/Thumbnails/. Dates come from the source
	 * file's modification time when it exists, and the current time otherwise.
	 */
	private final void restorePhotoData(SQLiteDatabase dbContents, String dataFolder){
		Cursor cursorPhoto = dbContents.query("photo_titles", null, null, null, null, null, null);
		if(cursorPhoto != null ){
			Realm realm = PhotoMemoRealmHelper.openRealm(mContext);
			realm.beginTransaction();
			realm.where(PhotoMemoRealmData.class).findAll().deleteAllFromRealm();
			while(cursorPhoto.moveToNext()){
				String filename = V1CursorUtil.getCursorValue(cursorPhoto, "filename", "");
				if( TextUtils.isEmpty(filename)){
					continue;
				}
				long id = V1CursorUtil.getCursorValue(cursorPhoto, "rowid", 0l);
				PhotoMemoRealmData photoMemoRealmData = realm.createObject(PhotoMemoRealmData.class, id);
				String basePathName = new File(filename).getName();
				File photoTmpFile = new File(dataFolder+"PHOTO/"+basePathName);
				LogUtil.logDebug("photoTmpFile="+photoTmpFile.getPath());

				Date createdAt = new Date();
				Date updatedAt = new Date();

				if( photoTmpFile.exists() ){
					createdAt.setTime(photoTmpFile.lastModified());
					updatedAt.setTime(photoTmpFile.lastModified());
				}
				photoMemoRealmData.setCreateDate(createdAt);
				photoMemoRealmData.setUpdateDate(updatedAt);
				photoMemoRealmData.setGroupId(-1 );
				photoMemoRealmData.setThumbPath(mContext.getExternalFilesDir("").getPath()+"/PHOTO/Thumbnails/"+basePathName);
				photoMemoRealmData.setFilePath(mContext.getExternalFilesDir("").getPath()+"/PHOTO/"+basePathName);
				photoMemoRealmData.setTitle(V1CursorUtil.getCursorValue(cursorPhoto, "titlename", ""));
			}
			cursorPhoto.close();
			realm.commitTransaction();
			realm.close();
		}
	}

	private final void restoreTodoData(SQLiteDatabase dbContents, String publicPrefPath){
		PrefReader readerPublic = new PrefReader(mContext, publicPrefPath);
		// -1 when the preference is absent, which matches no real rowid. The "all" group checks
		// below then never fire.
		long allGroupId = readerPublic.getlong("allGroupId", -1 );
		Cursor cursorTodo = dbContents.query("todo_datas", null, null, null, null, null, null);
		Realm realm = TodoRealmHelper.realmOpen(mContext);
		realm.beginTransaction();
		realm.where(ToDoRealmData.class).findAll().deleteAllFromRealm();
		realm.where(ToDoGroupRealmData.class).findAll().deleteAllFromRealm();
		if( cursorTodo != null ){
			while( cursorTodo.moveToNext()){
				long id = V1CursorUtil.getCursorValue(cursorTodo, "rowid", (long)0);
				ToDoRealmData toDoRealmData = realm.createObject(ToDoRealmData.class, id);
				toDoRealmData.setTitle(V1CursorUtil.getCursorValue(cursorTodo, "titlename", ""));
				toDoRealmData.setContentText(V1CursorUtil.getCursorValue(cursorTodo, "content", ""));
				toDoRealmData.setPriority(V1CursorUtil.getCursorValue(cursorTodo, "priority", 3));
				toDoRealmData.setStatus(V1CursorUtil.getCursorValue(cursorTodo, "status", false));
				long contractDate = V1CursorUtil.getCursorValue(cursorTodo, "contract_date", (long)0);
				long executionDate = V1CursorUtil.getCursorValue(cursorTodo, "execution_date", (long)0);
				// A stored 0 means no date, so the Realm date field is left unset.
				if( contractDate != 0 ) {
					toDoRealmData.setExpirationDate(new Date(contractDate));
				}
				if( executionDate != 0 ){
					toDoRealmData.setExecutionDate(new Date(executionDate));
				}
				toDoRealmData.setGroupId(V1CursorUtil.getCursorValue(cursorTodo,"group_id", -1L));
				toDoRealmData.setSyncId(V1CursorUtil.getCursorValue(cursorTodo, "sync_id", ""));
				toDoRealmData.setSyncListId(V1CursorUtil.getCursorValue(cursorTodo, "list_id", ""));
				toDoRealmData.setSyncFlag(true);
				toDoRealmData.setDeleteFlag(V1CursorUtil.getCursorValue(cursorTodo, "deleted", false));
				String time = V1CursorUtil.getCursorValue(cursorTodo, "alarm_time", "");
				toDoRealmData.setNotifyTime(time);
				// Keeps only values that look like a clock time. For example, "08:30" is kept,
				// while "" or "830" becomes null, meaning no notification.
				if( toDoRealmData.getNotifyTime() != null ){
					if( toDoRealmData.getNotifyTime().indexOf(":") == -1 ){
						toDoRealmData.setNotifyTime(null);
					}
				}
				if( toDoRealmData.getGroupId() == allGroupId ){
					if( TextUtils.isEmpty(toDoRealmData.getSyncListId())){
						toDoRealmData.setGroupId(-1);
					}
				}
			}
			cursorTodo.close();
		}

		Cursor cursorTodoGroup = dbContents.query("todo_groups", null, null, null, null, null, null);
		if( cursorTodoGroup != null ){
			while( cursorTodoGroup.moveToNext() ){
				long id = V1CursorUtil.getCursorValue(cursorTodoGroup, "rowid", (long)0);
				if( id == allGroupId ){
					continue;
				}
				ToDoGroupRealmData toDoGroupRealmData = realm.createObject(ToDoGroupRealmData.class, id);
				toDoGroupRealmData.setGroupName(V1CursorUtil.getCursorValue(cursorTodoGroup, "groupname", ""));
			}
			cursorTodoGroup.close();
		}

		realm.commitTransaction();

		if( V1CursorUtil.isTableExists(dbContents, "todo_sync_groups")){
			realm.beginTransaction();
			Cursor cursorSyncGroup  = dbContents.query("todo_sync_groups", null, null, null, null, null, null);
			if(cursorSyncGroup != null) {
				while(cursorSyncGroup.moveToNext()){
					// Sync groups get ids from RealmAutoIncrement instead of v1 rowids, so they
					// are keyed apart from the local groups restored above.
					ToDoGroupRealmData toDoGroupRealmData = realm.createObject(ToDoGroupRealmData.class, RealmAutoIncrement.newId(realm, ToDoGroupRealmData.class));
					toDoGroupRealmData.setGroupName(V1CursorUtil.getCursorValue(cursorSyncGroup, "groupname", ""));
					toDoGroupRealmData.setSyncId(V1CursorUtil.getCursorValue(cursorSyncGroup, "syncid", ""));
					toDoGroupRealmData.setSyncFlag(true);
					if( !TextUtils.isEmpty(toDoGroupRealmData.getSyncId()) ){
						RealmResults<ToDoRealmData> results = realm.where(ToDoRealmData.class).equalTo("syncListId", toDoGroupRealmData.getSyncId()).findAll();
						for(int i=0; i < results.size(); i++ ){
							results.get(i).setGroupId(toDoGroupRealmData.getId());
						}
					}
				}
				cursorSyncGroup.close();
			}
			realm.commitTransaction();
		}
		realm.close();
	}

	/**
	 * Copies v1 text memos by reading each memo body from TEXT/<base name> in the source data
	 * folder. The memo keeps its rowid and starts in group -1. All existing text memos are deleted
	 * first. Create and update dates are set to the current time because no file or row time is
	 * used.
	 */
	private final void restoreTextMemoData(SQLiteDatabase dbContents, String dataFolder){
		Cursor cursorText = dbContents.query("text_titles", null, null, null, null, null, null);
		if( cursorText != null ){
			LogUtil.logDebug("restoreTextMemoData call size="+cursorText.getCount());
			Realm realm = TextMemoRealmHelper.openRealm(mContext);
			realm.beginTransaction();
			realm.where(TextMemoRealmData.class).findAll().deleteAllFromRealm();
			while( cursorText.moveToNext() ){
				long id = V1CursorUtil.getCursorValue(cursorText, "rowid", (long)0);
				TextMemoRealmData textMemoRealmData = realm.createObject(TextMemoRealmData.class, id);
				String filePath = V1CursorUtil.getCursorValue(cursorText, "filename", "");
				String basePathName = new File(filePath).getName();
				String text = AppFileUtil.readFileString(dataFolder+"TEXT/"+basePathName);
				textMemoRealmData.setMemoText(text);
				textMemoRealmData.setGroupId(-1);
				textMemoRealmData.setTitle(V1CursorUtil.getCursorValue(cursorText, "titlename", ""));
				textMemoRealmData.setCreateDate(new Date());
				textMemoRealmData.setUpdateAt(new Date());
				LogUtil.logDebug("restoreTextMemoData save text="+text);
			}
			cursorText.close();
			realm.commitTransaction();
			realm.close();
		}
	}

	/**
	 * Must run inside a transaction opened by the caller, since none of the methods it calls opens
	 * one. Base views come first so the cache is filled. The view settings are then applied from
	 * the calendar database for non-custom packages, and from the custom database for custom ones.
	 */
	public final void restoreCalendarViews(SQLiteDatabase dbCalendar, SQLiteDatabase dbCustom, Realm realm) {

		restoreBaseCalendarViews(dbCalendar, realm);

		// デフォルトカレンダーのレイアウト
		restoreDefaultRefillViewSettings(dbCalendar, realm);

		// カスタムDB（Refill 1.5 のカスタム）
		if( dbCustom != null ) {
			restoreRefill15ViewSettings(dbCalendar, dbCustom, realm);
		}
	}

	/**
	 * Copies v1 stamps as DailySealRealmObjects with new auto-increment ids. A map from old _id to
	 * new id is kept so the per-date stamp rows can be relinked. Existing DailySealRealmObjects
	 * are not deleted, but every RelationDailySealRealmObject is replaced. Both tables must exist,
	 * otherwise nothing is changed.
	 */
	private final void restoreSeals(SQLiteDatabase dbCustom, Realm realm){
		if( !V1CursorUtil.isTableExists(dbCustom, "stamp_settings")) {
			return;
		}

		if( !V1CursorUtil.isTableExists(dbCustom, "stamp_calendar_settings")){
			return;
		}


		// Old v1 stamp _id to new seal id. It is only valid for this call.
		HashMap<Long, Long> stampIdMap = new HashMap<>();

		Cursor cursorStampSettings = dbCustom.query("stamp_settings", null, null, null, null, null, null);
		if( cursorStampSettings != null ){
			realm.beginTransaction();
			while(cursorStampSettings.moveToNext()){
				long id = V1CursorUtil.getCursorValue(cursorStampSettings, "_id", (long)0);
				String stampUri = V1CursorUtil.getCursorValue(cursorStampSettings, "stamp_uri", "");
				DailySealRealmObject dailySealRealmObject = realm.createObject(DailySealRealmObject.class, RealmAutoIncrement.newId(realm, DailySealRealmObject.class));
				stampIdMap.put(id, dailySealRealmObject.getId());
				// Stamp URIs carry the old package names, which convertPackageName rewrites.
				dailySealRealmObject.setFilaPath(convertPackageName(stampUri));
				dailySealRealmObject.setTabNo(-1);	// 不明をセットする
				dailySealRealmObject.setCreatedDate(V1CursorUtil.getCursorValue(cursorStampSettings, "create_date", (long)0));
				dailySealRealmObject.setUpdateDate(V1CursorUtil.getCursorValue(cursorStampSettings, "update_date", (long)0));
				dailySealRealmObject.setIsDeleted(V1CursorUtil.getCursorValue(cursorStampSettings, "deleted", false));
			}
			realm.commitTransaction();
			cursorStampSettings.close();
		}

		Cursor cursorStampCalendars = dbCustom.query("stamp_calendar_settings", null, null, null, null, null, null);
		if( cursorStampCalendars != null ){
			realm.beginTransaction();
			realm.where(RelationDailySealRealmObject.class).findAll().deleteAllFromRealm();
			// One relation per selected date, because the date is the relation's primary key. If
			// two rows share a date, the later row's stamp replaces the earlier one on the same
			// relation.
			HashMap<Long, RelationDailySealRealmObject> relationMap = new HashMap<>();
			while( cursorStampCalendars.moveToNext()){
				long old_id = V1CursorUtil.getCursorValue(cursorStampCalendars, "stamp_id", (long)0);
				Long newId = stampIdMap.get(old_id);
				if( newId == null ){
					continue;	// ここに来ることは想定できない
				}
				DailySealRealmObject dailySealRealmObject = realm.where(DailySealRealmObject.class).equalTo("id", newId).findFirst();
				if( dailySealRealmObject != null ) {
					long selectedDate = V1CursorUtil.getCursorValue(cursorStampCalendars, "selected_date", (long)0);
					RelationDailySealRealmObject relationDailySealRealmObject = relationMap.get(selectedDate);
					if( relationDailySealRealmObject == null ){
						// A second createObject with the same primary key would fail, which is why
						// the map is checked first.
						relationDailySealRealmObject = realm.createObject(RelationDailySealRealmObject.class, selectedDate);
						relationMap.put(selectedDate, relationDailySealRealmObject);
					}
					relationDailySealRealmObject.setFilePath(dailySealRealmObject.getFilaPath());
					relationDailySealRealmObject.setStamp(dailySealRealmObject);
				}
			}
			realm.commitTransaction();
			cursorStampCalendars.close();
		}

	}

	/**
	 * Replaces all per-day colours. Each yyyy-MM-dd string is parsed in the local zone and moved
	 * to UTC midnight by CalendarUtils.switchLocalTimeToUTC. Empty or unparsable dates are logged
	 * and skipped without stopping the loop. A single Calendar instance is reused for every row.
	 */
	private final void restoreDayColors(SQLiteDatabase dbCalendar, Realm realm) {
		Cursor cursorCalendarColors = dbCalendar.query("CalendarColors", null, null, null, null, null, null);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		if( cursorCalendarColors != null ) {
			realm.beginTransaction();
			realm.where(ColorRealmObject.class).findAll().deleteAllFromRealm();
			while( cursorCalendarColors.moveToNext() ){
				String datetime = V1CursorUtil.getCursorValue(cursorCalendarColors, "datetime", "");
				if( TextUtils.isEmpty(datetime) ){
					continue;
				}
				try {
					Date date = sdf.parse(datetime);
					calendar.setTime(date);
					long dateMillis = CalendarUtils.switchLocalTimeToUTC(calendar);
					ColorRealmObject colorRealmObject = realm.createObject(ColorRealmObject.class);
					colorRealmObject.setColor(V1CursorUtil.getCursorValue(cursorCalendarColors, "color", 0));
					colorRealmObject.setDate(dateMillis);
					LogUtil.logDebug("restoreDayColors date="+new Date(colorRealmObject.getDate()));
				} catch (ParseException e) {
					LogUtil.logDebug(e);
				}
			}
			realm.commitTransaction();
			cursorCalendarColors.close();
		}
	}

	/**
	 * Replaces all holidays with the v1 HolidayTable rows, parsed and converted the same way as
	 * the day colours. Every row is stored as a user holiday rather than a public one, and onoff
	 * defaults to on.
	 */
	private final void restoreHolidays(SQLiteDatabase dbCalendar, Realm realm) {
		Cursor cursorHoliday = dbCalendar.query("HolidayTable", null, null, null, null, null, null);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		if( cursorHoliday != null ) {
			realm.beginTransaction();
			realm.where(HolidayRealmObject.class).findAll().deleteAllFromRealm();
			while( cursorHoliday.moveToNext() ){
				String datetime = V1CursorUtil.getCursorValue(cursorHoliday, "datetime", "");
				if( TextUtils.isEmpty(datetime) ){
					continue;
				}
				try {
					Date date = sdf.parse(datetime);
					calendar.setTime(date);
					long dateMillis = CalendarUtils.switchLocalTimeToUTC(calendar);
					HolidayRealmObject holidayRealmObject = realm.createObject(HolidayRealmObject.class);
					holidayRealmObject.setIsPublicHoliday(false);
					holidayRealmObject.setDate(dateMillis);
					holidayRealmObject.setIsOn(V1CursorUtil.getCursorValue(cursorHoliday, "onoff", true));
				} catch (ParseException e) {
					LogUtil.logDebug(e);
				}
			}
			realm.commitTransaction();
			cursorHoliday.close();
		}
	}

	/**
	 * Replaces calendar groups with the v1 Calendars rows, keeping _id as the primary key that
	 * restored events reference through calendar_id. The delete runs in its own transaction, so
	 * groups are emptied even when the cursor is null.
	 */
	private final void restoreGroups(SQLiteDatabase dbCalendar, Realm realm) {
		realm.beginTransaction();
		realm.where(CalendarGroupRealmObject.class).findAll().deleteAllFromRealm();
		realm.commitTransaction();

		Cursor cursorCalendars = dbCalendar.query("Calendars", null, null, null, null, null, null);
		if( cursorCalendars != null ){
			realm.beginTransaction();
			while(cursorCalendars.moveToNext()){
				long id = V1CursorUtil.getCursorValue(cursorCalendars, "_id", (long)-1);
				CalendarGroupRealmObject group = realm.createObject(CalendarGroupRealmObject.class, id);
				group.setName(V1CursorUtil.getCursorValue(cursorCalendars, "name", mContext.getString(R.string.default_calendargroup_name)));
				// The default resource name and colour apply only when the column is absent or
				// null in the cursor helper's terms.
				group.setColor(V1CursorUtil.getCursorValue(cursorCalendars, "color", ContextCompat.getColor(mContext, R.color.blue4)));
				group.setAccessLevel(700);
				// The sync id is the group id as a string; group 5 gets "5".
				group.setSyncId(""+group.getGroupId());
			}
			realm.commitTransaction();
			cursorCalendars.close();
		}
	}

	/**
	 * Replaces all events, keeping v1 _id as the primary key so reminders and extra-info links can
	 * still point at them. The end time is normalised for all-day events, and a non-empty duration
	 * overrides it. All-day events are moved to the UTC zone.
	 */
	private final void restoreEvents(SQLiteDatabase dbCalendar, Realm realm) {
		Cursor cursorEvents = dbCalendar.query("Events", null, null, null, null, null, null);
		realm.beginTransaction();
		realm.where(EventRealmObject.class).findAll().deleteAllFromRealm();
		realm.commitTransaction();

		if( cursorEvents != null ){
			realm.beginTransaction();
			while( cursorEvents.moveToNext() ){
				long id = V1CursorUtil.getCursorValue(cursorEvents, "_id", (long)-1 );
				EventRealmObject event = realm.createObject(EventRealmObject.class, id);
				event.setTitle(V1CursorUtil.getCursorValue(cursorEvents, "title", ""));
				event.setGroupId(V1CursorUtil.getCursorValue(cursorEvents, "calendar_id", (long)-1));
				event.setLocation(V1CursorUtil.getCursorValue(cursorEvents, "eventLocation", ""));
				event.setMemo(V1CursorUtil.getCursorValue(cursorEvents, "description", ""));
				event.setDtStart(V1CursorUtil.getCursorValue(cursorEvents, "dtstart", (long)0));
				event.setDtEnd(V1CursorUtil.getCursorValue(cursorEvents, "dtend", (long)0));
				event.setEventTimeZone(V1CursorUtil.getCursorValue(cursorEvents, "eventTimezone", TimeZone.getDefault().getID()));
				event.setIsAllDay(V1CursorUtil.getCursorValue(cursorEvents, "allDay", false));
				event.setRrule(V1CursorUtil.getCursorValue(cursorEvents, "rrule", (String)null));
				// A stored 0 means no last date and becomes a null Long.
				long lastDate = V1CursorUtil.getCursorValue(cursorEvents, "lastDate", (long)0);
				Long lastDateLong = null;
				if( lastDate != 0 ){
					lastDateLong = lastDate;
				}
				event.setLastDate(lastDateLong);
				// eventStatus: 1 = confirmed, 2 = canceled
				int eventStatus = V1CursorUtil.getCursorValue(cursorEvents, "eventStatus", 1);
				event.setIsDeleted( eventStatus == 2? true : false);
				// _sync_id defaults to 1 when the column is missing.
				event.setOriginalId(V1CursorUtil.getCursorValue(cursorEvents, "_sync_id", (long)1));
				String duration = V1CursorUtil.getCursorValue(cursorEvents, "duration", "");
				// An all-day event whose end lies after its start has its end moved back one day.
				// A one-day event from D 00:00 to D+1 00:00 ends up with start and end both on D.
				if( event.isAllDay() ){
					if( event.getDtEnd() > event.getDtStart() ){
						event.setDtEnd(event.getDtEnd() - CalendarUtils.getDayMillis(1));
					}
				}
				// Runs after the all-day adjustment and replaces dtend entirely. For events with a
				// duration string (typically recurring ones), end = start +
				// RruleUtil.getDuration(duration, allDay).
				if( !TextUtils.isEmpty(duration) ){
					long startTime = event.getDtStart();
					long dur = RruleUtil.getDuration(duration, event.isAllDay());
					event.setDtEnd(startTime + dur);
				}
				if( event.isAllDay() ){
					event.setEventTimeZone("UTC");
				}
				LogUtil.logDebug("restoreEvents event id="+event.getEventId()+" title="+event.getTitle()+" groupId="+event.getGroupId()+" dtstart="
						+ new Date(event.getDtStart()).toLocaleString()
						+ " dtend="+new Date(event.getDtEnd()).toLocaleString()
						+ " rrule="+event.getRrule()
						+ " lastDate="+event.getLastDate()+" timeZone="+event.getEventTimeZone());
			}
			realm.commitTransaction();
			cursorEvents.close();
		}
	}

	/**
	 * Replaces all event notifications with the v1 Reminders rows, each under a fresh
	 * auto-increment id. Rows without an event_id are dropped. If the cursor is null, existing
	 * notifications are kept.
	 */
	private final void restoreReminders(SQLiteDatabase dbCalendar, Realm realm) {
		Cursor cursorReminders = dbCalendar.query("Reminders", null, null, null, null, null, null);
		if( cursorReminders != null ){
			realm.beginTransaction();
			realm.where(CalendarNotificationRealmObject.class).findAll().deleteAllFromRealm();
			while(cursorReminders.moveToNext()){
				long eventId = V1CursorUtil.getCursorValue(cursorReminders, "event_id", -1L);
				if( eventId == -1 ){
					continue;
				}
				CalendarNotificationRealmObject notification = realm.createObject(CalendarNotificationRealmObject.class,
						RealmAutoIncrement.newId(realm, CalendarNotificationRealmObject.class));
				notification.setEventId(eventId);
				notification.setNotificationMinute(V1CursorUtil.getCursorValue(cursorReminders, "minutes", 0));
			}
			realm.commitTransaction();
			cursorReminders.close();
		}

	}

	/**
	 * Applies monthly view settings from the calendar database, but only to views whose monthly
	 * package does not contain ".custom". Start day, rokuyo and week-number flags fall back to the
	 * view's current values. Week colours come from the calendar WeekColors table. The event font
	 * size is stored relative to 8: a text_size of 10 becomes 2, and a missing value becomes 0.
	 */
	private final void restoreDefaultRefillViewSettings(SQLiteDatabase dbCalendar, Realm realm) {


		Cursor cursorViewSettings = dbCalendar.query("ViewappSettings", null, "view_type='monthly'", null, null, null, null);
		if( cursorViewSettings != null ){
			LogUtil.logDebug("restoreDefaultRefillViewSettings viewSettingsCursor="+cursorViewSettings.getCount());

			while( cursorViewSettings.moveToNext() ){
				long viewId = V1CursorUtil.getCursorValue(cursorViewSettings, "view_id", (long)-1 );
				boolean isRefill = false;
				// Looks up the v1 view row that owns this setting to decide which of the two
				// setting sources applies.
				Cursor cursorViews = dbCalendar.query("CalendarViews", null, "_id=?", new String[]{String.valueOf(viewId)}, null, null, null);
				if( cursorViews != null ){
					if( cursorViews.moveToNext()) {
						String monthly_view_package = V1CursorUtil.getCursorValue(cursorViews, "monthly_view_package", "");
						if (monthly_view_package.indexOf(".custom") == -1) {
							isRefill = true;
						}
					}
					cursorViews.close();
				}
				if( !isRefill ){
					continue;	// Refill以外は捨てる
				}
				CalendarViewRealmObject calendarViewRealmObject = mCalendarViewRealmObjectHashMap.get(viewId);
				LogUtil.logDebug("restoreDefaultRefillViewSettings calendarViewRealmObject="+calendarViewRealmObject);

				// Views that were not created by restoreBaseCalendarViews have nothing to update.
				if( calendarViewRealmObject != null ){
					CalendarViewDisplaySettingRealmObject displaySettingRealmObject = calendarViewRealmObject.getCalendarViewDisplaySettingRealmObject();
					int startDow = V1CursorUtil.getCursorValue(cursorViewSettings, "start_week", displaySettingRealmObject.getStartDow());
					LogUtil.logDebug("restoreDefaultRefillViewSettings ="+calendarViewRealmObject.getName()+" dow="+startDow);

					displaySettingRealmObject.setStartDow(startDow);
					displaySettingRealmObject.setIsShowRokuyo(V1CursorUtil.getCursorValue(cursorViewSettings, "isVisibleRokuyo", displaySettingRealmObject.isShowRokuyo()));
					displaySettingRealmObject.setIsShowWeekNo(V1CursorUtil.getCursorValue(cursorViewSettings, "isVisibleWeek", displaySettingRealmObject.isShowWeekNo()));
					displaySettingRealmObject.setCalendarViewId(viewId);
					long settingId = V1CursorUtil.getCursorValue(cursorViewSettings, "_id", (long)-1 );
					// Without a setting id the display flags above are still kept, but week
					// colours and font size are skipped.
					if( settingId == -1 ){
						continue;
					}
					restoreDefaultRefillViewSettingWeekColors(dbCalendar, settingId, calendarViewRealmObject, realm);
					CalendarViewFontSettingRealmObject fontSettingRealmObject = calendarViewRealmObject.getCalendarViewFontSettingRealmObject();
					int textSize = V1CursorUtil.getCursorValue(cursorViewSettings, "text_size", 8);
					fontSettingRealmObject.setEventFontSize(textSize-8);
				}
			}
			cursorViewSettings.close();
		}
	}

	/**
	 * Overlays non-zero week colours onto the view's day-of-week list, updating an existing entry
	 * for that day or appending a new one. The week value is used unchanged, except that 8 maps to
	 * slot 0. Runs inside the caller's transaction.
	 */
	private final void restoreDefaultRefillViewSettingWeekColors(SQLiteDatabase dbCalendar, long settingId, CalendarViewRealmObject calendarViewRealmObject, Realm realm){

		Cursor cursorWeekColors = dbCalendar.query("WeekColors", null, "setting_id=?", new String[]{String.valueOf(settingId)}, null, null, null);
		RealmList<DayOfWeekColorSettingRealmObject> list = calendarViewRealmObject.getDayOfWeekColorSettingRealmObjects();
		if(cursorWeekColors != null ){
			while(cursorWeekColors.moveToNext()){
				if( V1CursorUtil.isNull(cursorWeekColors, "color" ) ) {
					continue;
				}
				int color = V1CursorUtil.getCursorValue(cursorWeekColors, "color", 0);
				int dayOfWeek = V1CursorUtil.getCursorValue(cursorWeekColors, "week", 0);
				// Slot 0 is the extra entry createCalendarViewRealmObject creates next to Saturday
				// and Sunday.
				if( dayOfWeek == 8 ){
					dayOfWeek = 0;
				}
				// A zero colour leaves any existing entry for that day unchanged.
				if( color == 0 ){
					continue;
				}
				DayOfWeekColorSettingRealmObject dayOfWeekColorSettingRealmObject =
						calendarViewRealmObject.getDayOfWeekColorSettingRealmObjects().where().equalTo("dayOfWeek", dayOfWeek).findFirst();
				if( dayOfWeekColorSettingRealmObject == null ){
					dayOfWeekColorSettingRealmObject = realm.createObject(DayOfWeekColorSettingRealmObject.class);
					list.add(dayOfWeekColorSettingRealmObject);
				}
				dayOfWeekColorSettingRealmObject.setCalendarViewId(calendarViewRealmObject.getId());
				dayOfWeekColorSettingRealmObject.setDayOfWeek(dayOfWeek);
				dayOfWeekColorSettingRealmObject.setColor(color);
			}
			cursorWeekColors.close();
		}


	}

	/**
	 * Applies Refill 1.5 settings from the custom database to views whose monthly package contains
	 * ".custom". This is the exact opposite of the test in restoreDefaultRefillViewSettings, so
	 * each view receives at most one of the two setting sources. After the display flags, it
	 * applies week colours, stamps, toolbar, template and fonts keyed by the v1 setting _id.
	 */
	private final void restoreRefill15ViewSettings(SQLiteDatabase dbCalendar, SQLiteDatabase dbCustom, Realm realm){
		if( !V1CursorUtil.isTableExists(dbCustom, "view_settings")){
			return;
		}
		Cursor cursorViewCustomSettings = dbCustom.query("view_settings", null, null, null, null, null, null);
		if( cursorViewCustomSettings != null ){

			while(cursorViewCustomSettings.moveToNext()){

				long viewId = V1CursorUtil.getCursorValue(cursorViewCustomSettings, "view_id", (long)-1 );
				boolean isRefill = false;
				Cursor cursorViews = dbCalendar.query("CalendarViews", null, "_id="+viewId, null, null, null, null);
				if( cursorViews != null ){
					if( cursorViews.moveToNext()) {
						String monthly_view_package = V1CursorUtil.getCursorValue(cursorViews, "monthly_view_package", "");
						if (monthly_view_package.indexOf(".custom") != -1) {
							isRefill = true;
						}
					}
					cursorViews.close();
				}
				if( !isRefill ){
					continue;	// Refill以外は捨てる
				}
				CalendarViewRealmObject calendarViewRealmObject = mCalendarViewRealmObjectHashMap.get(viewId);
				if( calendarViewRealmObject != null ){
					CalendarViewDisplaySettingRealmObject displaySettingRealmObject = calendarViewRealmObject.getCalendarViewDisplaySettingRealmObject();
					displaySettingRealmObject.setStartDow(V1CursorUtil.getCursorValue(cursorViewCustomSettings, "start_week", displaySettingRealmObject.getStartDow()));
					displaySettingRealmObject.setIsShowRokuyo(V1CursorUtil.getCursorValue(cursorViewCustomSettings, "isVisibleRokuyo", displaySettingRealmObject.isShowRokuyo()));
					displaySettingRealmObject.setIsShowWeekNo(V1CursorUtil.getCursorValue(cursorViewCustomSettings, "isVisibleWeek", displaySettingRealmObject.isShowWeekNo()));
					displaySettingRealmObject.setCalendarViewId(viewId);
					long settingId = V1CursorUtil.getCursorValue(cursorViewCustomSettings, "_id", (long)-1 );
					// Without a setting id, only the display flags above are applied.
					if( settingId == -1 ){
						continue;
					}
					restoreRefill15ViewSettingWeekColors(dbCustom, settingId, calendarViewRealmObject, realm);
					restoreRefill15ViewSettingStamps(dbCustom, settingId, calendarViewRealmObject);
					restoreRefill15ViewSettingToolbar(dbCustom, settingId, calendarViewRealmObject);
					restoreRefill15ViewSettingTemplate(dbCustom, settingId, calendarViewRealmObject, realm);
					restoreRefill15ViewSettingFont(dbCustom, settingId, calendarViewRealmObject);
				}

			}
			cursorViewCustomSettings.close();

		}



	}

	/**
	 * Creates a template for the view from the first matching row and links it in both directions.
	 * Each colour gets its stored alpha through ColorUtils.setAlphaComponent: colour 0xFF336699
	 * with alpha 128 becomes 0x80336699. An alpha outside 0-255 makes setAlphaComponent throw
	 * IllegalArgumentException. Image alphas are forced to fully opaque and the theme colour mode
	 * to 1.
	 */
	private final void restoreRefill15ViewSettingTemplate(SQLiteDatabase dbCustom, long settingId, CalendarViewRealmObject calendarViewRealmObject, Realm realm){

		if( !V1CursorUtil.isTableExists(dbCustom, "view_template_settings")){
			return;
		}

		Cursor cursorTemplate = dbCustom.query("view_template_settings", null, "view_setting_id=?", new String[]{String.valueOf(settingId)}, null, null, null);
		if( cursorTemplate != null ){
			if( cursorTemplate.moveToNext() ){
				TemplateRealmObject templateRealmObject = realm.createObject(TemplateRealmObject.class);
				templateRealmObject.setCalendarViewId(calendarViewRealmObject.getId());
				calendarViewRealmObject.setTemplateRealmObject(templateRealmObject);

				int headerColor = V1CursorUtil.getCursorValue(cursorTemplate, "header_color", 0);
				int headerColorAlpha = V1CursorUtil.getCursorValue(cursorTemplate, "header_color_alpha", 0);
				int calendarColor = V1CursorUtil.getCursorValue(cursorTemplate, "calendar_color", 0);
				int calendarColorAlpha = V1CursorUtil.getCursorValue(cursorTemplate, "calendar_color_alpha", 0);
				int footerColor = V1CursorUtil.getCursorValue(cursorTemplate, "footer_color", 0);
				int footerColorAlpha = V1CursorUtil.getCursorValue(cursorTemplate, "footer_color_alpha", 0);

				templateRealmObject.setHeaderColor(ColorUtils.setAlphaComponent(headerColor, headerColorAlpha));
				templateRealmObject.setCalendarColor(ColorUtils.setAlphaComponent(calendarColor, calendarColorAlpha));
				templateRealmObject.setFooterColor(ColorUtils.setAlphaComponent(footerColor, footerColorAlpha));

				templateRealmObject.setHeaderImageAlpha(255);
				templateRealmObject.setCalendarImageAlpha(255);
				templateRealmObject.setFooterImageAlpha(255);
				templateRealmObject.setThemeColorMode(1);
			}
			cursorTemplate.close();
		}
	}

	/**
	 * Copies the date, day-of-week and event fonts from the first matching row. Font paths are
	 * rewritten by convertPackageName, and display names come from getFontName. Missing colour and
	 * size columns keep the view's current values. Year-month and menu fonts are reset to the
	 * default name with white text, and the monthly day-of-week font copies the day-of-week font.
	 */
	private final void restoreRefill15ViewSettingFont(SQLiteDatabase dbCustom, long settingId, CalendarViewRealmObject calendarViewRealmObject){
		if( !V1CursorUtil.isTableExists(dbCustom, "view_font_settings")){
			return;
		}

		Cursor cursorFontSettings = dbCustom.query("view_font_settings", null, "view_setting_id=?", new String[]{String.valueOf(settingId)}, null, null, null );
		if( cursorFontSettings != null ){
			if(cursorFontSettings.moveToNext()){
				CalendarViewFontSettingRealmObject fontSettingRealmObject = calendarViewRealmObject.getCalendarViewFontSettingRealmObject();

				String dateFontName = V1CursorUtil.getCursorValue(cursorFontSettings, "font_date", "");
				dateFontName = convertPackageName(dateFontName);
				fontSettingRealmObject.setDateFontPath(dateFontName);
				fontSettingRealmObject.setDateFontColor(V1CursorUtil.getCursorValue(cursorFontSettings, "font_date_color", fontSettingRealmObject.getDateFontColor()));
				String dateFont = getFontName(fontSettingRealmObject.getDateFontPath());
				fontSettingRealmObject.setDateFontName(dateFont);

				String dowFontName = V1CursorUtil.getCursorValue(cursorFontSettings, "font_dayofweek", "");
				dowFontName = convertPackageName(dowFontName);
				fontSettingRealmObject.setDowFontPath(dowFontName);
				fontSettingRealmObject.setDowFontColor(V1CursorUtil.getCursorValue(cursorFontSettings, "font_dayofweek_color", fontSettingRealmObject.getDowFontColor()));
				String dowFont = getFontName(fontSettingRealmObject.getDowFontPath());
				fontSettingRealmObject.setDowFontName(dowFont);

				String eventFontName = V1CursorUtil.getCursorValue(cursorFontSettings, "font_event", "");
				eventFontName = convertPackageName(eventFontName);
				fontSettingRealmObject.setEventFontPath(eventFontName);
				fontSettingRealmObject.setEventFontColor(V1CursorUtil.getCursorValue(cursorFontSettings, "font_event_color", fontSettingRealmObject.getEventFontColor()));
				String eventFont = getFontName(fontSettingRealmObject.getEventFontPath());
				fontSettingRealmObject.setEventFontName(eventFont);

				fontSettingRealmObject.setEventFontSize(V1CursorUtil.getCursorValue(cursorFontSettings, "font_event_size", fontSettingRealmObject.getEventFontSize()));

				fontSettingRealmObject.setYearMonthFontName(mContext.getString(R.string.text_font_default));
				fontSettingRealmObject.setYearMonthFontColor(Color.WHITE);
				fontSettingRealmObject.setYearMonthFont("");
				fontSettingRealmObject.setMenuFontName(mContext.getString(R.string.text_font_default));
				fontSettingRealmObject.setMenuFontColor(Color.WHITE);
				fontSettingRealmObject.setMenuFont("");
				// Must follow setDowFontName and setDowFontPath above so that the resolved values
				// are copied.
				fontSettingRealmObject.setMonthDowFontName(fontSettingRealmObject.getDowFontName());
				fontSettingRealmObject.setMonthDowFontColor(Color.WHITE);
				fontSettingRealmObject.setMonthDowFontPath(fontSettingRealmObject.getDowFontPath());

			}
			cursorFontSettings.close();
		}
	}

	/**
	 * Maps a font file path to a display name by matching its file name against the download URL
	 * names in the asset lists fonts.json and then fonts-en.json, so a match in fonts.json wins.
	 * For example, a path ending Foo.ttf matches a URL ending Foo.zip, because "Foo" occurs in
	 * "Foo.ttf". An empty path, no match or a read error gives the default font name. Both assets
	 * are parsed on every call.
	 */
	private String getFontName(String fontPath){
		if( TextUtils.isEmpty(fontPath) ){
			return mContext.getString(R.string.text_font_default);
		}
		String fontName = "";
		ObjectMapper objectMapper = new ObjectMapper();
		try {
			File file = new File(fontPath);
			InputStream inputStream = mContext.getAssets().open("fonts.json");
			FontDataList fontDataList = objectMapper.readValue(inputStream, FontDataList.class);
			inputStream.close();
			inputStream = mContext.getAssets().open("fonts-en.json");
			FontDataList fontDataListEn = objectMapper.readValue(inputStream, FontDataList.class);
			inputStream.close();

			List<FontDataList.FontData> fontDataList2 = fontDataList.font_datas;
			List<FontDataList.FontData> fontDataList2En = fontDataListEn.font_datas;
			for(int i=0; i<fontDataList2.size(); i++){
				Uri uri = Uri.parse(fontDataList2.get(i).font_download_url);
				if( file.getName().indexOf(uri.getLastPathSegment().replace(".zip", "")) != -1 ){
					return fontDataList2.get(i).font_name;
				}
			}
			for(int i=0; i<fontDataList2En.size(); i++){
				Uri uri = Uri.parse(fontDataList2En.get(i).font_download_url);
				if( file.getName().indexOf(uri.getLastPathSegment().replace(".zip", "")) != -1 ){
					return fontDataList2En.get(i).font_name;
				}
			}
		} catch (IOException e) {
			LogUtil.logDebug(e);
		}
		// fontName is never assigned after its declaration, so reaching here always returns the
		// default name.
		if( TextUtils.isEmpty(fontName) ){
			return mContext.getString(R.string.text_font_default);
		}
		return fontName;
	}

	/**
	 * Sets checked state and order for each toolbar entry that ToolbarHelper.addMasterData created
	 * for the view. Each current type is translated through TOOLBAR_CONVERT_TYPE and matched on
	 * setting id, v1 identifier and calendar type. Entries with no v1 counterpart or no matching
	 * row are unchecked. For example, type 3 looks up identifier 2, while type 2 maps to -1 and is
	 * unchecked. getType() must lie in 0-13 to index the table.
	 */
	private final void restoreRefill15ViewSettingToolbar(SQLiteDatabase dbCustom, long settingId, CalendarViewRealmObject calendarViewRealmObject){

		if( !V1CursorUtil.isTableExists(dbCustom, "toolbar_settings")){
			return;
		}
		RealmList<ToolbarSettingRealmObject> list = calendarViewRealmObject.getToolbarSettingRealmObjects();
		for(int i=0; i<list.size(); i++){
			int type = TOOLBAR_CONVERT_TYPE[list.get(i).getType()];
			if( type == -1 ){
				list.get(i).setChecked(false);
				continue;
			}
			int activity_type = list.get(i).getCalendarType();
			Cursor cursorToolbar = dbCustom.query("toolbar_settings", null,
					"view_setting_id=? and identifier=? and activity_type= ?",
					new String[]{String.valueOf(settingId), String.valueOf(type), String.valueOf(activity_type)}, null, null, null);
			boolean isMatch = false;
			if( cursorToolbar != null ){
				if( cursorToolbar.moveToNext()) {
					isMatch = true;
					int order = V1CursorUtil.getCursorValue(cursorToolbar, "order_number", -1);
					boolean checked = V1CursorUtil.getCursorValue(cursorToolbar, "checked", false);
					list.get(i).setChecked(checked);
					// A matched row without order_number stores -1.
					list.get(i).setOrder(order);
				}
				cursorToolbar.close();
			}
			if( !isMatch ){
				list.get(i).setChecked(false);
			}
		}
	}

	/**
	 * Copies stamp transparency, size and auto-trimming from the first matching row. Transparency
	 * is converted to an alpha: 50 gives 127 (50 * 2.55 = 127.5, truncated), 0 gives 255 and 100
	 * gives 0.
	 */
	private final void restoreRefill15ViewSettingStamps(SQLiteDatabase dbCustom, long settingId, CalendarViewRealmObject calendarViewRealmObject){
		if( !V1CursorUtil.isTableExists(dbCustom, "view_stamp_settings")){
			return;
		}

		Cursor cursorStamp = dbCustom.query("view_stamp_settings", null, "view_setting_id=?", new String[]{String.valueOf(settingId)}, null, null, null);
		if( cursorStamp != null ){
			CalendarViewSealSettingRealmObject stampRealmObject = calendarViewRealmObject.getCalendarViewSealSettingRealmObject();
			if( cursorStamp.moveToNext() ){
				int alpha = V1CursorUtil.getCursorValue(cursorStamp, "stamp_alpha", 50);
				// v1 stores transparency in percent; convert to an alpha of 0-255
				stampRealmObject.setAlpha((int)((100 - alpha)* 2.55f));
				// The default passes the current size minus one, so a missing column keeps the
				// size unchanged after the +1. A current size of 2 gives a default of 1, which
				// becomes 2 again.
				stampRealmObject.setSealSize(V1CursorUtil.getCursorValue(cursorStamp, "stamp_size", stampRealmObject.getSealSize()-1)+1);	// ScheduleStreetは0-2だったが1-3に変わった
				stampRealmObject.setIsAutoTriming(V1CursorUtil.getCursorValue(cursorStamp, "auto_triming", stampRealmObject.isAutoTriming()));
			}
			cursorStamp.close();
		}
	}

	/**
	 * Same overlay as restoreDefaultRefillViewSettingWeekColors, but reads the custom database's
	 * WeekColors by view_setting_id. Week values are shifted by one: 0-6 become 1-7, the range of
	 * Calendar.SUNDAY to Calendar.SATURDAY used by the default entries, and 7 becomes slot 0.
	 */
	private final void restoreRefill15ViewSettingWeekColors(SQLiteDatabase dbCustom, long settingId, CalendarViewRealmObject calendarViewRealmObject, Realm realm){
		if( !V1CursorUtil.isTableExists(dbCustom, "WeekColors")){
			return;
		}
		Cursor cursorWeekColors = dbCustom.query("WeekColors", null, "view_setting_id=?", new String[]{String.valueOf(settingId)}, null, null, null);
		RealmList<DayOfWeekColorSettingRealmObject> list = calendarViewRealmObject.getDayOfWeekColorSettingRealmObjects();
		if(cursorWeekColors != null ){
			while(cursorWeekColors.moveToNext()){
				if( V1CursorUtil.isNull(cursorWeekColors, "color" ) ) {
					continue;
				}
				int color = V1CursorUtil.getCursorValue(cursorWeekColors, "color", 0);
				int dayOfWeek = V1CursorUtil.getCursorValue(cursorWeekColors, "week", 0) + 1;
				if( dayOfWeek == 8 ){
					dayOfWeek = 0;
				}
				if( color == 0 ){
					continue;
				}
				DayOfWeekColorSettingRealmObject dayOfWeekColorSettingRealmObject =
						calendarViewRealmObject.getDayOfWeekColorSettingRealmObjects().where().equalTo("dayOfWeek", dayOfWeek).findFirst();
				if( dayOfWeekColorSettingRealmObject == null ){
					dayOfWeekColorSettingRealmObject = realm.createObject(DayOfWeekColorSettingRealmObject.class);
					list.add(dayOfWeekColorSettingRealmObject);
				}
				dayOfWeekColorSettingRealmObject.setCalendarViewId(calendarViewRealmObject.getId());
				dayOfWeekColorSettingRealmObject.setDayOfWeek(dayOfWeek);
				dayOfWeekColorSettingRealmObject.setColor(color);
			}
			cursorWeekColors.close();
		}

	}

	/**
	 * Deletes all calendar views and view-group relations, creates one new view per v1
	 * CalendarViews row and caches it by v1 _id. It then attaches a relation for each
	 * CalendarsWithView row whose view was created. Runs inside the caller's transaction.
	 */
	private final void restoreBaseCalendarViews(SQLiteDatabase dbCalendar, Realm realm){
		realm.where(CalendarViewRealmObject.class).findAll().deleteAllFromRealm();
		realm.where(RelationCalendarAndGroupRealmObject.class).findAll().deleteAllFromRealm();

		Cursor cursorCalendarViews = dbCalendar.query("CalendarViews", null, null, null, null, null, null);
		if( cursorCalendarViews != null ){
			while(cursorCalendarViews.moveToNext()){
				long id = V1CursorUtil.getCursorValue(cursorCalendarViews, "_id", -1L);
				// The view's primary key is a new auto-increment id, while the cache key, the
				// toolbar master data and the nested settings' calendarViewId use the v1 _id.
				CalendarViewRealmObject calendarViewRealmObject = createCalendarViewRealmObject(id, realm);
				ToolbarHelper.addMasterData(mContext, calendarViewRealmObject.getToolbarSettingRealmObjects(), id);
				calendarViewRealmObject.setName(V1CursorUtil.getCursorValue(cursorCalendarViews, "calendar_name", mContext.getString(R.string.default_calendarview_name)));
				String saveLocation = V1CursorUtil.getCursorValue(cursorCalendarViews, "save_location", "google");
				// Only the exact value "google" counts as Google storage. A missing column
				// defaults to "google"; any other value means local.
				calendarViewRealmObject.setIsSaveLocationGoogle("google".equals(saveLocation));
				Boolean isVisibleTodo = V1CursorUtil.getCursorValue(cursorCalendarViews, "isVisibleTodo", calendarViewRealmObject.isVisibleTodo());
				calendarViewRealmObject.setIsVisibleTodo(isVisibleTodo);
				mCalendarViewRealmObjectHashMap.put(id, calendarViewRealmObject);
			}
			cursorCalendarViews.close();
		}
		Cursor cursorCalendarAndGroups = dbCalendar.query("CalendarsWithView", null, null, null, null, null, null);
		if( cursorCalendarAndGroups != null ){
			while( cursorCalendarAndGroups.moveToNext()){
				long viewId = V1CursorUtil.getCursorValue(cursorCalendarAndGroups, "view_id", -1L);
				CalendarViewRealmObject calendarViewRealmObject = mCalendarViewRealmObjectHashMap.get(viewId);
				// Relations naming a view that is not in CalendarViews are dropped.
				if( calendarViewRealmObject == null ){
					continue;
				}
				RealmList<RelationCalendarAndGroupRealmObject> relationCalendarAndGroupRealmObjectList = calendarViewRealmObject.getRelationCalendarAndGroupRealmList();
				RelationCalendarAndGroupRealmObject relationCalendarAndGroupRealmObject = realm.createObject(RelationCalendarAndGroupRealmObject.class);
				relationCalendarAndGroupRealmObject.setCalendarViewId(viewId);
				// The v1 calendar_id is stored unchanged as the group id, and restoreGroups keeps
				// v1 _id as the group key, so the two stay matched.
				relationCalendarAndGroupRealmObject.setCalendarGroupId(V1CursorUtil.getCursorValue(cursorCalendarAndGroups, "calendar_id", -1));
				relationCalendarAndGroupRealmObjectList.add(relationCalendarAndGroupRealmObject);
			}
			cursorCalendarAndGroups.close();
		}
	}

	/**
	 * Creates a view with default settings: a display setting, a font setting with separate label
	 * styles for normal, all-day and holiday events, a seal setting, and Saturday, Sunday and
	 * slot-0 colours. Standalone objects are configured first and then copied in with copyToRealm.
	 * The caller must have a transaction open.
	 */
	private CalendarViewRealmObject createCalendarViewRealmObject(long calendarViewId, Realm realm){
		CalendarViewRealmObject calendarViewRealmObject = realm.createObject(CalendarViewRealmObject.class, RealmAutoIncrement.newId(realm, CalendarViewRealmObject.class));
		calendarViewRealmObject.setIsSaveLocationGoogle(ApplicationSettingUtil.isSaveLocationGoogle(mContext));
		calendarViewRealmObject.setIsVisibleTodo(true);
		calendarViewRealmObject.setName(mContext.getString(R.string.default_calendarview_name));

		CalendarViewDisplaySettingRealmObject calendarViewDisplaySettingRealmObject = new CalendarViewDisplaySettingRealmObject();
		calendarViewDisplaySettingRealmObject.setCalendarViewId(calendarViewId);
		calendarViewRealmObject.setCalendarViewDisplaySettingRealmObject(realm.copyToRealm(calendarViewDisplaySettingRealmObject));

		CalendarViewFontSettingRealmObject calendarViewFontSettingRealmObject = new CalendarViewFontSettingRealmObject();
		calendarViewFontSettingRealmObject.setCalendarViewId(calendarViewId);
		calendarViewFontSettingRealmObject.setDateFontName(mContext.getString(R.string.text_font_default));
		calendarViewFontSettingRealmObject.setDowFontName(mContext.getString(R.string.text_font_default));
		calendarViewFontSettingRealmObject.setEventFontName(mContext.getString(R.string.text_font_default));
		// The non-all-day, all-day and holiday font colours start as the fresh object's default
		// event font colour.
		calendarViewFontSettingRealmObject.setEventFontColorNotAllday(calendarViewFontSettingRealmObject.getEventFontColor());
		calendarViewFontSettingRealmObject.setEventBackgroundColorNotAllday(Color.BLACK);
		calendarViewFontSettingRealmObject.setEventBorderColorNotAllday(Color.BLACK);
		calendarViewFontSettingRealmObject.setEventLabelTypeNotAllday(EventLabelType.LABEL.getValue());
		calendarViewFontSettingRealmObject.setEventBackgroundTypeNotAllday(EventLabelBackgroundType.GROUP.getValue());
		calendarViewFontSettingRealmObject.setEventBorderTypeNotAllday(EventLabelBorderType.GROUP.getValue());
		calendarViewFontSettingRealmObject.setEventFontColorTypeNotAllday(EventLabelColorType.COLOR.getValue());

		calendarViewFontSettingRealmObject.setEventFontColorAllday(calendarViewFontSettingRealmObject.getEventFontColor());
		// Semi-transparent black behind all-day labels, against solid black borders.
		calendarViewFontSettingRealmObject.setEventBackgroundColorAllday(0x7F000000);
		calendarViewFontSettingRealmObject.setEventBorderColorAllday(Color.BLACK);
		calendarViewFontSettingRealmObject.setEventLabelTypeAllday(EventLabelType.WHOLE.getValue());
		calendarViewFontSettingRealmObject.setEventBackgroundTypeAllday(EventLabelBackgroundType.GROUP.getValue());
		calendarViewFontSettingRealmObject.setEventBorderTypeAllday(EventLabelBorderType.GROUP.getValue());
		calendarViewFontSettingRealmObject.setEventFontColorTypeAllday(EventLabelColorType.COLOR.getValue());

		calendarViewFontSettingRealmObject.setEventFontColorHoliday(calendarViewFontSettingRealmObject.getEventFontColor());
		// Holiday labels use a semi-transparent red fill with a red border, coloured by COLOR
		// rather than by group.
		calendarViewFontSettingRealmObject.setEventBackgroundColorHoliday(0x7FFF0000);
		calendarViewFontSettingRealmObject.setEventBorderColorHoliday(Color.RED);
		calendarViewFontSettingRealmObject.setEventLabelTypeHoliday(EventLabelType.WHOLE.getValue());
		calendarViewFontSettingRealmObject.setEventBackgroundTypeHoliday(EventLabelBackgroundType.COLOR.getValue());
		calendarViewFontSettingRealmObject.setEventBorderTypeHoliday(EventLabelBorderType.COLOR.getValue());
		calendarViewFontSettingRealmObject.setEventFontColorTypeHoliday(EventLabelColorType.COLOR.getValue());

		// copyToRealm returns the managed copy, and the variable is reassigned. The setters that
		// follow write to that copy, which is the one stored in Realm.
		calendarViewFontSettingRealmObject = realm.copyToRealm(calendarViewFontSettingRealmObject);
		calendarViewRealmObject.setCalendarViewFontSettingRealmObject(calendarViewFontSettingRealmObject);

		calendarViewFontSettingRealmObject.setYearMonthFontName(mContext.getString(R.string.text_font_default));
		calendarViewFontSettingRealmObject.setYearMonthFontColor(Color.WHITE);
		calendarViewFontSettingRealmObject.setYearMonthFont("");
		calendarViewFontSettingRealmObject.setMenuFontName(mContext.getString(R.string.text_font_default));
		calendarViewFontSettingRealmObject.setMenuFontColor(Color.WHITE);
		calendarViewFontSettingRealmObject.setMenuFont("");
		calendarViewFontSettingRealmObject.setMonthDowFontName(calendarViewFontSettingRealmObject.getDowFontName());
		calendarViewFontSettingRealmObject.setMonthDowFontColor(Color.WHITE);
		calendarViewFontSettingRealmObject.setMonthDowFontPath(calendarViewFontSettingRealmObject.getDowFontPath());

		CalendarViewSealSettingRealmObject calendarViewSealSettingRealmObject = new CalendarViewSealSettingRealmObject();
		calendarViewSealSettingRealmObject.setCalendarViewId(calendarViewId);
		calendarViewRealmObject.setCalendarViewSealSettingRealmObject(realm.copyToRealm(calendarViewSealSettingRealmObject));

		// Each colour entry is created as a managed object and appended to the view's list, giving
		// three default entries per view.
		DayOfWeekColorSettingRealmObject dayOfWeekColorSettingRealmObjectSat = realm.createObject(DayOfWeekColorSettingRealmObject.class);
		dayOfWeekColorSettingRealmObjectSat.setCalendarViewId(calendarViewId);
		dayOfWeekColorSettingRealmObjectSat.setColor(ContextCompat.getColor(mContext, R.color.monthly_background_saturday));
		dayOfWeekColorSettingRealmObjectSat.setDayOfWeek(Calendar.SATURDAY);
		calendarViewRealmObject.getDayOfWeekColorSettingRealmObjects().add(dayOfWeekColorSettingRealmObjectSat);

		DayOfWeekColorSettingRealmObject dayOfWeekColorSettingRealmObjectSun = realm.createObject(DayOfWeekColorSettingRealmObject.class);
		dayOfWeekColorSettingRealmObjectSun.setCalendarViewId(calendarViewId);
		dayOfWeekColorSettingRealmObjectSun.setColor(ContextCompat.getColor(mContext, R.color.monthly_background_sunday));
		dayOfWeekColorSettingRealmObjectSun.setDayOfWeek(Calendar.SUNDAY);
		calendarViewRealmObject.getDayOfWeekColorSettingRealmObjects().add(dayOfWeekColorSettingRealmObjectSun);

		DayOfWeekColorSettingRealmObject dayOfWeekColorSettingRealmObjectHoliday = realm.createObject(DayOfWeekColorSettingRealmObject.class);
		dayOfWeekColorSettingRealmObjectHoliday.setCalendarViewId(calendarViewId);
		// Slot 0 uses the Sunday colour. The week-colour restore methods write the holiday mapping
		// (week value 8) into this slot.
		dayOfWeekColorSettingRealmObjectHoliday.setColor(ContextCompat.getColor(mContext, R.color.monthly_background_sunday));
		dayOfWeekColorSettingRealmObjectHoliday.setDayOfWeek(0);
		calendarViewRealmObject.getDayOfWeekColorSettingRealmObjects().add(dayOfWeekColorSettingRealmObjectHoliday);


		return calendarViewRealmObject;
	}

	/**
	 * Rewrites the three old package names to the charis package anywhere in the string, including
	 * where one is a prefix of a longer name: "jp.co.velbemex.android.elenote2" becomes
	 * "jp.co.velbemex.android.charis2". Null or empty input is returned as is.
	 */
	private static String convertPackageName(String uri){
		if( TextUtils.isEmpty(uri) ){
			return uri;
		}
		return uri.replace("jp.co.velbemex.android.elenote", "jp.co.velbemex.android.charis")
				.replace("jp.co.velbemex.android.ausmart.elenote", "jp.co.velbemex.android.charis")
				.replace("com.mobiroo.n.velbemex.elenote", "jp.co.velbemex.android.charis");
	}

	/**
	 * Returns false for a null or empty path instead of checking the file system.
	 */
	private static boolean existFile(String path){
		if( TextUtils.isEmpty(path) ){
			return false;
		}
		return new File(path).exists();
	}

	/**
	 * Ignores null or already closed handles, so restore() can call it in its finally block after
	 * some databases were closed early.
	 */
	private static void closeDatabase(SQLiteDatabase db){
		if( db != null && db.isOpen() ){
			db.close();
		}
	}
}
