package com.dravera.pas.pmulti.diagram.custom.converter.il.actions;

import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUCodeContainer;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.pmulti.codegen.CodeGenConverterController;
import com.dravera.pas.pmulti.codegen.ICodeGenConverter;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.menus.UIElement;

/**
 * The action to show execution order of blocks in pmulti editor
 *
 */
public class ExecutionOrderHandler extends AbstractHandler implements IElementUpdater {

	/**
	 * Calculates the execution order of the active page's project. The user is first offered a
	 * save, then the editor, the page, an active project and a non-type editor are checked in
	 * turn. The code-generation converter for the project's multi program then runs and its
	 * results are logged. Finally the editors are refreshed, all editors are saved, and the
	 * show/hide toggles are refreshed. Each failed check returns null, after a message for the
	 * inactive-project and type-editor cases.
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		// before running, make sure that project is saved
		if (!EditorLinkUtil.continueWithOptionToSaveChangesUsingICM("Execution Order", 
				"Unsaved changes exist, do you wish save the project and calculate the execution order ?")) {
			// Declining the save prompt cancels the calculation before any check or conversion.
			return null;
		}
		PmultiDiagramEditor pmde = null;
		//check if a PMulti editor is active
		if ( ( pmde = PmultiGUIUtil.getPmultiDiagramEditor()) == null) return null;
		// check if the editor root is diagram containing a page
		if(PmultiGUIUtil.getMultiPageEditPart(pmde) == null) return null;
		DiagramEditPart diagramEP = pmde.getDiagramEditPart();

		if((diagramEP != null) &&(diagramEP instanceof PageEditPart)){
			PageEditPart pep = (PageEditPart)diagramEP;
			final Page page = (Page)pep.getNotationView().getElement();
			if(!page.getProject().isActive()) {
				MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
						"Execution order", "The project must be active.");
				return null;
			}
			// A type being edited (no instance referred); the order is only calculated from an
			// instance or a program.
			if (pep.isTypeEditor()) {
				MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
						"Execution order", "Run from an instance or a program");
				return null;
			}
			// The busy indicator stays on through conversion, logging, refresh and saving, and is
			// cleared just before the menu elements are refreshed.
			BusyIndicator.showBusy();
			ICodeGenConverter converter = CodeGenConverterController.getConverter(MultiUtils.getMultiProgram(page.getProject()),false);
			// The converter's result container is only used for logging here; the new order is
			// read back by the editors on refresh.
			IPOUCodeContainer results = converter.convert(null);
			
			PmultiGUIUtil.logResults(results);
			PmultiGUIUtil.refreshMultiEditors();
			PASSaveAllAction saveaction = PASSaveAllAction.getInstance(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
			// This save follows the conversion and refresh, in addition to the save offered at the
			// start.
			saveaction.run();
			ICommandService service = HandlerUtil.getActiveWorkbenchWindowChecked(event).getService(ICommandService.class);
			BusyIndicator.showFree();
			// Refreshing both ids re-runs updateElement in this handler and in ClearHandler, so
			// their checked states swap to match the new order.
			service.refreshElements("com.dravera.pas.pmulti.diagram.hideexeorder", null);
			service.refreshElements("com.dravera.pas.pmulti.diagram.showexeorder", null);
		}
		return null;
	}

	@Override
	public boolean isEnabled() {
		PmultiDiagramEditor pmde = null;
		//check if a PMulti editor is active
		if ( ( pmde = PmultiGUIUtil.getPmultiDiagramEditor()) == null) return true;
		// check if the editor root is diagram containing a page
		if(PmultiGUIUtil.getMultiPageEditPart(pmde) == null) return true;
		DiagramEditPart diagramEP = pmde.getDiagramEditPart();
		
		// Unlike execute, this does not test for a type editor, so the command stays enabled there
		// and execute explains instead.
		if((diagramEP != null) &&(diagramEP instanceof PageEditPart)){
			PageEditPart pep = (PageEditPart)diagramEP;
			final Page page = (Page)pep.getNotationView().getElement();
			if(!page.getProject().isActive()) {
				return false;
			}
			else{
				return true;
			}
		}
		return true;
	}

	@Override
	public void updateElement(UIElement element, Map parameters) {
		 // The check mark shows whether the current page edit part already holds a calculated
		 // order; it needs a current page edit part.
		 element.setChecked(PageEditPart.getCurrent().isExecutionSeqNumCalculatedAlready());
	}

}
