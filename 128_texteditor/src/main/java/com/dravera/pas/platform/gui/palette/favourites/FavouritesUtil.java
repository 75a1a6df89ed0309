package com.dravera.pas.platform.gui.palette.favourites;

import com.dravera.pas.platform.gui.palette.filter.ICloneableEntry;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Platform;
import org.eclipse.gef.EditPart;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.palette.PaletteViewer;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;

/**
 * The favourites drawer of the diagram palettes: the user adds palette entries to it from the
 * palette's context menu and removes them again. The ids of the favourites are kept in the
 * workspace preferences, so every palette shows them.
 */
public class FavouritesUtil {

	/** Id of the favourites drawer in a palette root. */
	public static final String FAVOURITES_DRAWER_ID = "com.dravera.pas.platform.gui.palette.favourites"; //$NON-NLS-1$

	/** Label of the favourites drawer. */
	public static final String FAVOURITES_DRAWER_LABEL = "Favourites"; //$NON-NLS-1$

	private static final String PREFERENCE_NODE = "com.dravera.pas.platform.gui.texteditor"; //$NON-NLS-1$
	private static final String PREFERENCE_KEY = "paletteFavourites"; //$NON-NLS-1$

	private static Set<String> favouriteIds;

	/** @return whether the palette entry of this id is a favourite */
	public static boolean isFavourite(String id) {
		return id != null && getFavouriteIds().contains(id);
	}

	/**
	 * Adds a copy of the entry at the index of the favourites drawer (at its end when the index is out
	 * of range) and keeps its id as a favourite. An entry already there is not added again.
	 */
	public static void add(PaletteDrawer favouritesDrawer, int index, PaletteEntry paletteEntry) {
		if (paletteEntry == null || findChild(favouritesDrawer, paletteEntry.getId()) != null) {
			return;
		}
		PaletteEntry favourite = paletteEntry instanceof ICloneableEntry ? ((ICloneableEntry) paletteEntry).provideClone() : paletteEntry;
		if (index < 0 || index > favouritesDrawer.getChildren().size()) {
			favouritesDrawer.add(favourite);
		} else {
			favouritesDrawer.add(index, favourite);
		}
		getFavouriteIds().add(paletteEntry.getId());
		save();
	}

	/** Removes the entry of this id from the favourites drawer and from the favourites. */
	public static void remove(PaletteDrawer favouritesDrawer, String id) {
		PaletteEntry child = findChild(favouritesDrawer, id);
		if (child != null) {
			favouritesDrawer.remove(child);
		}
		if (id != null && getFavouriteIds().remove(id)) {
			save();
		}
	}

	/**
	 * Adds the favourites drawer to the palette root, holding copies of the root's entries that are
	 * favourites.
	 */
	public static PaletteDrawer createFavouritesDrawer(PaletteRoot paletteRoot) {
		PaletteDrawer drawer = new PaletteDrawer(FAVOURITES_DRAWER_LABEL);
		drawer.setId(FAVOURITES_DRAWER_ID);
		List<PaletteEntry> entries = new ArrayList<PaletteEntry>();
		collectFavourites(paletteRoot, entries);
		for (PaletteEntry entry : entries) {
			drawer.add(entry instanceof ICloneableEntry ? ((ICloneableEntry) entry).provideClone() : entry);
		}
		paletteRoot.add(drawer);
		return drawer;
	}

	/** Adds to the palette's context menu the favourites action for the selected entry. */
	public void contributeExtendedActions(IMenuManager manager, PaletteViewer paletteViewer) {
		contributeExtendedActions(manager, paletteViewer, null);
	}

	/**
	 * Adds to the palette's context menu the favourites action for the selected entry: remove when it
	 * is in the favourites drawer, add when it is no favourite yet. With a drawer id, only entries of
	 * that drawer (or of the favourites drawer) get an action.
	 */
	public void contributeExtendedActions(IMenuManager manager, PaletteViewer paletteViewer, String paletteDrawerId) {
		PaletteEntry entry = getSelectedEntry(paletteViewer);
		PaletteDrawer favouritesDrawer = paletteViewer.getPaletteRoot() == null ? null
				: (PaletteDrawer) findChild(paletteViewer.getPaletteRoot(), FAVOURITES_DRAWER_ID);
		if (entry == null || favouritesDrawer == null || entry instanceof PaletteContainer) {
			return;
		}
		if (entry.getParent() == favouritesDrawer) {
			manager.add(createRemoveFromFavouritesAction(favouritesDrawer, entry));
		} else if (!isFavourite(entry.getId())
				&& (paletteDrawerId == null || (entry.getParent() != null && paletteDrawerId.equals(entry.getParent().getId())))) {
			manager.add(createAddToFavouritesAction(favouritesDrawer, favouritesDrawer.getChildren().size(), entry));
		}
	}

