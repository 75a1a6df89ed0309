/*
 * Preference page with two checkboxes, for showing variable connections and application parameter
 * highlighting. Both are stored in the workbench preference store and default to true. When the
 * user confirms, the chosen values are logged as user actions before being saved.
 */
package com.dravera.pas.platform.gui.texteditor;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.texteditor.internal.resources.ResourceMessages;

import org.apache.log4j.Logger;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 *	Text editor preference page
 */
public class TextEditorPreferences extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	/**
	 * Keys under which the two checkbox values are stored and read in the preference store.
	 */
	public static final String SHOW_VAR_CONNECTIONS_PREF_NAME = "showVarConnections";
	public static final String SHOW_AP_INSTANCES_PREF_NAME = "showApplicationParameters";

	/**
	 * Created on first use by getLogger, not when the class loads.
	 */
	private static Logger logger = null;

	/**
	 * Return the logger of this preference page
	 * 
	 * @return Logger
	 */
	public static Logger getLogger() {
		if(logger == null) {
			logger = PlatformCorePlugin.getLogger(TextEditorPreferences.class);
		}
		return logger;
	}
	
	private BooleanFieldEditor _diagnosticsHighlightingBooleanFieldEditor;
	private BooleanFieldEditor _appParamsHighlightingBooleanFieldEditor;

	
	/**
	 * Creates the field editors. Field editors are abstractions of
	 * the common GUI blocks needed to manipulate various types
	 * of preferences. Each field editor knows how to save and
	 * restore itself.
	 */
	protected void createFieldEditors() {	
	
		// Binding the checkbox to the key lets the page load the current value and store it on OK
		// without extra code.
		_diagnosticsHighlightingBooleanFieldEditor =
			new BooleanFieldEditor(SHOW_VAR_CONNECTIONS_PREF_NAME, ResourceMessages.Text_Editor_Preferences_LABEL_Var_Connections, getFieldEditorParent());
		addField(_diagnosticsHighlightingBooleanFieldEditor);

		_appParamsHighlightingBooleanFieldEditor =
			new BooleanFieldEditor(SHOW_AP_INSTANCES_PREF_NAME, ResourceMessages.Text_Editor_Preferences_LABEL_ApplicationParameterHighlighting, getFieldEditorParent());
		addField(_appParamsHighlightingBooleanFieldEditor);
		
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
		// Defaults are registered here, so a key that was never set reads as true.
		setPreferenceStore(PlatformUI.getPreferenceStore());
		initPreferences(getPreferenceStore());
	}
	
	/**
	 * Static, so defaults can be registered on any store without creating the page.
	 */
	public static void initPreferences(IPreferenceStore store) {
		store.setDefault(SHOW_VAR_CONNECTIONS_PREF_NAME, true);
		store.setDefault(SHOW_AP_INSTANCES_PREF_NAME, true);
	}
	
	@Override
	public boolean performOk() {
		// Logged before super.performOk, so the values are those shown in the checkboxes, whether
		// or not the store has been written yet.
		getLogger().log(UserActions.USER_ACTION, 
			"Preferences: Process diagnostic, Highlight the variable condition: "
			+ _diagnosticsHighlightingBooleanFieldEditor.getBooleanValue());
		getLogger().log(UserActions.USER_ACTION, 
			"Preferences: Application Parameters, Highlight variables: "
			+ _appParamsHighlightingBooleanFieldEditor.getBooleanValue());
		// The base class writes each field editor's value to the preference store.
		return super.performOk();
	}
}
