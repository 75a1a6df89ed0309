/*
 * Zoom combo field editor for the preferences page that writes a user-action log entry for every
 * value change and then hands the change to the standard ComboFieldEditor notification, so
 * property listeners still receive it.
 */
package com.dravera.pas.hwconfig.diagram;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.swt.widgets.Composite;

public class HwConfigComboFieldEditor extends ComboFieldEditor {

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(HwConfigComboFieldEditor.class);
	}

	public HwConfigComboFieldEditor(String name, String labelText, String[][] entryNamesAndValues, Composite parent) {
		super(name, labelText, entryNamesAndValues, parent);
	}

	@Override
	protected void fireValueChanged(String property, Object oldValue, Object newValue) {
		// The entry is written before super so it records the change before listeners react; old
		// and new values are combo values such as "75%" and "100%".
		getLogger().log(UserActions.USER_ACTION,
				"Preferences: PSSu Modeule Editor, Zoom old value " + oldValue + ", Zoom new value " + newValue);
		super.fireValueChanged(property, oldValue, newValue);
	}

}
