/*
 * Opens the source editor behind the diagnostic item selected in the diagnostic aspect editor. It
 * can be reached as a command handler through execute and as a window action through run, and both
 * share jumpToSource. jumpToSource walks from the active workbench part to the tree viewer and
 * requires exactly one selected item that has a POU logical address. It then logs the user action
 * and hands the connected interface to openEditor, which picks the editor kind from the address
 * domain.
 */
package com.dravera.pas.diag.ui.aspect.editors.menuactions;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableComposite;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl;
import com.dravera.pas.iec1131.gui.editor.actions.OpenPOUEditorAction;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.custom.edit.part.actions.OpenComponentBlockAction;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;

public class JumpToDiagnosticSourceHandler extends AbstractHandler implements IWorkbenchWindowActionDelegate {

    /**
     * Created on first use by getLogger rather than when the class loads.
     */
    private static Logger logger = null;

    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(JumpToDiagnosticSourceHandler.class);
        }
        return logger;
    }

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
	    jumpToSource();
        return null;
    }

    public void jumpToSource() {
        IWorkbenchPart activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                .getActivePart();
        // The class is compared exactly, so a subclass of DiagnosticAspectEditor or any other
        // active part makes the jump do nothing.
        if (activePart.getClass() == DiagnosticAspectEditor.class) {
            DiagnosticAspectEditor diagEditor = (DiagnosticAspectEditor) activePart;
            // Assumes the editor's active page is the basic information page, because that page is
            // the only route from the editor to its tree viewer.
            BasicDiagInformationPage basicDiagPage = (BasicDiagInformationPage) diagEditor.getActivePageInstance();
            DiagnosticTableComposite tableComposite = basicDiagPage.getTableComposite();
            DiagnosticTreeViewer treeViewer = (DiagnosticTreeViewer) tableComposite.getTreeViewer();
            // With zero or several selected rows nothing happens, because the target must be a
            // single item.
            if (treeViewer.getTree().getSelectionCount() == 1) {
                DiagnosticItemImpl diagItem = (DiagnosticItemImpl) treeViewer.getTree().getSelection()[0].getData();
                // Items without a POU address have no source to open, so they are skipped before
                // anything is logged.
                if (diagItem.getPouLogicalAddress() != null) {
                    getLogger().log(UserActions.USER_ACTION, "Go to source menu is cliked on diagnostic item: " + diagItem);
                    openEditor(DiagnosticLogicalAddressUtils.INSTANCE.getIMInterfaceConnectedToDiag(diagItem),
                            diagItem.getPouLogicalAddress());
                }
            }
        }
    }

    private void openEditor(IMInterface imInterface, Link link) {
        Object openEditor;

        // The link only decides which editor kind opens: IEC 1131 addresses open a POU editor and
        // every other domain opens a component block editor. Both are driven through
        // IDoubleClickOpenEditor with the interface, not with the link.
        if (link.getDomain().equals(Link.Domain.IEC1131)) {
            openEditor = new OpenPOUEditorAction();
        } else {
            openEditor = new OpenComponentBlockAction();
        }

        ((IDoubleClickOpenEditor) openEditor).open(imInterface);
    }

    @Override
    public void init(IWorkbenchWindow window) {
    }

    @Override
    public void run(IAction action) {
        jumpToSource();
    }

    @Override
    public void selectionChanged(IAction action, ISelection selection) {
    }
}
