package jp.co.velbemex.android.elenote2.premium.events;

// billing の Event
public class PremiumListInvalidateEvent {
	
	/**
	 * Carries no data; posting the event is itself the whole message.
	 */
	public PremiumListInvalidateEvent() {

	}

}
