package com.dravera.pas.platform.gui.internal.view.problems;

import com.dravera.pas.platform.report.customize.resources.Messages;
import com.dravera.pas.platform.core.jna.Windows;

import java.io.File;

import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Preference page that sets the folder for the problems export output location.
 * 
 */
public class ProblemsExportLocationPreferencePage extends
		FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	/**
	 * Subclass needed in order to fire the value change.
	 * 
	 */
	static class PASDirectoryFieldEditor extends DirectoryFieldEditor {
		/**
		 * Constructor.
		 * 
		 * @param name
		 *            the name of the preference this field editor works on
		 * @param labelText
		 *            the label text of the field editor
		 * @param parent
		 *            the parent of the field editor's control
		 */
		public PASDirectoryFieldEditor(String name, String labelText,
				Composite parent) {
			super(name, labelText, parent);

			// Calls valueChanged on every key release, so the entry is rechecked and a change is
			// reported while typing.
			getTextControl().addKeyListener(new KeyAdapter() {

				@Override
				public void keyReleased(KeyEvent e) {

					valueChanged();

				}
			});

		}

		@Override
		protected void fireValueChanged(String property, Object oldValue,
				Object newValue) {
			super.fireValueChanged(property, oldValue, newValue);
		}

	}

	private PASDirectoryFieldEditor _directoryField;

	/**
	 * 
	 * Name of the folder created in the user's documents directory.
	 */
	protected static final String PAS_PROJECT_DIRECTORY_NAME = "PAS4000";

	public static final String PROBLEMS_EXPORT_OUTPUT_LOCATION = "PROBLEMS_EXPORT_OUTPUT_LOCATION";

	public void init(IWorkbench workbench) {
		// Uses the workbench preference store, and the default is set again each time the page is
		// initialized.
		setPreferenceStore(PlatformUI.getPreferenceStore());
		initPreferences(getPreferenceStore());
	}

	/**
	 * Sets the default export location in the store.
	 * 
	 * @param store
	 */
	private void initPreferences(IPreferenceStore store) {
		// The default is the "PAS4000" folder under the user's documents directory, created if it
		// does not exist. If that directory is unknown or empty, no default is set.
		File pasDirectory = null;
		final String myDocs = Windows.getMyDocumentsDir();
		if (myDocs != null && !myDocs.isEmpty()) {
			pasDirectory = new File(myDocs, PAS_PROJECT_DIRECTORY_NAME);
			if (!pasDirectory.exists()) {
				pasDirectory.mkdirs();
			}
		}

		if (pasDirectory != null) {
			store.setDefault(PROBLEMS_EXPORT_OUTPUT_LOCATION,
					pasDirectory.getAbsolutePath());
		}

	}

	/**
	 * The label text comes from the report customization messages.
	 */
	protected String _prefLocationName = Messages.Pref_Report_Location;

	@Override
	protected void createFieldEditors() {

		// The directory field editor which sets the problems export location
		_directoryField = new PASDirectoryFieldEditor(
				PROBLEMS_EXPORT_OUTPUT_LOCATION, _prefLocationName,
				getFieldEditorParent());
		// Entries are limited to 255 characters, and an empty field leaves the page invalid.
		_directoryField.setTextLimit(255);
		_directoryField.setEmptyStringAllowed(false);
		addField(_directoryField);

	}

}
