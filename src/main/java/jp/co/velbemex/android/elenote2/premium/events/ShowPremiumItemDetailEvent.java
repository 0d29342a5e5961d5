/*
 * Holds the PremiumItemData whose detail should be shown. The payload can be replaced after
 * construction through the setter, and no method checks it for null.
 */
package jp.co.velbemex.android.elenote2.premium.events;

import jp.co.velbemex.android.elenote2.premium.data.PremiumItemData;

// billing の Event
public class ShowPremiumItemDetailEvent {
	PremiumItemData mPremiumItemData = null;

	public ShowPremiumItemDetailEvent(PremiumItemData data) {
		mPremiumItemData = data;
	}

	public PremiumItemData getPremiumItemData() {
		return mPremiumItemData;
	}

	public void setPremiumItemData(PremiumItemData premiumItemData) {
		mPremiumItemData = premiumItemData;
	}
}
