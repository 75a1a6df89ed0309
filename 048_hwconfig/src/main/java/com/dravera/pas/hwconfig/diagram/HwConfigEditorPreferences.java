/*
 * Preference page with one combo that picks the default diagram zoom, stored under
 * DEFAULT_ZOOM_PREF_NAME in the workbench preference store. The combo entries are built from
 * ZOOM_LEVELS as percent strings. initPreferences registers "100%" as the default, which is
 * exactly the entry produced for the level 1.0. init points the page at that store before its
 * field editors load and save values.
 */
package com.dravera.pas.hwconfig.diagram;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.Messages;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class HwConfigEditorPreferences extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	public final static String DEFAULT_ZOOM_PREF_NAME = "defaultHwZoom";

	private HwConfigComboFieldEditor _comboFieldEditor;

	/**
	 * Zoom factors in the order they appear in the combo; getZoomvalues turns each into one entry.
	 */
	public static double[] ZOOM_LEVELS = new double[] { .05, .10, .25, .50, .75, 1.0, 1.25, 1.50, 1.75, 2.0, 4.00 };

	public HwConfigEditorPreferences() {
	}

	public HwConfigEditorPreferences(int style) {
		super(style);
	}

	public HwConfigEditorPreferences(String title, int style) {
		super(title, style);
	}

	public HwConfigEditorPreferences(String title, ImageDescriptor image, int style) {
		super(title, image, style);
	}

	@Override
	protected void createFieldEditors() {
		_comboFieldEditor = new HwConfigComboFieldEditor(DEFAULT_ZOOM_PREF_NAME, Messages.HwconfigEditor_LABEL_ZoomPref,
				getZoomvalues(), getFieldEditorParent());
		addField(_comboFieldEditor);
	}

	public void init(IWorkbench workbench) {
		setPreferenceStore(PlatformUI.getPreferenceStore());
		initPreferences(getPreferenceStore());
	}

	/**
	 * Static so the default can be registered on any store without creating the page; it sets only
	 * the default, never the current value.
	 */
	public static void initPreferences(IPreferenceStore preferenceStore) {
		preferenceStore.setDefault(DEFAULT_ZOOM_PREF_NAME, "100%");
	}

	/**
	 * Label and value are the same string, so the stored preference is the visible text; 0.05 *
	 * 100.0 rounds to 5, giving "5%", and 1.25 gives "125%".
	 */
	private String[][] getZoomvalues() {
		String[][] zoomValues = new String[ZOOM_LEVELS.length][2];

		for (int i = 0; i < ZOOM_LEVELS.length; i++) {
			String temp = String.valueOf(ZOOM_LEVELS[i]);

			long zoom = Math.round(ZOOM_LEVELS[i] * 100.0);

			temp = String.valueOf(zoom);
			temp = temp + "%"; // 1.0->100%

			zoomValues[i][0] = temp;
			zoomValues[i][1] = temp;

		}

		return zoomValues;
	}
}
