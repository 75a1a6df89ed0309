/*
 * Reacts to the cleanup-items-with-errors platform event by tidying the multi model on the UI
 * thread and then refreshing the views that show it. Connections lacking an end are removed first,
 * then invalid blocks, and the pages both removers report are saved and validated again. The
 * instance tree of the active project is rebuilt. The property sheet's selection is cleared and
 * then set again from the workbench, and last the open multi editors and the project viewer are
 * refreshed.
 */
package com.dravera.pas.pmulti.diagram.gui.refactoring.actions;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.logic.connections.ConnectionValidationManager;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.types.util.InvalidBlockRemover;
import com.dravera.pas.pmulti.pmultiModel.types.util.InvalidConnectionsRemover;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

@SuppressWarnings("restriction")
public class TidyUpMultiErrors implements IPasEventListener {

    /**
     * Any event whose type differs from the cleanup type is ignored and nothing runs for it.
     */
    public void handleEvent(IPasEvent event) {
        if ("com.dravera.pas.platform.logic.cleanupitemswitherrors".equals(event.getType())) {
            // syncExec runs the work on the display thread and blocks the caller until it ends.
            // The tree, property sheet and viewers are therefore touched from the thread that owns
            // them, and all cleanup is finished when handleEvent returns.
            Display.getDefault().syncExec(new Runnable() {
                @Override
                public void run() {
                    // Pages from both removers go into one plain list without merging, so a page
                    // reported by both is saved and validated once per entry.
                    final List<Page> pages = new ArrayList<Page>();
                    // now remove connection with missing source or destination
                    InvalidConnectionsRemover icr = new InvalidConnectionsRemover(ConnectionValidationManager.getSoleInstance());
                    pages.addAll(icr.removeMissingConnections());
                    // now remove invalid blocks
                    pages.addAll(InvalidBlockRemover.removeInvalidBlocks());
                    PmultiGUIUtil.savePagesContainingInstances(pages);
                    for (Page page : pages) {
                        MultiLiveValidator.getSoleInstance().performLiveValidation(page);
                    }
                    // must update the tree since names of instances may have changed
                    Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
                    MultiInstanceController.getInstance(project).refreshTree();
                    // now unselect the element if it is referenced in the properties page
                    PmultiDiagramEditor editor = PmultiDiagramEditor.getCurrent();
                    TabbedPropertySheetPage activePropertySheet = PageUpdater.getActivePropertySheet();
                    // Both the current diagram editor and an active property sheet are needed; if
                    // either is missing, the selection steps are skipped and only the refreshes
                    // below run.
                    if (editor != null && activePropertySheet != null) {
                        // fire a selection change event
                        activePropertySheet.selectionChanged(editor, new StructuredSelection());
                        // now try again with the proper current selection
                        IWorkbench workbench = PmultiDiagramEditorPlugin.getInstance().getWorkbench();
                        // The active window can be null, for example when no workbench window has
                        // focus. In that case the single open window is used if exactly one
                        // exists, and with several no window is chosen.
                        IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
                        if (workbenchWindow == null) {
                            if (PlatformUI.getWorkbench().getWorkbenchWindowCount() == 1) {
                                workbenchWindow = PlatformUI.getWorkbench().getWorkbenchWindows()[0];
                            }
                        }
                        // A missing window, selection service or selection yields null, and then
                        // the sheet keeps the empty selection it was given above.
                        ISelectionService sservice = workbenchWindow == null ? null : workbenchWindow.getSelectionService();
                        ISelection selection = sservice == null ? null : sservice.getSelection();
                        if (selection != null) {
                            // fire a selection change event
                            activePropertySheet.selectionChanged(editor, selection);
                        }
                    }
                    // Editors and the project viewer are refreshed last, after the model, the tree
                    // and the property sheet have been updated.
                    PmultiGUIUtil.refreshMultiEditors();
                    ProjectViewManager.refreshViewer();
                }
            });
        }
    }
}
