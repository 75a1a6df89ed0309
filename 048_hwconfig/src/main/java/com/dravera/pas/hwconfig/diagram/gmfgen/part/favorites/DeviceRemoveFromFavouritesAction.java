/*
 * Removes from the favourites drawer every sibling palette entry that shares the picked entry's
 * configuration file name. This mirrors the device add action, so one device's variant entries are
 * always removed together.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.part.favorites;

import com.dravera.pas.hwconfig.diagram.internal.services.palette.HwconfigDynamicPaletteFactory;
import com.dravera.pas.hwconfig.diagram.internal.services.palette.HwconfigDynamicPaletteFactory.HwconfigPaletteToolEntry;
import com.dravera.pas.platform.gui.palette.favourites.FavouritesUtil;
import com.dravera.pas.platform.gui.palette.favourites.RemoveFromFavouritesAction;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;

public class DeviceRemoveFromFavouritesAction extends RemoveFromFavouritesAction {

	public DeviceRemoveFromFavouritesAction(PaletteDrawer favouritesDrawer, PaletteEntry paletteEntry) {
		super(favouritesDrawer, paletteEntry);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		String fileName = ((HwconfigPaletteToolEntry) paletteEntry).getConfigItem().getFileName();
		// Iterates over a copy, so the loop does not depend on the parent's child list staying
		// unchanged while favourites are removed.
		List<HwconfigDynamicPaletteFactory.HwconfigPaletteToolEntry> children = new ArrayList<>(((HwconfigPaletteToolEntry) paletteEntry)
                .getParent().getChildren());
		for (HwconfigDynamicPaletteFactory.HwconfigPaletteToolEntry child : children) {
			if (child.getConfigItem().getFileName().equals(fileName)) {
				// Removal is by entry id; each matching sibling is removed separately.
				FavouritesUtil.remove(favouritesDrawer, child == null ? null : child.getId());
			}
		}
	}
}
