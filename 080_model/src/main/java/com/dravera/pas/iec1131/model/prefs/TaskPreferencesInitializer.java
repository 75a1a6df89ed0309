/*
 * Registers default values for three task preferences in the workbench preference store: an
 * interval of 100, a priority of 4 and a task type taken from a localized resource message.
 */
package com.dravera.pas.iec1131.model.prefs;

import com.dravera.pas.iec1131.model.internal.resources.ResourceMessages;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.PlatformUI;

public class TaskPreferencesInitializer extends AbstractPreferenceInitializer {

	/**
	 * These key names are public static but not final, so reassigning one changes which key
	 * initPreferences writes its default under.
	 */
	public static String TASK_INTERVAL_PREF_NAME = "taskInterval"; //$NON-NLS-1$
	public static String TASK_PRIORITY_PREF_NAME = "taskPriority"; //$NON-NLS-1$
	public static String TASK_TYPE_PREF_NAME = "taskType"; //$NON-NLS-1$

	/**
	 * Sets the default preference values
	 */
	public void initializeDefaultPreferences() {
		IPreferenceStore store = PlatformUI.getPreferenceStore();
		// initPreferences is static and takes the store as a parameter, so the same defaults can
		// be written to any IPreferenceStore, not only the workbench one.
		initPreferences(store);
	}

	/**
	 * Initialize preferences in default scope
	 * 
	 * @param store
	 */
	public static void initPreferences(IPreferenceStore store) {
		// setDefault writes only the default values, so a value the user has already stored for a
		// key still wins.
		store.setDefault(TASK_INTERVAL_PREF_NAME, 100);
		store.setDefault(TASK_PRIORITY_PREF_NAME, 4);
		store.setDefault(TASK_TYPE_PREF_NAME, ResourceMessages.PREFERENCES_LABEL_Interval_Value);
	}
}
