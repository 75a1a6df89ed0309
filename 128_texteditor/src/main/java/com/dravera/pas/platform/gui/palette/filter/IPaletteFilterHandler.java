package com.dravera.pas.platform.gui.palette.filter;

/**
 * Filters the entries of a palette by a text the user types.
 */
public interface IPaletteFilterHandler {

	/** Shows the entries matching the text and hides the others; an empty text shows all. */
	void handleFilter(String filterText);
}
