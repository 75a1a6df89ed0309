package com.dravera.pas.platform.gui.palette.filter;

/**
 * A palette entry that can be hidden for its own reasons (for example another variant); a filter
 * never shows an entry that is not showable.
 */
public interface IShowablePaletteEntry {

	void hidePaletteEntry();

	void showPaletteEntry();

	boolean isShowable();
}
