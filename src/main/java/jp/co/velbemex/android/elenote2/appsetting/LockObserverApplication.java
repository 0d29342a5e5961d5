/*
 * Sets up Firebase crash reporting and the notification channels, then watches the lifecycle of
 * every activity to tell when the app comes to the foreground. Two sets of activity hash codes
 * track created and started activities, and PopupEventNotificationActivity_ is kept out of both.
 * When the first activity is created and the upgrade_storage_completed flag is unset, it checks
 * for voice, handwriting and photo export data and, if any exists, schedules
 * UpgradeStorageCheckActiviy. When an activity starts while no other is started, it shows
 * PassCodeActivity if a passcode is enabled and set. It then runs a LicenseUtil check for certain
 * screens, tracking the pending checks per activity in a map.
 */
package jp.co.velbemex.android.elenote2.appsetting;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.RequiresApi;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.VoiceMemo.Util.VoiceUtil;
import jp.co.velbemex.android.elenote2.appsetting.notification.PopupEventNotificationActivity_;
import jp.co.velbemex.android.elenote2.autocheck.UpgradeStorageCheckActiviy;
import jp.co.velbemex.android.elenote2.calendar.CalendarActivity_;
import jp.co.velbemex.android.elenote2.calendar.EditEventActivity_;
import jp.co.velbemex.android.elenote2.calendar.ViewEventActivity_;
import jp.co.velbemex.android.elenote2.license.LicenseUtil;
import jp.co.velbemex.android.elenote2.passcode.PassCodeActivity;
import jp.co.velbemex.android.elenote2.passcode.entity.PassCodeConfig;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.widget.setting.view.WidgetSettingMonthlyCalendar;
import jp.co.velbemex.android.elenote2.widget.setting.view.WidgetSettingTimetable;
import jp.co.velbemex.android.elenote2.widget.setting.view.WidgetSettingToday;
import jp.co.velbemex.android.elenote2.widget.setting.view.WidgetSettingTodo;
import jp.co.velbemex.android.elenote2.widget.setting.view.WidgetSettingWeeklyCalendar;
import jp.co.velbemex.android.elenote2.widget.setting.view.WidgetSettingYearlyCalendar;
import jp.co.velbemex.android.handwritelib.util.HandwriteQueryUtil;
import jp.co.velbemex.android.photomemolib.util.PhotoMemoUtil;
import jp.co.velbemex.android.timetablelib.TimetableActivity;
import jp.co.velbemex.android.todolib.EditToDo;
import jp.co.velbemex.android.todolib.ToDoActivity;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;

