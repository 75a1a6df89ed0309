package com.dravera.pas.iec1131.debug.gui;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Preferences of the power flow views, kept in the workbench preference store.
 */
public final class PowerflowPreferences {

	/** whether a power flow starts watching as soon as its view opens */
	public static final String AUTO_START_NAME = "com.dravera.pas.iec1131.debug.gui.powerflow.autostart"; //$NON-NLS-1$

	private PowerflowPreferences() {
	}

	/**
	 * Sets the defaults: a power flow starts by itself.
	 */
	public static void initPreferences(final IPreferenceStore store) {
		store.setDefault(AUTO_START_NAME, true);
	}
}
