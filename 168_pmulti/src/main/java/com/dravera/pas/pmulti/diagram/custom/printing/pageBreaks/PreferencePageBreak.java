/*
 * Supplies the page size for page breaks from the plugin preference store, through one lazily
 * created shared instance.
 */
package com.dravera.pas.pmulti.diagram.custom.printing.pageBreaks;

import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;

import org.eclipse.jface.preference.IPreferenceStore;

public class PreferencePageBreak implements PageBreak {

	public static final String PREFERENCE_MULTI_PAGE_BREAK_WIDTH = "PREFERENCE_MULTI_PAGE_BREAK_WIDTH"; //$NON-NLS-1$
	public static final String PREFERENCE_MULTI_PAGE_BREAK_HEIGHT = "PREFERENCE_MULTI_PAGE_BREAK_HEIGHT"; //$NON-NLS-1$
	private static PreferencePageBreak _pageBreak;
	private IPreferenceStore _preferenceStore;

	/**
	 * On creation, the display properties' page-break width and height are copied into the store,
	 * overwriting any stored values. If the store is null, nothing is copied and _preferenceStore
	 * stays null.
	 */
	private PreferencePageBreak() {
		if (PmultiDiagramEditorPlugin.getInstance().getPreferenceStore() != null) {
			_preferenceStore = PmultiDiagramEditorPlugin.getInstance().getPreferenceStore();
			IDisplayProperties displayProperties = DisplayPropertiesProvider.getInstance().getDisplayProperties();
			_preferenceStore.setValue(PREFERENCE_MULTI_PAGE_BREAK_WIDTH, displayProperties.getPageBreakWidth());
			_preferenceStore.setValue(PREFERENCE_MULTI_PAGE_BREAK_HEIGHT, displayProperties.getPageBreakHeight());
		}
	}

	/**
	 * The first call builds the instance, so the copy into the store happens once per run.
	 */
	public static PreferencePageBreak getInstance() {
		if (_pageBreak == null) {
			_pageBreak = new PreferencePageBreak();
		}
		return _pageBreak;
	}

	/**
	 * Reads the store on every call, so values set after creation are returned.
	 */
	@Override
	public int getPageWidth() {
		return _preferenceStore.getInt(PREFERENCE_MULTI_PAGE_BREAK_WIDTH);
	}

	@Override
	public int getPageHeight() {
		return _preferenceStore.getInt(PREFERENCE_MULTI_PAGE_BREAK_HEIGHT);
	}

}
