/*
 * Moves the Properties page's tree selection to the property named in the shared selection cache,
 * but only while the cache marks a go-to action as pending. selectProperty looks first among the
 * top-level items, then among the children of the top-level item whose text equals the cached
 * parent name. setSelectedProperty does the matching and clears the pending flag on a hit, so
 * later calls do nothing.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.sheet;

import com.dravera.pas.device.gui.compare.editor.SelectionDataCache;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;

import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.part.IPage;

public class HwconfigPropertyPageSelectionUtils {


    public static void selectProperty(final IPage page) {

        boolean propertyHit = false;
        if ((page != null) &&
        SelectionDataCache.getInstance().getSelectionData().getIsGoToAction()) {
            // The cast assumes the page's control is a Tree; any other control type throws
            // ClassCastException here.
            Tree propertyTree = (Tree) page.getControl();
            if ((propertyTree != null) && !propertyTree.isDisposed()
                    && propertyTree.isEnabled()) {
                TreeItem[] treeItems = propertyTree.getItems();
                if (treeItems.length > 0) {
                    // Selecting the first item before searching leaves a visible selection even
                    // when no property matches.
                    propertyTree.setSelection(treeItems[0]);
                    propertyHit = setSelectedProperty(treeItems, propertyTree);
                    if (propertyHit) {
                        return;
                    }
                    // Reached only when no top-level item matched; a parent whose children hold no
                    // match leaves the hit false and the loop continues.
                    for (int i = 0; i < treeItems.length; i++) {
                        String treeItemText = treeItems[i].getText();
                        TreeItem[] subItems = treeItems[i].getItems();
                        if (treeItemText
                                .equals(SelectionDataCache.getInstance()
                                        .getSelectionData().getPropertyParent())) {
                            propertyHit = setSelectedProperty(subItems, propertyTree);
                        }
                        if (propertyHit) {
                            break;
                        }
                    }
                    // On a miss the go-to flag stays set, so the next call searches again.
                    if (!propertyHit) {
                        HwconfigDiagramEditorPlugin.getInstance().getLogger()
                                .info("The selected property does not exist in the Properties Section");
                    }
                }
            }
        }
    }

    /** Selects the item matching the cached property; returns whether one was found. */
    private static boolean setSelectedProperty(TreeItem[] treeItems, Tree tree) {
        boolean hit = false;
        // The first exact, case-sensitive text match wins, and a null cached property never
        // matches.
        for (int j = 0; j < treeItems.length; j++) {
            if (treeItems[j].getText().equals(SelectionDataCache.getInstance().getSelectionData().getProperty())) {
                tree.setFocus();
                tree.setSelection(treeItems[j]);
                tree.setEnabled(true);
                SelectionDataCache.getInstance().getSelectionData().setIsGoToAction(false);
                hit = true;
                break;
            }
        }
        return hit;
    }
}
