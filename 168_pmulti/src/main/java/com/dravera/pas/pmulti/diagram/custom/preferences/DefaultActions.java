/*
 * Builds a workbench preference page with three checkboxes, each tied to a boolean key in the
 * diagram plugin's preference store. The no-argument constructor connects the store and registers
 * a default of true for each key. createContents then shows the stored values, performOk logs the
 * choices and writes them back, and performDefaults only resets the checkboxes. Each key string is
 * also the label of its checkbox.
 */
package com.dravera.pas.pmulti.diagram.custom.preferences;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;

import org.apache.log4j.Logger;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class DefaultActions extends PreferencePage implements
		IWorkbenchPreferencePage {
	private Button autosave_program;
	private Button warning_autosave_type;
	private Button cleanup;
	/**
	 * The same message string is both the checkbox label and the store key, so changing its text
	 * changes the key and drops any value saved under the old text.
	 */
	public static final String PREFERENCE_AUTOSAVE_PROGRAM = PASmultiMessages.TITLE_autosave_program;
	public static final String PREFERENCE_WARNING_AUTOSAVE_TYPE = PASmultiMessages.TITLE_warning_autosave_type;
	public static final String PREFERENCE_CLEANUP = PASmultiMessages.TITLE_cleanup;

	private static Logger logger = null;

	/**
	 * Creates the logger on first use. The check is not synchronized.
	 */
	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(DefaultActions.class);
		return logger;
	}

	/**
	 * Creates the preferences page
	 * 
	 */
	public DefaultActions() {
		// Only this constructor sets the store and registers defaults. The titled constructors
		// below do neither, so with them the page uses whatever store PreferencePage supplies.
		setPreferenceStore(PmultiDiagramEditorPlugin.getInstance()
				.getPreferenceStore());
		// Without these defaults, getBoolean would return false for keys that were never saved,
		// and all three boxes would start cleared.
		initDefaults(getPreferenceStore());
	}

	/**
	 * Creates the preferences page
	 * 
	 */
	public DefaultActions(String title) {
		super(title);
	}

	/**
	 * Creates the preferences page
	 * 
	 */
	public DefaultActions(String title, ImageDescriptor image) {
		super(title, image);
	}

	@Override
	protected Control createContents(Composite parent) {
		// A single-column grid stacks the checkboxes vertically in the order they are created
		// below.
		Composite comp = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		comp.setLayout(gridLayout);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		comp.setLayoutData(data);

		// The checkbox fields are assigned only here, and performOk and performDefaults read them,
		// so they need createContents to have run first.
		autosave_program = createCheckbox(comp, PREFERENCE_AUTOSAVE_PROGRAM);
		autosave_program.setSelection(getPreferenceStore().getBoolean(
				PREFERENCE_AUTOSAVE_PROGRAM));

		warning_autosave_type = createCheckbox(comp,
				PREFERENCE_WARNING_AUTOSAVE_TYPE);
		warning_autosave_type.setSelection(getPreferenceStore().getBoolean(
				PREFERENCE_WARNING_AUTOSAVE_TYPE));

		cleanup = createCheckbox(comp, PREFERENCE_CLEANUP);
		cleanup.setSelection(getPreferenceStore().getBoolean(PREFERENCE_CLEANUP));

		return comp;
	}

	/**
	 * Does nothing, because the store is set in the constructor.
	 */
	public void init(IWorkbench workbench) {
		return;
	}

	@Override
	public boolean performOk() {
		// Logs the selections at the UserActions level before the store is changed.
		getLogger()
				.log(UserActions.USER_ACTION,
						"Preferences: Multi Programming, Default Actions, show warning messages: autosave program="
								+ autosave_program.getSelection()
								+ "autosave CBtype with warning="
								+ warning_autosave_type.getSelection()
								+ "cleaup message="
								+ cleanup.getSelection());
		// Writes into the preference store. Saving the store is not done here.
		getPreferenceStore().setValue(PREFERENCE_AUTOSAVE_PROGRAM,
				autosave_program.getSelection());
		getPreferenceStore().setValue(PREFERENCE_WARNING_AUTOSAVE_TYPE,
				warning_autosave_type.getSelection());
		getPreferenceStore().setValue(PREFERENCE_CLEANUP, cleanup.getSelection());
		// Returning true lets the dialog accept the changes and close.
		return true;
	}

	/**
	 * Sets the checkboxes to true to match initDefaults, but the store keeps its old values until
	 * performOk runs.
	 */
	protected void performDefaults() {
		autosave_program.setSelection(true);
		warning_autosave_type.setSelection(true);
		cleanup.setSelection(true);
	}

	/**
	 * Creates a check box.
	 * 
	 * @param parent
	 *            The parent.
	 * @param label
	 *            The label text.
	 * @return The checkbox button.
	 */
	public static Button createCheckbox(Composite parent, String label) {
		// No layout data is set, so the parent's layout places the checkbox with default sizing.
		Button checkBox = new Button(parent, SWT.CHECK);
		checkBox.setText(label);
		return checkBox;
	}

	/**
	 * Creates a group.
	 * 
	 * @param parent
	 *            The parent.
	 * @param label
	 *            The label text.
	 * @return The group.
	 */
	public static Group createGroup(Composite parent, String label) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(label);
		// Two equal-width columns inside the group, while the span of 2 assumes the parent grid
		// has at least two columns.
		GridLayout layout = new GridLayout(2, true);
		group.setLayout(layout);
		GridData groupGridData = new GridData(GridData.FILL_HORIZONTAL);
		groupGridData.horizontalSpan = 2;
		group.setLayoutData(groupGridData);
		return group;
	}

	/**
	 * This method fills the preference store with default values
	 * 
	 * @param store
	 */
	public static void initDefaults(IPreferenceStore store) {
		// setDefault changes only the fallback value and leaves any value the user has already
		// saved as it is.
		store.setDefault(PREFERENCE_AUTOSAVE_PROGRAM, true);
		store.setDefault(PREFERENCE_WARNING_AUTOSAVE_TYPE, true);
		store.setDefault(PREFERENCE_CLEANUP, true);
	}
}
