/*
 * Adds a device tool entry to the favourites drawer, together with every sibling entry built from
 * the same configuration file, and then updates which favourites are visible. The action works on
 * the entry the user picked and on its parent's children. It also records which variant the added
 * entries belong to. If the active editor is the multi-page hardware configuration editor,
 * favourites of any other variant are hidden and the palette filter is refreshed.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.part.favorites;

import com.dravera.pas.hwconfig.config.VariantType;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditor;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigPaletteFilter;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.diagram.internal.services.palette.HwconfigDynamicPaletteFactory;
import com.dravera.pas.hwconfig.diagram.internal.services.palette.HwconfigDynamicPaletteFactory.HwconfigPaletteToolEntry;
import com.dravera.pas.platform.gui.palette.favourites.AddToFavouritesAction;
import com.dravera.pas.platform.gui.palette.favourites.FavouritesUtil;
import com.dravera.pas.platform.gui.palette.filter.IPaletteFilterHandler;
import com.dravera.pas.platform.gui.palette.filter.SliderPaletteWithFilterEditPart;

import java.util.Collections;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class DeviceAddToFavouritesAction extends AddToFavouritesAction {

	public DeviceAddToFavouritesAction(PaletteDrawer favouritesDrawer, int index, PaletteEntry paletteEntry) {
		super(favouritesDrawer, index, paletteEntry);
	}

	@Override
	public void run() {
		// The cast assumes the action was created for a HwconfigPaletteToolEntry; the file name is
		// the key that groups variant entries of one device.
		String fileName = ((HwconfigPaletteToolEntry) paletteEntry).getConfigItem().getFileName();
		List<HwconfigDynamicPaletteFactory.HwconfigPaletteToolEntry> children = ((HwconfigPaletteToolEntry) paletteEntry)
						.getParent().getChildren();
		// Stays DEFAULT_VARIANT unless a matching child is showable; if several are, the last one
		// in the parent's order wins.
		VariantType variant = VariantType.DEFAULT_VARIANT;
		for (HwconfigDynamicPaletteFactory.HwconfigPaletteToolEntry child : children) {
			if (child.getConfigItem().getFileName().equals(fileName)) {
				FavouritesUtil.add(favouritesDrawer, index, child);
                if (child.isShowable()) {
                    variant = child.getVariant();
                }
			}
		}
		// Sorts the drawer's child list in place after the insertions, which relies on those
		// entries being mutually comparable.
		Collections.sort(favouritesDrawer.getChildren());

        IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
        // Any other active editor gets the new favourites but no visibility update.
        if(editor instanceof HwconfigMultiPageEditor){
            HwconfigDiagramEditor hardwareDeviceEditor = ((HwconfigMultiPageEditor) editor).getHardwareDeviceEditor();
            hideFavsOfDifferentVariants(hardwareDeviceEditor, variant);
        }
	}

    /**
     * Walks every drawer of the palette root and toggles only entries that FavouritesUtil reports
     * as favourites: those of the given variant are shown and all others are hidden. Each
     * favourite found is cast to HwconfigPaletteToolEntry.
     */
    private void hideFavsOfDifferentVariants(final HwconfigDiagramEditor sourceEditor, final VariantType variant) {
        List<?> children = sourceEditor.getPaletteViewer().getPaletteRoot().getChildren();
        for (Object child : children) {
            if (child instanceof PaletteDrawer) {

                PaletteDrawer drawers = (PaletteDrawer) child;
                List<?> contents = drawers.getChildren();
                for (Object drawerEntry : contents) {
                    if (drawerEntry instanceof PaletteEntry) {
                        if (FavouritesUtil.isFavourite(((PaletteEntry) drawerEntry).getId())) {
                            if (((HwconfigPaletteToolEntry) drawerEntry).getVariant() != variant) {
                                ((HwconfigPaletteToolEntry) drawerEntry).hidePaletteEntry();
                            }else{
                                ((HwconfigPaletteToolEntry) drawerEntry).showPaletteEntry();
                            }
                        }
                    }
                }
            }
        }
		// The filter is refreshed only when the palette contents part is a
		// SliderPaletteWithFilterEditPart whose handler is a HwconfigPaletteFilter, so that the
		// filtered view reflects the changed visibility.
		final EditPart sliderWithFilterEditPart = sourceEditor.getPaletteViewer().getRootEditPart().getContents();
		if(sliderWithFilterEditPart instanceof SliderPaletteWithFilterEditPart){
			final IPaletteFilterHandler filterHandler = ((SliderPaletteWithFilterEditPart) sliderWithFilterEditPart).getPaletteFilterHandler();
			if(filterHandler instanceof HwconfigPaletteFilter){
				((HwconfigPaletteFilter) filterHandler).refreshFilter();
			}
		}
    }
}
