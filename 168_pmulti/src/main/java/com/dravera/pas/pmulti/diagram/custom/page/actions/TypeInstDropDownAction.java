package com.dravera.pas.pmulti.diagram.custom.page.actions;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.MultiPowerflowInstanceController;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Drop-down menu action that switches the type or instance shown in the page editor
 */
public class TypeInstDropDownAction extends Action {

	private final DiagramDocumentEditor _editor;
	private Link _address;

	/**
	 * Instantiates a new type inst drop down action.
	 * 
	 * @param address the address
	 * @param actionName the action name
	 * @param editor the editor
	 */
	public TypeInstDropDownAction(Link address, String actionName, DiagramDocumentEditor editor) {
		// This is a check-box item, so selecting it fires the action with its new checked state.
		super(actionName, AS_CHECK_BOX);
		_editor = editor;
		_address = address;
	}

	private void refreshEditorTIL() {
		if(_editor instanceof PmultiDiagramEditor)
			((PmultiDiagramEditor) _editor).refreshTypeInstanceLayer();
		else if (_editor instanceof PmultiPfDiagramEditor)
			((PmultiPfDiagramEditor) _editor).refreshTypeInstanceLayer();
	}

	private GraphicalViewer getEditorViewer(){
		if(_editor instanceof PmultiDiagramEditor)
			return ((PmultiDiagramEditor) _editor).getViewer();
		if(_editor instanceof PmultiPfDiagramEditor)
			return ((PmultiPfDiagramEditor) _editor).getViewer();
		// Any other editor type gives null, and openBlockEditor calls deselectAll on this result.
		return null;
	}

	/**
	 * Run with the event. The action was called through the pull down menu bar.
	 * 
	 * @param event the event
	 */
	public void runWithEvent(Event event) {
		if (event.widget instanceof MenuItem) {
			MenuItem eventItem = ((MenuItem) event.widget);
			// Runs only when the item has just become selected; unchecking it does nothing.
			if (eventItem.getSelection())
				run();
		}
	}

	/**
	 * Run the action.
	 */
	@Override
	public void run() {
		this.openBlockEditor(_address);
		refreshEditorTIL();
	}

	/**
	 * Opens the page editor for the specified block.
	 * 
	 * @param blockPath the block path
	 */
	private void openBlockEditor(Link blockPath) {
		TBlockInstance blockInst = null;
		// Find the EditPart with the page
		PageEditPart pep = (PageEditPart)_editor.getDiagramEditPart();
		// This stays true except when a powerflow editor already shows the requested instance. It
		// is passed on to refreshBlocks.
		boolean changeInstance = true;
		// A powerflow editor switches to the block instance found by link. A different instance
		// must pass the powerflow check first, or the method returns with nothing changed.
		if ( _editor instanceof PmultiPfDiagramEditor){
			blockInst = 
					MultiPowerflowInstanceController.getInstance(pep).findBlockInst(blockPath);
			TBlockInstance currentInst = pep.getTypeOrInstanceReferredTBlock();
			if(blockInst == null || !currentInst.getLink().equals(blockInst.getLink())){
				if ( blockInst != null ){
					// check whether the block may be opened for powerflow
					if(! PmultiVwController.getInstance().validateCanBeOpenForPowerflow(blockInst, true))
						return;
				}
				pep.setTypeOrInstanceReferredBlock(blockInst);
			} else 
				changeInstance = false;
		}else	
			pep.setTypeOrInstanceReferred(blockPath);
	
		// Relayout and refresh come before the selection reset, so the properties view shows the
		// switched type or instance.
		pep.relayout();
		pep.refresh();
		ProjectViewManager.getCommonViewer().refresh();

		getEditorViewer().deselectAll();
		// deselect the PEP and select it again so the properties view gets refreshed
		TabbedPropertySheetPage activePropertySheet = PageUpdater.getActivePropertySheet();
		if (activePropertySheet != null) {
			activePropertySheet.selectionChanged(_editor, new StructuredSelection());
			activePropertySheet.selectionChanged(_editor, new StructuredSelection(pep));
		}
		pep.refreshBlocks(changeInstance);
		// Only the powerflow editor re-sets its labels, refreshes through the variable watch
		// controller and is marked as started.
		if(_editor instanceof PmultiPfDiagramEditor){
			((PmultiPfDiagramEditor)_editor).setAllPowerflowLabels();
			PmultiVwController.getInstance().refreshPowerEditor((PmultiPfDiagramEditor)_editor);
			((PmultiPfDiagramEditor)_editor).setVWStarted(true);
		}
	}

}
