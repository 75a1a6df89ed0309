package com.dravera.pas.device.gui.compare.editor;

/**
 * Holds the one {@link SelectionData} the compare editor's "go to" leaves for the editor it opens.
 */
public final class SelectionDataCache {

	private static final SelectionDataCache INSTANCE = new SelectionDataCache();

	private final SelectionData selectionData = new SelectionData();

	private SelectionDataCache() {
	}

	public static SelectionDataCache getInstance() {
		return INSTANCE;
	}

	public SelectionData getSelectionData() {
		return selectionData;
	}
}
