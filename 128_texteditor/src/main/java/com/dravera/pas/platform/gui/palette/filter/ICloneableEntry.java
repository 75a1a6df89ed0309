package com.dravera.pas.platform.gui.palette.filter;

import org.eclipse.gef.palette.PaletteEntry;

/**
 * A palette entry that can put a copy of itself into another drawer (the favourites).
 */
public interface ICloneableEntry {

	PaletteEntry provideClone();
}
