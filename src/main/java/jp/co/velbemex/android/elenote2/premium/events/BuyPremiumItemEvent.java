/*
 * Holds one PremiumItemData as the payload of a buy event. The constructor and the setter both
 * write the same field, and neither checks for null.
 */
package jp.co.velbemex.android.elenote2.premium.events;

import jp.co.velbemex.android.elenote2.premium.data.PremiumItemData;

// billing の Event
public class BuyPremiumItemEvent {
	PremiumItemData mPremiumItemData = null;

	public BuyPremiumItemEvent(PremiumItemData data) {
		mPremiumItemData = data;
	}

	public PremiumItemData getPremiumItemData() {
		return mPremiumItemData;
	}

	public void setPremiumItemData(PremiumItemData premiumItemData) {
		mPremiumItemData = premiumItemData;
	}
}
