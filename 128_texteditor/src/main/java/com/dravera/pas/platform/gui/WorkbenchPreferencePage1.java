package com.dravera.pas.platform.gui;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Preference page of the editors' typing aids: automatic completion (the content assistant opens
 * as one types, and the text editors insert no end tags on Enter).
 */
public class WorkbenchPreferencePage1 extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	/** Key of the automatic completion preference in the workbench preference store. */
	public static final String AUTO_COMPLETION = "AUTO_COMPLETION"; //$NON-NLS-1$

	public WorkbenchPreferencePage1() {
		super(GRID);
	}

	@Override
	protected void createFieldEditors() {
		addField(new BooleanFieldEditor(AUTO_COMPLETION, "Automatic code completion", getFieldEditorParent())); //$NON-NLS-1$
	}

	@Override
	public void init(IWorkbench workbench) {
		// The workbench store the editors read; the preference is off until turned on here.
		setPreferenceStore(PlatformUI.getPreferenceStore());
	}
}
