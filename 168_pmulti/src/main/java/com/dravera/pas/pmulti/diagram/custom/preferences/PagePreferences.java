package com.dravera.pas.pmulti.diagram.custom.preferences;

import org.eclipse.jface.preference.IPreferenceStore;

import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;

/**
 * The page size (rows and columns) and zoom of a new page, kept in the editor's preference store
 * under the keys of PMultiPreferencePage, and the zoom levels the editors offer.
 */
public class PagePreferences {

	/** The zoom levels the editors offer, as factors. */
	public static final double[] ZOOM_LEVELS = { 0.25, 0.5, 0.75, 1.0, 1.25, 1.5, 2.0, 3.0, 4.0 };

	/** Defaults of a new page, as the model's Page has them. */
	private static final int DEFAULT_ROWS = 24;
	private static final int DEFAULT_COLS = 6;
	private static final double DEFAULT_ZOOM = 1.0;

	public static void initDefaults(IPreferenceStore store) {
		store.setDefault(PMultiPreferencePage.NO_OF_ROWS, DEFAULT_ROWS);
		store.setDefault(PMultiPreferencePage.NO_OF_COLS, DEFAULT_COLS);
		store.setDefault(PMultiPreferencePage.ZOOM_VALUE, DEFAULT_ZOOM);
	}

	private IPreferenceStore getPreferenceStore() {
		return PmultiDiagramEditorPlugin.getInstance().getPreferenceStore();
	}

	public int getDefaultPageRows() {
		return getPreferenceStore().getInt(PMultiPreferencePage.NO_OF_ROWS);
	}

	public int getDefaultPageCols() {
		return getPreferenceStore().getInt(PMultiPreferencePage.NO_OF_COLS);
	}

	/** Sets the rows and columns a new page gets. */
	public void setDefaultPageSize(int rows, int cols) {
		getPreferenceStore().setValue(PMultiPreferencePage.NO_OF_ROWS, rows);
		getPreferenceStore().setValue(PMultiPreferencePage.NO_OF_COLS, cols);
	}
}
