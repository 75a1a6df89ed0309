package com.dravera.pas.platform.gui.common.ipAddressComponent.events;

import org.eclipse.swt.widgets.Event;

/**
 * Reports the check of an IP address entry to the listeners of its component: the data is the
 * error text, the empty string when the address is valid.
 */
public class IPErrorEvent extends Event {

	/**
	 * @param field
	 *          the number the reporter gives its check, kept as the event's index
	 * @param message
	 *          the error text, empty when valid
	 */
	public IPErrorEvent(int field, String message) {
		this.index = field;
		this.data = message;
	}
}
