/*
 * Holds one PremiumItemData for a use event. The constructor and the setter both write the one
 * field, with no check for null.
 */
package jp.co.velbemex.android.elenote2.premium.events;

import jp.co.velbemex.android.elenote2.premium.data.PremiumItemData;

// billing の Event
public class UsePremiumItemEvent {
	PremiumItemData mPremiumItemData = null;

	public UsePremiumItemEvent(PremiumItemData data) {
		mPremiumItemData = data;
	}

	public PremiumItemData getPremiumItemData() {
		return mPremiumItemData;
	}

	public void setPremiumItemData(PremiumItemData premiumItemData) {
		mPremiumItemData = premiumItemData;
	}
}
