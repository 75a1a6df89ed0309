/*
 * Builds the diagram editor's context menu and trims it to the current selection. Each time the
 * menu opens, buildContextMenu flushes the viewer and, inside an exclusive read on the diagram's
 * editing domain, lets the contribution item service fill the menu. It then empties the menu for a
 * multiple selection, hides it for disabled interfaces or blocks not in edit mode, and adds
 * favourites or power-flow entries for some single selections. The status bar is cleared on every
 * build. A delete action is created with the provider and released in dispose.
 */
package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.palette.favourites.FavouritesUtil;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.figures.DefaultBorderItemFigure;
import com.dravera.pas.pmulti.diagram.custom.figures.InterfacePfValueFigure;
import com.dravera.pas.pmulti.diagram.edit.parts.CompoundBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.ConnectionEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.FunctionBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.SensorBlockEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.ContributionItemService;
import org.eclipse.gmf.runtime.diagram.ui.providers.DiagramContextMenuProvider;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Contributes context menu and its items specific to diagram editor.
 */
public class DiagramEditorContextMenuProvider extends
        DiagramContextMenuProvider {

    /**
     * Workbench part passed to the contribution item service each time the menu is built.
     */
    private final IWorkbenchPart part;

    /**
     * Action that deletes the selected elements.
     */
    private DeleteElementAction deleteAction;

    /**
     * Constructor
     * 
     * @param part
     *            IWorkbenchPart
     * @param viewer
     *            EditPartViewer
     */
    public DiagramEditorContextMenuProvider(final IWorkbenchPart part,
            final EditPartViewer viewer) {

        super(part, viewer);
        this.part = part;
        // The action is created and initialised once per provider, not per menu build.
        this.deleteAction = new DeleteElementAction(part);
        this.deleteAction.init();
    }

    @Override
    public void dispose() {

        // The null check and reset make a second dispose call harmless.
        if (this.deleteAction != null) {
            this.deleteAction.dispose();
            this.deleteAction = null;
        }
        super.dispose();
    }

    @Override
    public void buildContextMenu(final IMenuManager menu) {

        // Flushing first makes the selected edit parts and their children reflect pending viewer
        // updates before they are inspected.
        getViewer().flush();
        try {
            // The editing domain comes from the viewer's root model, which must be an EObject, and
            // all menu work runs in runExclusive on that domain.
            TransactionUtil.getEditingDomain(
                    (EObject) getViewer().getContents().getModel())
                    .runExclusive(new Runnable() {
                                public void run() {
                                    // Items are contributed before any trimming, so the later
                                    // steps can remove them all or hide the whole menu.
                                    ContributionItemService.getInstance()
                                            .contributeToPopupMenu(
                                                    DiagramEditorContextMenuProvider.this,
                                                    part);
                                    boolean containsABEP = false;
                                    boolean containsEP = false;
                                    // Clearing the status bar first keeps a message from an
                                    // earlier build from lingering.
                                    MultiModelUtils.updateStatusBar("", "");
                                    //show statusbar only for AbstractBlock and connection when multi objects are selected
                                    if (getViewer().getSelectedEditParts().size() > 1) {
                                        for (Iterator it = getViewer()
                                                .getSelectedEditParts()
                                                .iterator(); it.hasNext();) {
                                            EditPart editpart = (EditPart) it
                                                    .next();
                                            //check for abstractBlockEditpart
                                            if (editpart instanceof AbstractBlockEditPart) {
                                                containsABEP = true;
                                                //check for AbstractContainerEditpart and Connectioneditpart
                                            } else if (editpart instanceof AbstractContainerEditPart) {
                                                containsEP = true;
                                            } else if (editpart instanceof ConnectionEditPart) {
                                                containsEP = true;
                                            }
                                        }
                                        if (containsABEP && containsEP) {
                                            MultiModelUtils
                                                    .updateStatusBar(
                                                            PASmultiMessages.NO_MENU_AVAILABLE,
                                                            "IMG_OBJS_INFO_TSK");
                                        }
                                        menu.removeAll();
                                        return;
                                    }
                                    //get the selected editpart and call the respective function for set and remove the menu as well as update the status bar.
                                    if (getViewer().getSelectedEditParts()
                                            .size() == 1) {
                                        Object obj = getViewer()
                                                .getSelectedEditParts().get(0);
                                        // For an interface, a disabled figure hides the whole
                                        // menu; an enabled one must be a DefaultBorderItemFigure,
                                        // because the cast is not checked.
                                        if (obj instanceof AbstractInterfaceEditPart) {
                                            if (!((AbstractInterfaceEditPart) obj)
                                                    .getFigure().isEnabled()) {
                                                getViewer().getContextMenu()
                                                        .getMenu()
                                                        .setVisible(false);

                                            } else {
                                                InterfacePfValueFigure pfValueFigure = ((DefaultBorderItemFigure) ((AbstractInterfaceEditPart) obj)
                                                        .getFigure())
                                                        .getPowerflowFigure();
                                                // The power-flow figure may be absent, in which case
                                                // no entries are added.
                                                if (pfValueFigure != null) {
                                                    pfValueFigure.addMenu(menu);
                                                }
                                            }
                                        } else if (obj instanceof AbstractContainerEditPart) {
                                            // Only the container's first child is checked, and
                                            // only when it is a block; other containers keep the
                                            // contributed menu.
                                            if (!((AbstractContainerEditPart) obj)
                                                    .getChildren().isEmpty()
                                                    && ((AbstractContainerEditPart) obj)
                                                            .getChildren()
                                                            .get(0) instanceof AbstractBlockEditPart) {
                                                AbstractBlockEditPart blockEditPart = (AbstractBlockEditPart) ((AbstractContainerEditPart) obj)
                                                        .getChildren().get(0);
                                                // Outside edit mode the SWT menu itself is hidden,
                                                // while its items are left in place.
                                                if (!blockEditPart
                                                        .isEditModeEnabled()) {
                                                    getViewer().getContextMenu()
                                                            .getMenu()
                                                            .setVisible(false);
                                                } else {
                                                    if ((blockEditPart instanceof InputMultiEditPart)
                                                            || blockEditPart instanceof OutputMultiEditPart) {
                                                        // For input and output multi blocks the first child
                                                        // is cast to an interface edit part, so that child
                                                        // must be one; if its figure is disabled, the menu
                                                        // is hidden.
                                                        if (!blockEditPart.getChildren().isEmpty()
                                                                && !((AbstractInterfaceEditPart)blockEditPart
                                                                .getChildren().get(0))
                                                                .getFigure()
                                                                .isEnabled()) {
                                                            getViewer().getContextMenu()
                                                                    .getMenu()
                                                                    .setVisible(
                                                                            false);

                                                        }
                                                    }
                                                }
                                            }

                                        } else if (obj instanceof AbstractBlockEditPart) {
                                            // favourites actions need a palette viewer
                                            if (getViewer().getEditDomain()
                                                    .getPaletteViewer() != null) {
                                                // Favourites are added before the edit mode test, so
                                                // they are added even when the menu is then hidden.
                                                addActionForFavourites(obj);
                                            }
                                            if (!((AbstractBlockEditPart) obj)
                                                    .isEditModeEnabled()) {
                                                getViewer().getContextMenu()
                                                        .getMenu()
                                                        .setVisible(false);
                                            } else {
                                                // This repeats the container branch's test for input
                                                // and output multi blocks, applied to the selected
                                                // block's own first child.
                                                if (((AbstractBlockEditPart) obj instanceof InputMultiEditPart)
                                                        || ((AbstractBlockEditPart) obj instanceof OutputMultiEditPart)) {
                                                    if (((AbstractBlockEditPart) obj).getChildren()
                                                            .size()>0
                                                            && !((AbstractInterfaceEditPart)((AbstractBlockEditPart) obj)
                                                                    .getChildren()
                                                                    .get(0))
                                                                    .getFigure()
                                                                    .isEnabled()) {
                                                        getViewer().getContextMenu()
                                                                .getMenu()
                                                                .setVisible(
                                                                        false);
                                                    }
                                                }
                                            }
                                        }

                                    }

                                }

                                // Only sensor, function and compound blocks get favourites
                                // entries, after a "group.add" separator.
                                private void addActionForFavourites(Object obj) {
                                    if ((obj instanceof SensorBlockEditPart
                                            || obj instanceof FunctionBlockEditPart || obj instanceof CompoundBlockEditPart)) {

                                        AbstractBlockEditPart block = (AbstractBlockEditPart) obj;
                                        menu.add(new Separator(
                                                "group.add"));

                                        // contribute actions for Favorites
                                        StringBuilder blockId = new StringBuilder("multi")
                                                .append(".")
                                                .append((obj instanceof CompoundBlockEditPart) ? "Component"
                                                        : block
                                                                .getAbstractBlock()
                                                                .getTypeId());
                                        FavouritesUtil.contributeActions(
                                                menu,
                                                getViewer()
                                                        .getEditDomain()
                                                        .getPaletteViewer(),
                                                blockId.toString());

                                    }

                                }
                            });
        } catch (Exception e) {
            // Any exception while building is logged through both loggers, and the menu keeps
            // whatever was built before the failure.
            ExceptionLogger.logException(e);
            PmultiDiagramEditorPlugin.getInstance().logError(
                    "Error building context menu", e);
        }
    }

}
