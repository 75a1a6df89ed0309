package com.dravera.pas.iec1131.gui.editor.ld.palette;

import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderBlock;
import com.dravera.pas.iec1131.logic.library.LibraryElementIconUtils;
import com.dravera.pas.iec1131.logic.library.IconPair;
import com.dravera.pas.librarymanagement.ILibraryManagementListener;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Optional;
import java.util.function.BiFunction;

import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.palette.PaletteRoot;

/**
 * Handles adding and removing of user defined library blocks to the Palette.
 */
public class LDPaletteLibraryListener extends ILibraryManagementListener.Stub {
	/**
	 * Stays null until setProject is called; both callbacks do nothing until then.
	 */
	private IPasProject _pasProject;
	private PaletteRoot _paletteRoot;
	private BiFunction<IPasProject, String, Boolean> _isPresentInLibraryProvider;

	/**
	 * @param isPresentInLibraryProvider
	 *            A specific check is performed whenever an element is removed from the user library to find out whether the block should be
	 *            removed from the palette or remain in palette. This Bifunction checks if the block is present in standard or user libraries.
	 */
	public LDPaletteLibraryListener(final PaletteRoot paletteRoot, final BiFunction<IPasProject, String, Boolean> isPresentInLibraryProvider) {
		_paletteRoot = paletteRoot;
		_isPresentInLibraryProvider = isPresentInLibraryProvider;
	}

	@Override
	public void elementAdded(final Library library, final LibraryElement element) {
		if (_pasProject == null) {
			return;
		}

		final PaletteDrawer userLibraryDrawer = getUserLibraryDrawer();
		// Names are compared in lower case, so an element differing only in case from an existing
		// entry is not added twice.
		if ((userLibraryDrawer != null) && !alreadyContains(userLibraryDrawer, element.getElementName().toLowerCase())) {
			final String libElementLocation = LadderElementsCreationFactory.getLibElementLocation(element);
			final LadderBlock.LibElemGroup elemGroup = LadderBlock.LibElemGroup.getLibElemGroup(libElementLocation);
			// Only elements whose location maps to the user defined group are added; anything else
			// is ignored.
			if (elemGroup == LadderBlock.LibElemGroup.USER_DEFINED_BLOCKS) {
				final LadderBlock userLibBlock = new LadderBlock(_pasProject, element.getElementName(), LadderBlock.LibElemGroup.USER_DEFINED_BLOCKS);
				final IconPair iconPair = LibraryElementIconUtils.get(_pasProject, element.getElementName());
				// Without an icon pair the block keeps its default icons.
				if (iconPair != null) {
					userLibBlock.setSmallIcon(iconPair.getSmallIcon());
					userLibBlock.setLargeIcon(iconPair.getLargeIcon());
				}
				final PaletteObject paletteEntry = new PaletteObject(userLibBlock, _pasProject);
				userLibraryDrawer.add(paletteEntry);
			}
		}
	}

	@Override
	public void elementRemoved(final Library library, final LibraryElement element) {
		if (_pasProject == null) {
			return;
		}

		final PaletteDrawer userLibraryDrawer = getUserLibraryDrawer();
		final String elementName = element.getElementName().toLowerCase();
		// Nothing happens when the drawer is missing or has no entry with this name, ignoring
		// case.
		if ((userLibraryDrawer != null) && alreadyContains(userLibraryDrawer, elementName)) {
			// If an element is removed from user library and if it is present in Standard library or in any other project, it should not be removed
			// from palette.
			final boolean isPresentInSystemOrProjectLibrary = _isPresentInLibraryProvider.apply(_pasProject, element.getElementName());
			if (!isPresentInSystemOrProjectLibrary) {
				// Only the first entry whose label matches, ignoring case, is removed.
				final Optional<PaletteEntry> paletteEntryOptional = userLibraryDrawer.getChildren().stream()
						.filter(c -> (c instanceof PaletteEntry) && ((PaletteEntry) c).getLabel().toLowerCase().equals(elementName)).map(c -> (PaletteEntry) c).findFirst();
				paletteEntryOptional.ifPresent(entry -> ((PaletteContainer) userLibraryDrawer).remove(entry));
			}

		}

	}

	/**
	 * The drawer is found by exact label match against the user defined blocks message. Returns
	 * null when the palette has no such drawer.
	 */
	private PaletteDrawer getUserLibraryDrawer() {
		final Optional<PaletteDrawer> userLibraryDrawerOptional = _paletteRoot.getChildren().stream()
				.filter(c -> (c instanceof PaletteDrawer) && ((PaletteDrawer) c).getLabel().equals(ResourceMessages.UserDefined_Blocks)).map(c -> (PaletteDrawer) c).findFirst();
		return userLibraryDrawerOptional.orElse(null);
	}

	/**
	 * The name passed in must already be lower case; only the entry labels are lowered before
	 * comparing.
	 */
	private boolean alreadyContains(final PaletteDrawer drawer, final String elementName) {
		return drawer.getChildren().stream().anyMatch(c -> (c instanceof PaletteEntry) && ((PaletteEntry) c).getLabel().toLowerCase().equals(elementName));
	}

	void setProject(final IPasProject pasProject) {
		_pasProject = pasProject;
	}

}
