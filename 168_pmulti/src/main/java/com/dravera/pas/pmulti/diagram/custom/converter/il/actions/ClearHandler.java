/*
 * A command handler that clears the calculated execution order of the page shown in the active
 * multi diagram editor. It then refreshes the multi editors and the show/hide execution order menu
 * elements. execute and isEnabled find the page the same way. isEnabled returns false only when
 * the page's project is inactive, while execute shows a message in that case instead.
 * updateElement checks this command whenever no order has been calculated yet.
 */
package com.dravera.pas.pmulti.diagram.custom.converter.il.actions;

import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.menus.UIElement;

public class ClearHandler extends AbstractHandler implements IElementUpdater {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
			PmultiDiagramEditor pmde = null;
			//check if a PMulti editor is active
			if ( ( pmde = PmultiGUIUtil.getPmultiDiagramEditor()) == null) return null;
			// check if the editor root is diagram containing a page
			if(PmultiGUIUtil.getMultiPageEditPart(pmde) == null) return null;

			// Editors whose root edit part is not a PageEditPart fall through and nothing is
			// cleared.
			DiagramEditPart diagramEP = pmde.getDiagramEditPart();

			if((diagramEP != null) &&(diagramEP instanceof PageEditPart)){
				
				PageEditPart pep = (PageEditPart)diagramEP;
				final Page page = (Page)pep.getNotationView().getElement();
				if(!page.getProject().isActive()) {
					MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
							"Execution order", "The project must be active.");
					return null;
				}
								
				// The reset acts on the static current page edit part, not on pep directly.
				PageEditPart.getCurrent().resetExecutionSeqNum();
				PmultiGUIUtil.refreshMultiEditors();
				// Refreshing both command ids makes their handlers' updateElement run again, so
				// the checked state of the toggles follows the reset.
				ICommandService service = HandlerUtil.getActiveWorkbenchWindowChecked(event).getService(ICommandService.class);
				service.refreshElements("com.dravera.pas.pmulti.diagram.hideexeorder", null);
				service.refreshElements("com.dravera.pas.pmulti.diagram.showexeorder", null);
			}
			return null;
		
	}

	@Override
	public void updateElement(UIElement element, Map parameters) {
		 // The checked state is the inverse of ExecutionOrderHandler's, so the two menu entries
		 // behave as a pair. It needs a current page edit part.
		 element.setChecked(!PageEditPart.getCurrent().isExecutionSeqNumCalculatedAlready());
	}
	
	@Override
	public boolean isEnabled() {
		// With no editor or no page the command stays enabled; only an inactive project disables
		// it.
		PmultiDiagramEditor pmde = null;
		//check if a PMulti editor is active
				if ( ( pmde = PmultiGUIUtil.getPmultiDiagramEditor()) == null) return true;
				// check if the editor root is diagram containing a page
				if(PmultiGUIUtil.getMultiPageEditPart(pmde) == null) return true;
				DiagramEditPart diagramEP = pmde.getDiagramEditPart();

				if((diagramEP != null) &&(diagramEP instanceof PageEditPart)){
					
					PageEditPart pep = (PageEditPart)diagramEP;
					final Page page = (Page)pep.getNotationView().getElement();
					if(!page.getProject().isActive()) {
						return false;
					}
				}
		return true;
		
	}

}
