/*
 * Opens the workbench preferences dialog preselected on the Ethernet adapter selection page.
 */
package com.dravera.pas.network.online.networkmanager.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.internal.dialogs.WorkbenchPreferenceDialog;

/**
 * This action shows the select ethernet adapter preferences.
 */
public class SelectEthernetAdapterAction extends Action {

	/**
	 * Preference page id that createDialogOn uses to choose the page shown first.
	 */
	private static final String COM_PILZ_PAS_NETWORK_GUI_PREFERENCES_SELECT_ETHERNET_ADAPTER_PREFERENCES = "com.dravera.pas.network.onlineviewer.adapter.preferences.SelectEthernetAdapterPreferences";

	/**
	 * Must run on the SWT UI thread, since Display.getCurrent() returns null on other threads.
	 */
	public void run() {
		WorkbenchPreferenceDialog preferenceDialog = WorkbenchPreferenceDialog.createDialogOn(Display.getCurrent()
				.getActiveShell(), COM_PILZ_PAS_NETWORK_GUI_PREFERENCES_SELECT_ETHERNET_ADAPTER_PREFERENCES);
		preferenceDialog.open();
	}
}
