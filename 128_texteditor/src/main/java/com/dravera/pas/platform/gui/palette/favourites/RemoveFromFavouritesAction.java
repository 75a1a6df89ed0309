/*
 * A menu action that, when run, asks FavouritesUtil to take the entry with this palette entry's id
 * out of the given favourites drawer.
 */
package com.dravera.pas.platform.gui.palette.favourites;

import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.jface.action.Action;

/**
 * Removes a palette entry from the favourites drawer.
 */
public class RemoveFromFavouritesAction extends Action {

	protected final PaletteDrawer favouritesDrawer;
	protected final PaletteEntry paletteEntry;

	public RemoveFromFavouritesAction(PaletteDrawer favouritesDrawer, PaletteEntry paletteEntry) {
		super("Remove from Favourites"); //$NON-NLS-1$
		this.favouritesDrawer = favouritesDrawer;
		this.paletteEntry = paletteEntry;
	}

	@Override
	public void run() {
		// Only the id is passed, so the entry is found by id rather than by the entry object
		// itself.
		FavouritesUtil.remove(favouritesDrawer, paletteEntry.getId());
	}
}