public class LockObserverApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * Set to true only inside onActivityStarted when activityStack is empty, and cleared again in
     * the same call, so it carries the decision only within that call.
     */
    private boolean isLaunchApp;
    /**
     * Hash codes of activities that are started and not yet stopped; an empty set at
     * onActivityStarted is how a launch or a return from the background is detected.
     */
    private HashSet<Integer> activityStack;
    /**
     * Hash codes of activities that are created and not yet destroyed; an empty set at
     * onActivityCreated marks the first activity.
     */
    private HashSet<Integer> createActivityStack;
    private Context mContext;
    private LicenseUtil mLicenseUtil;
    /**
     * Activities with a license check in progress. An entry blocks a second check for the same
     * activity and is removed when the check ends, fails to start, or the activity is destroyed.
     */
    private Map<Activity, LicenseUtil.LicenseCallback> activityLicenseCallbackMap;
    /**
     * Created while onCreate runs on the main thread, so posted work also runs there.
     */
    private Handler handler = new Handler();
    @Override
    public void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // コードキャッシュディレクトリを読み取り専用にする
            getCodeCacheDir().setReadOnly();
        }

        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        LogUtil.logDebug("Application onCreate");
        activityStack = new HashSet<>();
        createActivityStack = new HashSet<>();
        registerActivityLifecycleCallbacks(this);
        mContext = this.getApplicationContext();

        activityLicenseCallbackMap = new HashMap<>();

        // Records the current time only once; a stored 0 means it was never set.
        if(PreferenceHelper.read(this, "review_show_trigger_time", 0L) == 0L){
            PreferenceHelper.write(this, "review_show_trigger_time", System.currentTimeMillis());
        }

        // NotificationChannel exists only from API 26, which createChannel's RequiresApi also
        // enforces.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel(){
        NotificationManager notificationManager =
                getSystemService(NotificationManager.class);

        NotificationChannel elenote2channel = new NotificationChannel(
                "events_notification",
                getString(R.string.notification_events),
                NotificationManager.IMPORTANCE_HIGH);
        // Vibration on the events channel follows the event_notification_vibration preference,
        // which defaults to on, as read when the channel is created here.
        elenote2channel.enableVibration(
                PreferenceHelper.read(this, "event_notification_vibration", true));
        notificationManager.createNotificationChannel(elenote2channel);

        NotificationChannel otherChannel = new NotificationChannel(
                "other_notification",
                getString(R.string.notification_channel_other),
                NotificationManager.IMPORTANCE_DEFAULT
        );

        otherChannel.enableVibration(true);
        notificationManager.createNotificationChannel(otherChannel);
    }

    @Override
    public void onTerminate() {
        unregisterActivityLifecycleCallbacks(this);
        super.onTerminate();
    }

    @Override
    public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {

        // The popup is neither counted as an activity nor allowed to trigger the storage check.
        if(activity instanceof PopupEventNotificationActivity_){
            return;
        }

        // An empty set means this is the first activity created, so only then is the storage
        // upgrade considered.
        if(createActivityStack.isEmpty()) {
            // 最初のアクティビティであれば実行
            createActivityStack.add(activity.hashCode());
            if(!PreferenceHelper.read(this, "upgrade_storage_completed", false)) {

                long VoiceDataSize = VoiceUtil.getExportFileSize(this);
                long HandwriteDataSize = HandwriteQueryUtil.getExportFileSize(this);
                long PhotoDataSize = PhotoMemoUtil.getExportFileSize(this);

                // A total of zero means there is nothing to move, so the flag is set now and this
                // check screen is not launched again while the flag stays true.
                if (VoiceDataSize + HandwriteDataSize + PhotoDataSize == 0) {
                    PreferenceHelper.write(this, "upgrade_storage_completed", true);
                }else{
                    // Posting delays the launch until the current callback returns. NEW_TASK is
                    // required because the launch uses the application context, and
                    // REORDER_TO_FRONT brings an existing instance forward instead of creating
                    // another.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(LockObserverApplication.this, UpgradeStorageCheckActiviy.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(intent);
                        }
                    });
                }
            }
        }else{
            // Later activities are only recorded.
            createActivityStack.add(activity.hashCode());
        }
    }

    @Override
    public void onActivityStarted(final Activity activity) {

        // アプリがバックグラウンドから復帰したのか
        // 画面遷移したのかを判断
        // 復帰時のみパスコードの画面を表示する
        if(activity instanceof PopupEventNotificationActivity_ ){
            // The popup is never added to activityStack, so its start never counts as a return to
            // the foreground.
            isLaunchApp = false;
        }else{
            // A start with no other activity started means the app is launching or coming back
            // from the background.
            if (activityStack.size() == 0) {
                // 最初の Activity
                isLaunchApp = true;
            }
            activityStack.add(activity.hashCode());
        }
        LogUtil.logDebug("onActivityStarted isLaunchApp=" + isLaunchApp);

        if (isLaunchApp) {
            // Cleared at once, so the passcode and license checks run once per return to the
            // foreground.
            isLaunchApp = false;
            String passCode = PreferenceHelper.read(getApplicationContext(), "password", "");

            // The passcode screen is shown only when the stored config enables it and the password
            // preference is non-empty.
            if (isPassCodeValue(mContext) && passCode.length() > 0) {
                activity.startActivity(createIntent(getApplicationContext()));
            }

            // Runs on every return to the foreground whether or not a passcode is set, but
            // callAuLicense acts only on the activity types it lists.
            callAuLicense(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Once this set is empty, the next non-popup start is treated as a return to the
        // foreground.
        activityStack.remove(activity.hashCode());
        if (activityStack.size() == 0) {

        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Drops any pending entry so the map does not keep a destroyed activity.
        if(activityLicenseCallbackMap.get(activity) != null){
            activityLicenseCallbackMap.remove(activity);
        }

        // The popup was never added, so it is not removed either.
        if(!(activity instanceof PopupEventNotificationActivity_)) {
            createActivityStack.remove(activity.hashCode());
        }
    }

    public void callAuLicense(final Activity act) {

        LogUtil.logDebug("callAuLicense act=" + act);

        // Only these screen types trigger a license check.
        if (act instanceof CalendarActivity_
                || act instanceof EditEventActivity_
                || act instanceof ViewEventActivity_
                || act instanceof WidgetSettingMonthlyCalendar
                || act instanceof WidgetSettingTimetable
                || act instanceof WidgetSettingToday
                || act instanceof WidgetSettingTodo
                || act instanceof WidgetSettingWeeklyCalendar
                || act instanceof WidgetSettingYearlyCalendar
                || act instanceof TimetableActivity
                || act instanceof EditToDo
                || act instanceof ToDoActivity
                ) {

            // A check already pending for this activity is not started twice.
            if(activityLicenseCallbackMap.get(act) != null){
                return;
            }

            LicenseUtil.LicenseCallback licenseCallback = new LicenseUtil.LicenseCallback() {
                @Override
                public void postProcess() {
                    activityLicenseCallbackMap.remove(act);
                }

                @Override
                public void postProcessFailed() {
                    activityLicenseCallbackMap.remove(act);
                }
            };

            activityLicenseCallbackMap.put(act, licenseCallback);

            // mLicenseUtil holds only the most recent LicenseUtil, and each check replaces it.
            mLicenseUtil = new LicenseUtil(act);

            LogUtil.logDebug("StartLicense map=" + activityLicenseCallbackMap.keySet().toString());

            // A false return is treated as no check started, so the entry is dropped at once;
            // otherwise one of the callbacks removes it later.
            if (!mLicenseUtil.StartCheck(licenseCallback, false)) {
                activityLicenseCallbackMap.remove(act);
            }
        }
    }

    // パスコードを使用するかを判断する
    public boolean isPassCodeValue(Context _context) {
        // Only the first PassCodeConfig row is consulted, and an empty table means no passcode.
        // The value is read before the Realm is closed on each path, because Realm results cannot
        // be used after close.
        Realm realm = RealmUtil.getInstance(_context);
        RealmResults<PassCodeConfig> results = realm.where(PassCodeConfig.class).findAll();
        // passCodeConfigにデータなければ
        if (results.size() == 0) {
            // 使用しないとみなしてfalseを返却
            RealmUtil.close(realm);
            return false;
        }
        boolean ret = results.first().isStartAuthenticating();
        RealmUtil.close(realm);
        return ret;
    }

    /**
     * PassCodeActivityへのIntentの作成
     * Context context
     */
    public Intent createIntent(Context context) {
        Intent intent = new Intent(context, PassCodeActivity.class);
        // With CLEAR_TOP, a PassCodeActivity already in the task is reused and the activities
        // above it are cleared; isStartAuth=true is passed to it as an extra.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isStartAuth", true);
        return intent;
    }
}
