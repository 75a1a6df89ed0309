package com.dravera.pas.platform.gui.common.ipAddressComponent.listeners;

import org.eclipse.swt.widgets.Listener;

/**
 * Listens for the SWT.Modify events of an IPAddressComponent; the event's data is the error text,
 * empty when the address is valid.
 */
public interface IPAddressErrorListener extends Listener {
}
