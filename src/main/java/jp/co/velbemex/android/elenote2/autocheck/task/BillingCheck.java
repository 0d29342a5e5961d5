/*
 * Reconciles locally stored premium content with the purchase inventory from the store. doCheck
 * collects SKUs from templates, icon tabs, daily seal tabs, handwriting tabs and packs (or from
 * the supplied premium items), splits them into one-time and auto-renewing lists, and asks the
 * activity to sync the inventory. On success, saveInventory deletes packs, tabs, icons and seals
 * whose SKUs are no longer owned, then recomputes the feature flags and writes them to
 * preferences. Both callbacks end in checkComplete, which marks the task done, closes both Realms
 * through the handler and posts a CheckTaskFinishEvent. doCheck fills the entity lists that
 * saveInventory reads, so it must run first.
 */
package jp.co.velbemex.android.elenote2.autocheck.task;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.billing.BillingBaseActivity;
import jp.co.velbemex.android.elenote2.billing.BillingHelper;
import jp.co.velbemex.android.elenote2.premium.data.PremiumItemData;
import jp.co.velbemex.android.elenote2.premium.realm.PackChildData;
import jp.co.velbemex.android.elenote2.premium.realm.PackRealmData;
import jp.co.velbemex.android.elenote2.premium.util.PremiumDataLoadManager;
import jp.co.velbemex.android.elenote2.premium.util.PremiumUtil;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealTabObject;
import jp.co.velbemex.android.elenote2.seal.realm.IconRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.IconTabObject;
import jp.co.velbemex.android.elenote2.seal.realm.RelationDailySealRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.RelationIconRealmObject;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.TemplateRealmObject;
import jp.co.velbemex.android.handwritelib.realm.HandwriteIconData;
import jp.co.velbemex.android.handwritelib.realm.HandwriteTabData;
import jp.co.velbemex.android.handwritelib.util.HandwriteMemoRealmHelper;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;


public class BillingCheck extends AbstCheckTask{

    Realm mRealm;
    Realm mHandwriteRealm;
    /**
     * Created on the thread that constructs the check, so Runnables posted to it run on that
     * thread's Looper; checkComplete uses it to close the Realms there.
     */
    Handler mHandler = new Handler();
    BillingBaseActivity mBillingBaseActivity;

    /**
     * Snapshots filled by doCheck and read again by saveInventory after the sync. Rows may be
     * deleted in between, which is why saveInventory checks isValid before it uses each element.
     */
    ArrayList<TemplateRealmObject> templateRealmObjects;
    ArrayList<IconTabObject> iconRealmObjects;
    ArrayList<DailySealTabObject> dailySealTabObjects;
    ArrayList<HandwriteTabData> handwriteTabDatas;
    /**
     * Reassigned three times: all stored packs in doCheck, then only the all-free packs, then the
     * remaining packs in saveInventory.
     */
    ArrayList<PackRealmData> packItemDatas;
    /**
     * Optional. When non-null it replaces the stored packs as the source of pack SKUs, and
     * saveInventory handles its entries before any cleanup.
     */
    List<PremiumItemData> mPremiumItemDatas;
    FirebaseCrashlytics mCrashlytics = FirebaseCrashlytics.getInstance();

    /**
     * Both Realms are opened here from the activity's application context and are closed only in
     * checkComplete.
     */
    public BillingCheck(BillingBaseActivity vEventListActivity, Realm vRealm, Realm vHandwriteRealm) {
        mBillingBaseActivity = vEventListActivity;
        mRealm = RealmUtil.getInstance(mBillingBaseActivity.getApplicationContext());
        mHandwriteRealm = HandwriteMemoRealmHelper.openRealm(vEventListActivity.getApplicationContext());
    }

    public BillingCheck(BillingBaseActivity eventListActivity, Realm realm,
                        Realm handwriteRealm, List<PremiumItemData> premiumItemDatas) {
        mBillingBaseActivity = eventListActivity;
        mRealm = RealmUtil.getInstance(mBillingBaseActivity.getApplicationContext());
        mHandwriteRealm = HandwriteMemoRealmHelper.openRealm(eventListActivity.getApplicationContext());
        mPremiumItemDatas = premiumItemDatas;
    }

