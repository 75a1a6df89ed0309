package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Preference page for the POU comment: whether a POU's comment is taken from the header comment
 * of its source (POUController, PreValidationSave and the comment property section read it).
 */
public class CommentPreferences extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	public CommentPreferences() {
		super(GRID);
	}

	@Override
	protected void createFieldEditors() {
		addField(new BooleanFieldEditor(FeatureEnumeration.POUCOMMENT_PREFERENCE.name(),
				"Take the POU comment from the header comment of its source", getFieldEditorParent())); //$NON-NLS-1$
	}

	@Override
	public void init(IWorkbench workbench) {
		// The same workbench store the readers of the preference use.
		setPreferenceStore(PlatformUI.getPreferenceStore());
		initPreferences(getPreferenceStore());
	}

	/**
	 * Sets the default: the comment is kept apart from the source.
	 */
	public static void initPreferences(IPreferenceStore store) {
		store.setDefault(FeatureEnumeration.POUCOMMENT_PREFERENCE.name(), false);
	}
}
