/*
 * A menu action that, when run, hands its drawer, index and entry to FavouritesUtil.add, which
 * inserts a copy of the entry into the favourites drawer and saves its id.
 */
package com.dravera.pas.platform.gui.palette.favourites;

import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.jface.action.Action;

/**
 * Adds a palette entry to the favourites drawer.
 */
public class AddToFavouritesAction extends Action {

	protected final PaletteDrawer favouritesDrawer;
	/**
	 * Insert position; FavouritesUtil.add appends at the end when it is negative or greater than
	 * the drawer's child count.
	 */
	protected final int index;
	protected final PaletteEntry paletteEntry;

	public AddToFavouritesAction(PaletteDrawer favouritesDrawer, int index, PaletteEntry paletteEntry) {
		super("Add to Favourites"); //$NON-NLS-1$
		this.favouritesDrawer = favouritesDrawer;
		this.index = index;
		this.paletteEntry = paletteEntry;
	}

	@Override
	public void run() {
		FavouritesUtil.add(favouritesDrawer, index, paletteEntry);
	}
}
