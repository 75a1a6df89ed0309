/*
 * Plugs the device-specific add and remove favourites actions into the shared palette favourites
 * support. Its static entry points delegate to one shared instance, which builds the context-menu
 * actions through the inherited contributeExtendedActions. Its two overridden factory methods
 * return the device actions, so adding or removing a favourite acts on every entry of the same
 * configuration file.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.part.favorites;

import com.dravera.pas.platform.gui.palette.favourites.FavouritesUtil;

import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;

public class DeviceFavouritesUtil extends FavouritesUtil {

    /**
     * A single stateless instance serves both static entry points.
     */
    private static final DeviceFavouritesUtil INSTANCE = new DeviceFavouritesUtil();

	public static void contributeActions(IMenuManager manager, PaletteViewer paletteViewer){
		INSTANCE.contributeExtendedActions(manager, paletteViewer);
	}

	public static void contributeActions(IMenuManager manager, PaletteViewer paletteViewer,
                                         String paletteDrawerId){
		// This overload passes the drawer id through unchanged, for menus tied to one drawer.
		INSTANCE.contributeExtendedActions(manager, paletteViewer, paletteDrawerId);
	}

    @Override
	protected IAction createAddToFavouritesAction(PaletteDrawer favouritesDrawer, int index,
                                                  PaletteEntry paletteEntry) {
        return new DeviceAddToFavouritesAction(favouritesDrawer, index, paletteEntry);
    }

    @Override
	protected IAction createRemoveFromFavouritesAction(PaletteDrawer favouritesDrawer,
			PaletteEntry paletteEntry) {
		return new DeviceRemoveFromFavouritesAction(favouritesDrawer, paletteEntry);
	}
}
