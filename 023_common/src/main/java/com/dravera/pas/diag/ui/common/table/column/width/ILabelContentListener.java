package com.dravera.pas.diag.ui.common.table.column.width;

/**
 * Told of each text a table label provider hands out, for instance to fit a column to its widest
 * text. A listener marked for removal is dropped by the provider at its next text.
 */
public interface ILabelContentListener {

	/**
	 * @param element the row's element
	 * @param columnIndex the column of the text
	 * @param text the text shown
	 */
	void contentProvided(Object element, int columnIndex, String text);

	/**
	 * @return true once the listener wants no more texts
	 */
	boolean isMarkedForRemoval();
}