    @Override
    public void doCheck() {
        // checklist holds one-time SKUs and checkAutoRenewList holds auto-renewing ones, and both
        // go to the inventory sync. Duplicates are kept, so two tabs that share a billing ID add
        // it twice.
        List<String> checklist = new ArrayList<String>();
        List<String> checkAutoRenewList = new ArrayList<String>();

        // Each row with a non-empty purchase ID adds that ID; rows without one are not checked
        // against the store.
        templateRealmObjects = new ArrayList<TemplateRealmObject>(mRealm.where(TemplateRealmObject.class).findAll());
        for(int i =0;i<templateRealmObjects.size();i++){
            if(!TextUtils.isEmpty(templateRealmObjects.get(i).getPurchaseId())) {
                checklist.add(templateRealmObjects.get(i).getPurchaseId());
            }
        }
        // Icon, daily seal and handwriting tabs supply their ID through getBillingId, while
        // templates use getPurchaseId.
        iconRealmObjects = new ArrayList<IconTabObject>(mRealm.where(IconTabObject.class).findAll());
        for(int i =0;i<iconRealmObjects.size();i++){
            if(!TextUtils.isEmpty(iconRealmObjects.get(i).getBillingId())) {
                checklist.add(iconRealmObjects.get(i).getBillingId());
            }
        }

        dailySealTabObjects = new ArrayList<DailySealTabObject>(mRealm.where(DailySealTabObject.class).findAll());
        for(int i =0;i<dailySealTabObjects.size();i++){
            if(!TextUtils.isEmpty(dailySealTabObjects.get(i).getBillingId())) {
                checklist.add(dailySealTabObjects.get(i).getBillingId());
            }
        }

        // Handwriting tabs are read from the separate handwrite Realm, not from mRealm.
        handwriteTabDatas = new ArrayList<HandwriteTabData>(mHandwriteRealm.where(HandwriteTabData.class).findAll());
        for(int i =0;i<handwriteTabDatas.size();i++){
            if(!TextUtils.isEmpty(handwriteTabDatas.get(i).getBillingId())) {
                checklist.add(handwriteTabDatas.get(i).getBillingId());
            }
        }

        // Captured even when mPremiumItemDatas is set, although only the else branch below reads
        // it.
        packItemDatas = new ArrayList<PackRealmData>(mRealm.where(PackRealmData.class).findAll());

        // Example: a supplied item whose pack data is auto-renewing goes to checkAutoRenewList. An
        // item with no pack data is skipped entirely, whatever its ID.
        if (mPremiumItemDatas != null) {
            for (int i = 0; i < mPremiumItemDatas.size(); i++) {
                if (mPremiumItemDatas.get(i).getPackItemData() != null) {
                    if (mPremiumItemDatas.get(i).getPackItemData().isAutoRenewing()) {
                        checkAutoRenewList.add(mPremiumItemDatas.get(i).getPurchased_id());
                    } else {
                        checklist.add(mPremiumItemDatas.get(i).getPurchased_id());
                    }
                }
            }
        }else {
            // Stored packs with an empty ID or an ID starting with "free." are skipped, so a pack
            // with the ID free.x is never sent to the store.
            for (int i = 0; i < packItemDatas.size(); i++) {
                if (!TextUtils.isEmpty(packItemDatas.get(i).getPurchased_id()) &&
                        !packItemDatas.get(i).getPurchased_id().startsWith("free.")) {
                    if (packItemDatas.get(i).isAutoRenewing()) {
                        checkAutoRenewList.add(packItemDatas.get(i).getPurchased_id());
                    } else {
                        checklist.add(packItemDatas.get(i).getPurchased_id());
                    }
                }
            }
        }

        // These five feature SKUs are always included, so saveInventory can query isPurePurchased
        // for them after the sync.
        checklist.add("jp.co.velbemex.android.charis.inapp.func.freesearch");
        checklist.add("jp.co.velbemex.android.charis.inapp.func.contacts");
        checklist.add("jp.co.velbemex.android.charis.inapp.func.timetable");
        checklist.add("jp.co.velbemex.android.charis.inapp.func.multievent");
        checklist.add("jp.co.velbemex.android.charis.inapp.func.backgroundimage");


        // The result arrives through the listener. Both outcomes end in checkComplete, but only
        // onSuccess changes stored data.
        mBillingBaseActivity.startSyncInventory(new BillingHelper.GetInventoryListener(){
                @Override
                public void onSuccess() {
                    LogUtil.logDebug();
                    // Once the task is complete, further success callbacks are ignored so the
                    // inventory is not applied twice.
                    if(mIsCompleted){
                        return;
                    }
                    // Any exception while saving is recorded to Crashlytics and swallowed, so
                    // completion and the finish event still happen. Transactions that were already
                    // committed stay applied.
                    try {
                        saveInventory();
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    checkComplete();
                }

                @Override
                public void onFailure() {
                    LogUtil.logDebug();
                    // On failure nothing is deleted or rewritten, and the preference flags keep
                    // their previous values.
                    checkComplete();
                }
            }, checklist, checkAutoRenewList);

    }

    private void saveInventory(){

        // Supplied premium items that the store reports as purchased go to usePackData, before the
        // stored packs are cleaned up below.
        if(mPremiumItemDatas != null) {
            for (int i = 0; i < mPremiumItemDatas.size(); i++) {
                if (mPremiumItemDatas.get(i).getPackItemData() != null) {
                    boolean isPurchased = mBillingBaseActivity.mBillingHelper.isPurchased(mBillingBaseActivity, mPremiumItemDatas.get(i).getPurchased_id());
                    LogUtil.logDebug("mPremiumItemDatas purchase=" + isPurchased + " sku=" + mPremiumItemDatas.get(i).getPurchased_id());
                    if (isPurchased) {
                        PremiumDataLoadManager.usePackData(mBillingBaseActivity, mPremiumItemDatas.get(i).getPackItemData(), null);
                    }
                }
            }
        }


        // The first pass covers only all-free packs. Each one the store no longer reports as
        // purchased is deleted together with its PackChildData rows.
        packItemDatas = new ArrayList<PackRealmData>(mRealm.where(PackRealmData.class).equalTo("isAllFree", true).findAll());

        mRealm.beginTransaction();
        for(int i =0;i<packItemDatas.size();i++) {
            // isValid skips rows that were deleted after the snapshot was taken.
            if(packItemDatas.get(i).isValid()) {

                boolean isPurchased = mBillingBaseActivity.mBillingHelper.isPurchased(mBillingBaseActivity, packItemDatas.get(i).getPurchased_id());
                LogUtil.logDebug("packitem purchase=" + isPurchased + " sku=" + packItemDatas.get(i).getPurchased_id() +
                        " isContactsFree=" + packItemDatas.get(i).isContactSearchAvailable() + "isBackgroundFree ="
                        + packItemDatas.get(i).isBackgroundSettingAvailable() + " isFreetimeFree=" + packItemDatas.get(i).isFreetimeSearchAvailable()
                        + " isTimetableFree=" + packItemDatas.get(i).isTimetableAvailable() + " isMultiFree=" + packItemDatas.get(i).isMultiEventCreateAvailable());


                // Child rows matched on pack_purchased_id are removed first, then the pack itself.
                if (!isPurchased) {
                    mRealm.where(PackChildData.class).equalTo("pack_purchased_id",
                            packItemDatas.get(i).getPurchased_id()).findAll().deleteAllFromRealm();
                    packItemDatas.get(i).deleteFromRealm();
                    // Called once for each removed row, so every removal can produce its own debug
                    // report.
                    sendDebugLogIfNeeded();
                }
            }
        }
        mRealm.commitTransaction();

        // Computed after the first pass, so only an all-free pack that is still owned counts.
        // Example: with one owned all-free pack and one unowned normal pack, isAllFree is true and
        // the normal pack survives the second pass.
        boolean isAllFree = false;
        if(mRealm.where(PackRealmData.class).equalTo("isAllFree", true).findAll().size()!=0){
            isAllFree = true;
        }
        packItemDatas = new ArrayList<PackRealmData>(mRealm.where(PackRealmData.class).equalTo("isAllFree", false).findAll());
        mRealm.beginTransaction();
        for(int i =0;i<packItemDatas.size();i++) {
            if(packItemDatas.get(i).isValid()) {
                boolean isPurchased = mBillingBaseActivity.mBillingHelper.isPurchased(mBillingBaseActivity, packItemDatas.get(i).getPurchased_id());
                // An owned all-free pack overrides the store result for every other pack.
                if(isAllFree){
                    isPurchased = true;
                }
                LogUtil.logDebug("packitem purchase=" + isPurchased + " sku=" + packItemDatas.get(i).getPurchased_id());
                if (!isPurchased) {
                    mRealm.where(PackChildData.class).equalTo("pack_purchased_id",
                            packItemDatas.get(i).getPurchased_id()).findAll().deleteAllFromRealm();
                    packItemDatas.get(i).deleteFromRealm();
                    sendDebugLogIfNeeded();
                }
            }
        }
        mRealm.commitTransaction();


        // Templates are only checked and logged here; none is deleted or changed.
        for(int i =0;i<templateRealmObjects.size();i++) {
            if(templateRealmObjects.get(i).isValid()) {
                boolean isPurchased = PremiumUtil.isPurchased(mBillingBaseActivity, templateRealmObjects.get(i).getPurchaseId(), mBillingBaseActivity.mBillingHelper);
                LogUtil.logDebug("templateItem purchase=" + isPurchased + " sku=" + templateRealmObjects.get(i).getPurchaseId());
            }
        }

        // Icon tabs whose SKU is not owned are removed together with their icons, all in one
        // transaction.
        mRealm.beginTransaction();

        boolean isPurchased;
        for(int i =0;i<iconRealmObjects.size();i++) {
            if(iconRealmObjects.get(i).isValid()) {
                isPurchased = PremiumUtil.isPurchased(mBillingBaseActivity, iconRealmObjects.get(i).getBillingId(), mBillingBaseActivity.mBillingHelper);
                LogUtil.logDebug("iconRealmObjects purchase=" + isPurchased + " sku=" + iconRealmObjects.get(i).getBillingId());
                if (!isPurchased) {

                    // Copied into a list so the indexes stay fixed while rows are deleted or moved
                    // off the tab inside the loop.
                    List<IconRealmObject> icons = new ArrayList<>(mRealm.where(IconRealmObject.class)
                            .equalTo("tabNo", iconRealmObjects.get(i).getId()).findAll());


                    for (int j = 0; j < icons.size(); j++) {
                        // An icon counts as in use when some RelationIconRealmObject points at its
                        // file URI. Only icons that are not in use lose their file and their row.
                        RelationIconRealmObject relationIconRealmObject = mRealm.where(RelationIconRealmObject.class).equalTo("icon.fileUri", icons.get(j).getFileUri()).findFirst();
                        LogUtil.logDebug("removeEventIcon check...j="+j+" url="+icons.get(j).getFileUri());
                        if (relationIconRealmObject == null) {
                            LogUtil.logDebug("removeEventIcon icon="+icons.get(j).getFileUri()+" id="+icons.get(j).getId());
                            // The path of the stored URI names the local file. A file that cannot
                            // be deleted does not stop the loop, because the boolean result of
                            // delete is not checked.
                            Uri fileUri = Uri.parse(icons.get(j).getFileUri());
                            String path = fileUri.getPath();
                            File fdelete = new File(path);
                            fdelete.delete();

                            icons.get(j).deleteFromRealm();
                            sendDebugLogIfNeeded();
                        } else {
                            // still used by an event: keep it, detached from its tab
                            icons.get(j).setTabNo(-2L);
                            sendDebugLogIfNeeded();
                            LogUtil.logDebug("removeEventIcon notRemove icon="+icons.get(j).getFileUri()+" id="+icons.get(j).getId()+" tabNo="+icons.get(j).getTabNo());
                        }
                    }
                    // The tab row is deleted only after all of its icons have been handled.
                    iconRealmObjects.get(i).deleteFromRealm();
                    sendDebugLogIfNeeded();

                }
            }
        }

        mRealm.commitTransaction();


        mRealm.beginTransaction();
        for(int i =0;i<dailySealTabObjects.size();i++) {
            if(dailySealTabObjects.get(i).isValid()) {
                isPurchased = PremiumUtil.isPurchased(mBillingBaseActivity, dailySealTabObjects.get(i).getBillingId(), mBillingBaseActivity.mBillingHelper);
                LogUtil.logDebug("dailySealTabObjects purchase=" + isPurchased + " sku=" + dailySealTabObjects.get(i).getBillingId());
                if (!isPurchased) {

                    // Daily seal tabs follow the same rule as icon tabs. A seal counts as in use
                    // when a RelationDailySealRealmObject references its id, not its file.
                    List<DailySealRealmObject> seals = new ArrayList<>(mRealm.where(DailySealRealmObject.class).equalTo("tabNo", dailySealTabObjects.get(i).getId()).findAll());

                    for (int j = 0; j < seals.size(); j++) {
                        RelationDailySealRealmObject relationstamp = mRealm.where(RelationDailySealRealmObject.class).equalTo("stamp.id", seals.get(j).getId()).findFirst();
                        if (relationstamp == null) {
                            LogUtil.logDebug("removeDailySeal icon="+seals.get(j).getFilaPath());
                            Uri fileUri = Uri.parse(seals.get(j).getFilaPath());
                            String path = fileUri.getPath();
                            File fdelete = new File(path);
                            fdelete.delete();
                            seals.get(j).deleteFromRealm();
                            sendDebugLogIfNeeded();
                        }else{
                            // Seals that are kept move to tab number -2, the same value used for
                            // kept icons, so they stop matching the deleted tab's id.
                            seals.get(j).setTabNo(-2L);
                            sendDebugLogIfNeeded();
                        }
                    }
                    dailySealTabObjects.get(i).deleteFromRealm();
                    sendDebugLogIfNeeded();
                }
            }
        }
        mRealm.commitTransaction();

        // Handwriting tabs live in the separate Realm and need their own transaction. Their icons
        // are removed without any in-use check.
        mHandwriteRealm.beginTransaction();
        for (int i = 0; i < handwriteTabDatas.size(); i++) {
            if (handwriteTabDatas.get(i).isValid()) {
                isPurchased = PremiumUtil.isPurchased(mBillingBaseActivity, handwriteTabDatas.get(i).getBillingId(), mBillingBaseActivity.mBillingHelper);
                LogUtil.logDebug("handwriteTabDatas purchase=" + isPurchased + " sku=" + handwriteTabDatas.get(i).getBillingId());
                if (!isPurchased) {
                    // The loop only deletes files, so the live results do not change until
                    // deleteAllFromRealm removes every row at once.
                    RealmResults<HandwriteIconData> iconList = mHandwriteRealm.where(HandwriteIconData.class).equalTo("tabId", handwriteTabDatas.get(i).getId()).findAll();
                    for(int j = 0;j<iconList.size();j++){
                        Uri fileUri = Uri.parse(iconList.get(j).getFileUri());
                        String path = fileUri.getPath();
                        File fdelete = new File(path);
                        fdelete.delete();
                    }
                    iconList.deleteAllFromRealm();
                    handwriteTabDatas.get(i).deleteFromRealm();
                    sendDebugLogIfNeeded();
                }
            }
        }
        mHandwriteRealm.commitTransaction();

        // isPurePurchased asks the billing helper about each feature SKU by itself. A false result
        // can still become true below because of a remaining pack.
        boolean isFreeSearchFree = mBillingBaseActivity.mBillingHelper.isPurePurchased(mBillingBaseActivity, "jp.co.velbemex.android.charis.inapp.func.freesearch");
        boolean isContactsFree = mBillingBaseActivity.mBillingHelper.isPurePurchased(mBillingBaseActivity, "jp.co.velbemex.android.charis.inapp.func.contacts");
        boolean isTimetableFree = mBillingBaseActivity.mBillingHelper.isPurePurchased(mBillingBaseActivity, "jp.co.velbemex.android.charis.inapp.func.timetable");
        boolean isMultiFree = mBillingBaseActivity.mBillingHelper.isPurePurchased(mBillingBaseActivity, "jp.co.velbemex.android.charis.inapp.func.multievent");
        boolean isBackgroundFree = mBillingBaseActivity.mBillingHelper.isPurePurchased(mBillingBaseActivity, "jp.co.velbemex.android.charis.inapp.func.backgroundimage");

        // A feature is granted when it was bought on its own, when any remaining pack has its flag
        // set, or when a remaining PackChildData row carries the feature SKU. These queries run
        // after the deletions above, so removed packs no longer grant anything.
        if(!isFreeSearchFree){
            if(mRealm.where(PackRealmData.class).equalTo("freetimeSearchAvailable", true).findFirst() != null
            || mRealm.where(PackChildData.class).equalTo("purchased_id", "jp.co.velbemex.android.charis.inapp.func.freesearch").findFirst() != null){
                isFreeSearchFree = true;
            }
        }
        if(!isContactsFree){
            if(mRealm.where(PackRealmData.class).equalTo("contactSearchAvailable", true).findFirst() != null
                    || mRealm.where(PackChildData.class).equalTo("purchased_id", "jp.co.velbemex.android.charis.inapp.func.contacts").findFirst() != null){
                isContactsFree = true;
            }
        }
        if(!isTimetableFree){
            if(mRealm.where(PackRealmData.class).equalTo("timetableAvailable", true).findFirst() != null
                    || mRealm.where(PackChildData.class).equalTo("purchased_id", "jp.co.velbemex.android.charis.inapp.func.timetable").findFirst() != null){
                isTimetableFree = true;
            }
        }
        if(!isMultiFree){
            if(mRealm.where(PackRealmData.class).equalTo("multiEventCreateAvailable", true).findFirst() != null
                    || mRealm.where(PackChildData.class).equalTo("purchased_id", "jp.co.velbemex.android.charis.inapp.func.multievent").findFirst() != null){
                isMultiFree = true;
            }
        }
        if(!isBackgroundFree){
            isBackgroundFree = mRealm.where(PackRealmData.class).equalTo("backgroundSettingAvailable", true).findFirst() != null
                    || mRealm.where(PackChildData.class).equalTo("purchased_id", "jp.co.velbemex.android.charis.inapp.func.backgroundimage").findFirst() != null;
        }

        // Ads are hidden only while a remaining pack has adHide set. Unlike the features, no
        // standalone SKU is checked for this.
        boolean adHide = mRealm.where(PackRealmData.class).equalTo("adHide", true).findFirst() != null;

        PreferenceHelper.write(mBillingBaseActivity, "isFreeSearchFree", isFreeSearchFree);
        PreferenceHelper.write(mBillingBaseActivity, "isContactsFree", isContactsFree);
        PreferenceHelper.write(mBillingBaseActivity, "isTimetableFree", isTimetableFree);
        PreferenceHelper.write(mBillingBaseActivity, "isMultiFree", isMultiFree);
        PreferenceHelper.write(mBillingBaseActivity, "isBackgroundFree", isBackgroundFree);
        PreferenceHelper.write(mBillingBaseActivity, "adHide", adHide);

        LogUtil.logDebug("BillingCheck isFreeSearchFree="+isFreeSearchFree+" isContactsFree="+isContactsFree+" isTimetableFree="+isTimetableFree+" isMultiFree="+isMultiFree+" isBackgroundFree="+isBackgroundFree+" isAllFree="+isAllFree);

        // isPurchased is true while at least one pack row remains after the cleanup, whether owned
        // or kept through an all-free pack.
        if(mRealm.where(PackRealmData.class).findAll().size() !=0){
            PreferenceHelper.write(mBillingBaseActivity, "isPurchased", true);
        }else{
            PreferenceHelper.write(mBillingBaseActivity, "isPurchased", false);
        }

    }

    /**
     * Marks the task done first, so a late onSuccess returns early. The Realm closes are posted to
     * mHandler instead of running inline, so they happen on the handler's thread after this
     * callback returns. The finish event is posted at once.
     */
    private void checkComplete() {
        mIsCompleted = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mRealm.close();
                mHandwriteRealm.close();
            }
        });
        EventBus.getDefault().post(new CheckTaskFinishEvent());
    }

    /**
     * Records a non-fatal BillingCheckException tagged with debugUserId, but only when
     * debugLogMode is on and a debug user id is stored; otherwise it does nothing. Both
     * preferences are read again on every call.
     */
    private void sendDebugLogIfNeeded() {
        boolean isDebugMode = PreferenceHelper.read(mBillingBaseActivity, "debugLogMode", false);
        String debugUserId = PreferenceHelper.read(mBillingBaseActivity, "debugUserId", "");
        if (isDebugMode && !debugUserId.isEmpty()) {
            mCrashlytics.setCustomKey("debugUserId", debugUserId);
            mCrashlytics.recordException(new BillingCheckException());
        }
    }

    /**
     * Always false: this task never reports a failed cancel.
     */
    @Override
    public boolean isFailedToCancel() {
        return false;
    }

    /**
     * Marker type with no data, so the debug reports from this check can be told apart from other
     * recorded exceptions.
     */
    class BillingCheckException extends Exception{}
}
