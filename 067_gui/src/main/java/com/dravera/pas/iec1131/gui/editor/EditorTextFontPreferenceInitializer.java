/*
 * Supplies the default editor font size when the preference system asks for defaults, handing the
 * work entirely to FontUtilities.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.iec1131.gui.utilities.FontUtilities;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

/**
 * Initializes the default font size preference.
 */
public class EditorTextFontPreferenceInitializer extends AbstractPreferenceInitializer {

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#initializeDefaultPreferences()
	 */
	public void initializeDefaultPreferences() {
		FontUtilities.setDefaultFontSize();
	}
}
