/*
 * Hides the execution order on the diagram. `run` locates a diagram editor, preferring
 * `PmultiDiagramEditor` and falling back to `PmultiPfDiagramEditor`. When that editor shows a page
 * whose project is active, it clears the inter-resource interface filters, stores "FALSE" under
 * the "SHOWEXEORDER" preference and refreshes the multi editors. The logger and the radio-button
 * style come from `ExecutionOrderActionDelegate` through the super constructor. `isEnabled`
 * reports false only when a page is open and its project is inactive.
 */
package com.dravera.pas.pmulti.diagram.custom.converter.il.actions;

import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class ClearExecutionOrderActionDelegate extends ExecutionOrderActionDelegate {

	public ClearExecutionOrderActionDelegate(String type){
		super(type);
	}

	@Override
	public void run() {
	    DiagramDocumentEditor pmde = null;
	    DiagramDocumentEditor diagramDocumentEditor = null;
          
        // Short-circuiting means `pmde` is reassigned from the Pf editor only when the standard
        // editor is null or has no diagram edit part. Whichever editor passes the test is the one
        // used below.
        if (((pmde = PmultiDiagramEditor.getCurrent()) != null && pmde.getDiagramEditPart() != null) || 
                ((pmde = PmultiPfDiagramEditor.getCurrent()) != null && pmde.getDiagramEditPart() != null)) {
            diagramDocumentEditor = pmde;
        } else {
            return;
        }

        DiagramEditPart diagramEP = diagramDocumentEditor.getDiagramEditPart();
        if (diagramEP == null) {
            return;
        }
        
        // Diagrams that are not pages fall through silently, with no dialog and no preference
        // change.
        if (diagramEP instanceof PageEditPart) {
        	PageEditPart pep = (PageEditPart) diagramEP;
    		Page page = (Page) pep.getNotationView().getElement();
    		getLogger().log(UserActions.USER_ACTION, "Hiding the execution order for " + page);

    		// For an inactive project the user sees an information dialog and the stored
    		// preference keeps its old value.
    		if (!page.getProject().isActive()) {
    			MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
    					PASmultiMessages.ExecutionOrder_Title,
    					PASmultiMessages.ExecutionOrder_Project_Must_Be_Active);
    			return;
    		}			
          	// Filters are cleared and the preference is written before the refresh, so the
          	// refreshed editors read the new "FALSE" value.
          	PmultiGUIUtil.clearInterResourceInterfaceFilters();
    		PlatformUI.getPreferenceStore().putValue("SHOWEXEORDER", "FALSE");
    		PmultiGUIUtil.refreshMultiEditors();
        }

	}

	@Override
	public boolean isEnabled() {
        PmultiDiagramEditor pmde = null;
        DiagramEditPart diagramEP = null;
        DiagramDocumentEditor diagramDocumentEditor = null;
        // Only the editor returned by `PmultiGUIUtil` is checked here. Without that editor and a
        // multi page edit part, the action stays enabled by default.
        if ((pmde = PmultiGUIUtil.getPmultiDiagramEditor()) != null && PmultiGUIUtil.getMultiPageEditPart(pmde) != null) {
        	diagramDocumentEditor = pmde;
        } else {
    		return true;
        }
        diagramEP = diagramDocumentEditor.getDiagramEditPart();
        // A diagram that is not a page also leaves the action enabled, so the project state can
        // only disable it for pages.
        if(diagramEP != null && diagramEP instanceof PageEditPart) {
        	PageEditPart pep = (PageEditPart) diagramEP;
    		Page page = (Page) pep.getNotationView().getElement();
    		return page.getProject().isActive();
        }else {
        	return true;
        }
	}
	
}