	/**
	 * Adds to a menu (the context menu of a diagram element) the favourites action for the palette
	 * entry of this id: remove when it is a favourite, add when the palette holds it and it is none.
	 */
	public static void contributeActions(IMenuManager manager, PaletteViewer paletteViewer, String paletteEntryId) {
		PaletteRoot root = paletteViewer == null ? null : paletteViewer.getPaletteRoot();
		PaletteEntry drawer = root == null ? null : findChild(root, FAVOURITES_DRAWER_ID);
		if (!(drawer instanceof PaletteDrawer)) {
			return;
		}
		PaletteDrawer favouritesDrawer = (PaletteDrawer) drawer;
		PaletteEntry favourite = findChild(favouritesDrawer, paletteEntryId);
		if (favourite != null) {
			manager.add(new RemoveFromFavouritesAction(favouritesDrawer, favourite));
		} else {
			PaletteEntry entry = findEntry(root, paletteEntryId);
			if (entry != null && !isFavourite(paletteEntryId)) {
				manager.add(new AddToFavouritesAction(favouritesDrawer, favouritesDrawer.getChildren().size(), entry));
			}
		}
	}

	private static PaletteEntry findEntry(PaletteContainer container, String id) {
		for (Object child : container.getChildren()) {
			if (child instanceof PaletteContainer) {
				PaletteEntry entry = findEntry((PaletteContainer) child, id);
				if (entry != null) {
					return entry;
				}
			} else if (child instanceof PaletteEntry && id != null && id.equals(((PaletteEntry) child).getId())) {
				return (PaletteEntry) child;
			}
		}
		return null;
	}

	protected IAction createAddToFavouritesAction(PaletteDrawer favouritesDrawer, int index, PaletteEntry paletteEntry) {
		return new AddToFavouritesAction(favouritesDrawer, index, paletteEntry);
	}

	protected IAction createRemoveFromFavouritesAction(PaletteDrawer favouritesDrawer, PaletteEntry paletteEntry) {
		return new RemoveFromFavouritesAction(favouritesDrawer, paletteEntry);
	}

	private static PaletteEntry getSelectedEntry(PaletteViewer paletteViewer) {
		List<?> selection = paletteViewer.getSelectedEditParts();
		if (selection.size() == 1 && selection.get(0) instanceof EditPart) {
			Object model = ((EditPart) selection.get(0)).getModel();
			return model instanceof PaletteEntry ? (PaletteEntry) model : null;
		}
		return null;
	}

	private static PaletteEntry findChild(PaletteContainer container, String id) {
		for (Object child : container.getChildren()) {
			if (child instanceof PaletteEntry && id != null && id.equals(((PaletteEntry) child).getId())) {
				return (PaletteEntry) child;
			}
		}
		return null;
	}

	private static void collectFavourites(PaletteContainer container, List<PaletteEntry> entries) {
		for (Object child : container.getChildren()) {
			if (child instanceof PaletteContainer) {
				collectFavourites((PaletteContainer) child, entries);
			} else if (child instanceof PaletteEntry && isFavourite(((PaletteEntry) child).getId())) {
				entries.add((PaletteEntry) child);
			}
		}
	}

	private static synchronized Set<String> getFavouriteIds() {
		if (favouriteIds == null) {
			favouriteIds = new LinkedHashSet<String>();
			IEclipsePreferences node = preferences();
			String stored = node == null ? "" : node.get(PREFERENCE_KEY, ""); //$NON-NLS-1$
			for (String id : stored.split("\n")) { //$NON-NLS-1$
				if (!id.isEmpty()) {
					favouriteIds.add(id);
				}
			}
		}
		return favouriteIds;
	}

	private static void save() {
		IEclipsePreferences node = preferences();
		if (node != null) {
			node.put(PREFERENCE_KEY, String.join("\n", getFavouriteIds())); //$NON-NLS-1$
		}
	}

	/** @return the workspace preferences of the favourites, or null outside the running platform */
	private static IEclipsePreferences preferences() {
		return Platform.isRunning() ? InstanceScope.INSTANCE.getNode(PREFERENCE_NODE) : null;
	}
}
