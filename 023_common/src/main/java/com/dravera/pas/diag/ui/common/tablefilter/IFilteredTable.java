package com.dravera.pas.diag.ui.common.tablefilter;

/**
 * A table whose rows can be filtered by a text typed in a search field.
 */
public interface IFilteredTable {

	/**
	 * Installs the text filter on the table's viewer.
	 */
	void addTextFilter();

	/**
	 * Shows only the rows that contain the text (ignoring case) and refreshes the table.
	 */
	void setTextAndRefresh(String filterText);
}
