/*
 * Answers purchase questions about premium items from the billing helper and local Realm records.
 * isUsableItem decides whether an item can still be applied: for purchased packs and icon tabs it
 * checks that no local row yet carries the item's id, and for other tabs it needs a download url.
 * isPurchased treats empty or "free." ids as owned, then asks the billing helper, then looks for
 * pack child rows written by PremiumDataLoadManager.usePackData.
 */
package jp.co.velbemex.android.elenote2.premium.util;

import android.content.Context;
import android.text.TextUtils;

import io.realm.Realm;

import jp.co.velbemex.android.elenote2.billing.BillingHelper;
import jp.co.velbemex.android.elenote2.premium.data.PremiumItemData;
import jp.co.velbemex.android.elenote2.premium.realm.PackChildData;
import jp.co.velbemex.android.elenote2.premium.realm.PackRealmData;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealTabObject;
import jp.co.velbemex.android.elenote2.seal.realm.IconTabObject;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.handwritelib.realm.HandwriteTabData;
import jp.co.velbemex.android.handwritelib.util.HandwriteMemoRealmHelper;
import jp.co.velbemex.android.utillib.LogUtil;

public class PremiumUtil {
    /**
     * A pack that is not purchased falls to the final download-url branch. Tab 3 uses the
     * handwriting library's own Realm and closes it directly. Each other branch uses RealmUtil.
     */
    public static boolean isUsableItem(Context context, PremiumItemData data, BillingHelper billingHelper) {
        if (data.getTabType() == 5 && billingHelper.isPurchased(context,data.getPurchased_id())) {
            Realm mRealm = RealmUtil.getInstance(context);
            boolean buy = mRealm.where(PackRealmData.class).equalTo("purchased_id", data.getPurchased_id()).findFirst() == null;
            RealmUtil.close(mRealm);
            return buy;
        } else if (data.getTabType() == 2) {
            Realm mRealm = RealmUtil.getInstance(context);
            boolean buy = mRealm.where(DailySealTabObject.class).equalTo("billingId", data.getPurchased_id()).findFirst() == null;
            RealmUtil.close(mRealm);
            return buy;
        } else if (data.getTabType() == 3) {
            Realm mRealm = HandwriteMemoRealmHelper.openRealm(context);
            boolean buy = mRealm.where(HandwriteTabData.class).equalTo("billingId", data.getPurchased_id()).findFirst() == null;
            mRealm.close();
            return buy;
        } else if (data.getTabType() == 1) {
            Realm mRealm = RealmUtil.getInstance(context);
            boolean buy = mRealm.where(IconTabObject.class).equalTo("billingId", data.getPurchased_id()).findFirst() == null;
            RealmUtil.close(mRealm);
            return buy;
        } else {
            return !TextUtils.isEmpty(data.getDownloadUrl());
        }
    }

    public static boolean isPurchased(Context context, String sku, BillingHelper billingHelper) {
        //billing_id未設定の場合無料扱い
        if (TextUtils.isEmpty(sku)) {
            return true;
        }

        // For example "free.sample" returns true without calling the billing helper.
        if (sku.startsWith("free.")) {
            return true;
        }

        //各アイテムに課金IDを設定の場合
        boolean billingCheck = billingHelper.isPurchased(context, sku);

        // アイテムパックの判定
        if(!billingCheck){
            // Items owned only through a pack appear as PackChildData rows keyed by their own
            // purchased_id.
            Realm mRealm = RealmUtil.getInstance(context);
            billingCheck = mRealm.where(PackChildData.class).equalTo("purchased_id", sku).findFirst() != null;
            RealmUtil.close(mRealm);
        }
        LogUtil.logDebug("isPurchased ? sku=" + sku + " return =" + billingCheck);
        return billingCheck;
    }
}
