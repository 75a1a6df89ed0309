/*
 * Starts in-place renaming of the first selected row in the diagnostic aspect editor's tree when
 * the active part is exactly a DiagnosticAspectEditor. It resolves the tree viewer through the
 * active page and the table composite. The cell modifier then accepts an edit of the diagnostic
 * column for just this request.
 */
package com.dravera.pas.diag.ui.aspect.editors.menuactions;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableCellModifier;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableComposite;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class RenameDiagnosticHandler extends AbstractHandler {

    /**
     * Overwritten on every execute from the currently active editor and not updated anywhere else.
     */
    private DiagnosticTreeViewer _treeViewer;
    /**
     * Column index passed to editElement; 0 selects the first column.
     */
    private static int diagnosticColumn = 0;

    private static Logger logger = null;

    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(RenameDiagnosticHandler.class);
        }
        return logger;
    }

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {

        IWorkbenchPart activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                .getActivePart();
        if (activePart.getClass() == DiagnosticAspectEditor.class) {
            DiagnosticAspectEditor diagEditor = (DiagnosticAspectEditor) activePart;
            BasicDiagInformationPage basicDiagPage = (BasicDiagInformationPage) diagEditor.getActivePageInstance();
            DiagnosticTableComposite tableComposite = basicDiagPage.getTableComposite();
            _treeViewer = (DiagnosticTreeViewer) tableComposite.getTreeViewer();
            DiagnosticTableCellModifier modifier = (DiagnosticTableCellModifier) _treeViewer.getCellModifier();

            TreeItem[] selection = _treeViewer.getTree().getSelection();
            // With several rows selected only the first is renamed; with none, item stays null and
            // no edit starts.
            TreeItem item = selection.length > 0 ? selection[0] : null;

            getLogger().log(UserActions.USER_ACTION, "Renaming Diagnostic item " + item);

            if (item != null) {
                // Editing is switched on just around editElement and off again right after it, so
                // the modifier's flag is true only while this command opens the editor.
                modifier.setEditingEnabled(true);
                _treeViewer.editElement(item.getData(), diagnosticColumn);
                modifier.setEditingEnabled(false);
            }
        }

        return null;
    }
}
