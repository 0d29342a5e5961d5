/*
 * Holds one PremiumItemData for a stop event. The field starts null and is then overwritten by the
 * constructor argument, so a null argument leaves it null.
 */
package jp.co.velbemex.android.elenote2.premium.events;

import jp.co.velbemex.android.elenote2.premium.data.PremiumItemData;

public class StopPremiumItemEvent {

    PremiumItemData mPremiumItemData = null;

	public StopPremiumItemEvent(PremiumItemData data) {
        mPremiumItemData = data;
	}

	public PremiumItemData getPremiumItemData() {
		return mPremiumItemData;
	}

	public void setPremiumItemData(PremiumItemData premiumItemData) {
        mPremiumItemData = premiumItemData;
	}
}
