/*
 * Decides, for an Eclipse property test, whether the selected row in the active diagnostic editor
 * may be edited. It walks from the workbench's active part to the editor's active page, then to
 * that page's table composite and tree viewer, and finally to the data of the first selected row.
 * It returns false when there is no active part, when the editor's active page is not the basic
 * information page, when the first selected row holds no data, or when that row's diagnostic is
 * connected to an interface reported as read-only. In every other case it returns true. The
 * receiver, property, args and expected value are never read.
 */
package com.dravera.pas.diag.ui.aspect.testers;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableComposite;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicHelper;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * Tests if an item in the viewer of the DiagnosticsAspectEditor is
 * sealed.
 * 
 */
public class isSealedTester extends PropertyTester
{

    @Override
    public boolean test(Object receiver, String property, Object[] args, Object expectedValue)
    {
        // Starts as editable. An active part that is not exactly a DiagnosticAspectEditor, an
        // empty selection, and selection data of any other type all leave this at true.
        boolean canEdit = true;
        IWorkbenchPart activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
        if(activePart == null)
        {
            return false;
        }
        
        // This is an exact class comparison, not instanceof. A subclass of DiagnosticAspectEditor
        // is treated like any unrelated part and yields true.
        if (activePart.getClass() == DiagnosticAspectEditor.class)
        {
            DiagnosticAspectEditor diagEditor = (DiagnosticAspectEditor) activePart;
            if(!(diagEditor.getActivePageInstance() instanceof BasicDiagInformationPage))
            {
                return false;
            }
            BasicDiagInformationPage basicDiagPage = (BasicDiagInformationPage) diagEditor.getActivePageInstance();
            DiagnosticTableComposite tableComposite = basicDiagPage.getTableComposite();
            DiagnosticTreeViewer treeViewer = (DiagnosticTreeViewer) tableComposite.getTreeViewer();
            
            // Only the first selected row is inspected. With several rows selected, the other rows
            // never affect the result.
            if (treeViewer.getTree().getSelectionCount() > 0)
            {
                final Object selectionData = treeViewer.getTree().getSelection()[0].getData();
                if(selectionData == null) 
                {
                    return false;
                }
                else  if (selectionData.getClass() == DiagnosticItemImpl.class)
                {
                    DiagnosticItemImpl diagItem = (DiagnosticItemImpl) treeViewer.getTree().getSelection()[0].getData();
                
                    IMInterface imInterface = DiagnosticLogicalAddressUtils.INSTANCE.getIMInterfaceConnectedToDiag(diagItem);
                    // A null interface means no interface is connected to the diagnostic, and the
                    // item then stays editable.
                    if (imInterface != null && DiagnosticLogicHelper.isReadOnly(imInterface))
                    {
                        canEdit = false;
                    }
                }
            }
            
        }


        return canEdit;
    }
    

}
