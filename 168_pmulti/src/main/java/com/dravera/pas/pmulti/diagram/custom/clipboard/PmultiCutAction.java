/*
 * Implements cut for blocks on a multi diagram page: the inherited copy runs first, then the
 * selected block edit parts are deleted in one undoable transaction. calculateEnabled decides
 * whether cut is available. As a side effect it refills the inherited _selAbstractBlocks list with
 * the block parts that are in edit mode. deleteNodes deletes only the parts in that list, so
 * enablement must be computed for the current selection before run is invoked. After deletion the
 * current page's cached execution sequence numbers are reset and the project view is refreshed.
 */
package com.dravera.pas.pmulti.diagram.custom.clipboard;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Cut action implementation
 * 
 */
public class PmultiCutAction extends PmultiCopyAction {
	
	/**
	 * Logger
	 */
	private static Logger _logger = null;
	
	/**
	 * 
	 * @return instance of logger
	 */
	public static Logger getLogger(){
		// Created on the first request and reused afterwards.
		if (_logger == null){
			_logger = PlatformCorePlugin.getLogger(PmultiCutAction.class);
		}
		return _logger;
	}
	
	/**
	 * Constructor
	 * @param part
	 */
	public PmultiCutAction(IWorkbenchPart part) {
		super(part);
        // Uses the standard workbench cut id, so lookups by that id find this action.
        setId(ActionFactory.CUT.getId());
        setText(PASmultiMessages.Cut_Action);
        ISharedImages sharedImages = part.getSite().getWorkbenchWindow().getWorkbench().getSharedImages();
        setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_CUT));
        setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_CUT_DISABLED));
		
	}

    /**
     * Sets no id, text or images; only the superclass's no-argument constructor runs.
     */
    public PmultiCutAction() {
	}

	/**
	 * This is executed when the cut operation is requested by the user.
	 */
    @Override
    public void run(){
    	// The inherited copy action runs before any deletion takes place.
    	super.run();
    	deleteNodes();
    	
    	//reset the cached execution sequence numbers of the current page and refresh the project view
    	PageEditPart.getCurrent().resetExecutionSeqNumLeaveInstanceCache();
		
	    // Refreshes the project view so it shows the page without the removed blocks.
	    ProjectViewManager.refreshViewer();
    }
    
	/**
	 * Deletes the currently selected nodes i.e. the blocks and compound blocks.
	 */
	private void deleteNodes() {
		// Each selected edit part answers this "delete" request with its own command; null answers
		// are skipped below.
		GroupRequest deleteReq = new GroupRequest("delete");
		TransactionalEditingDomain editingDomain = null;
		
		
	    // If no domain is found, the method prints a message and returns, so the copy has run but
	    // nothing is deleted.
	    editingDomain = MultiModelUtils.getTransactionalEditingDomain(null);
		if (editingDomain == null) {
			System.out.println("ERROR DELETING - error retrieving editing domain");
			return;
		}	
		
		// All delete commands go into one composite transaction labelled with the cut text, so a
		// multi-block cut is undone as a single step.
		CompositeTransactionalCommand compositeCommand = new CompositeTransactionalCommand(editingDomain,
				 															PASmultiMessages.Cut_Action );
		// Iterates over an array snapshot of the parts collected by calculateEnabled, which added
		// only parts in edit mode.
		for (Object object : _selAbstractBlocks.toArray() ) {
	
			EditPart editPart = (EditPart)object;
			
			Command command = editPart.getCommand(deleteReq);
			if (command != null) {
				// CommandProxy wraps the GEF command so it can be composed into the GMF
				// transactional command.
				compositeCommand.compose(new CommandProxy(command));
			}
		}
		
		try {
			// With nothing to delete, no operation is executed and the editors are not refreshed.
			if (!compositeCommand.isEmpty()) {
				// Adding the diagram command stack's undo context puts the cut into that editor's
				// undo history.
				compositeCommand.addContext(PmultiDiagramEditor.getCurrent().getDiagramEditDomain().getDiagramCommandStack().getUndoContext());
				OperationHistoryFactory.getOperationHistory().execute(compositeCommand, new 
								NullProgressMonitor(), null);
			
				PmultiGUIUtil.refreshMultiEditors();
								
						
			}
		} catch (ExecutionException e) {
			// A failed execution is logged through ExceptionLogger and the class logger, and the
			// exception is not rethrown.
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(getClass()).error(e, e);
		 }

	}

    /** {@inheritDoc} */
    @Override
	protected boolean calculateEnabled() {
    	
    	if(!MultiUtils.isUserAuthorised()){
	   		return false;
	   	}
    	
    	// Rebuilt on each evaluation so it reflects the current selection.
    	_selAbstractBlocks.clear();
    	
    	List<?> objects = getSelectedObjects();
    	if (objects.isEmpty()) {
 			 // Falls back to the stored _selection when the viewer reports no selected objects.
 			 objects = _selection;
 		}

    	
    	// whether at least one enabled block was found in the selection
    	boolean foundBlock = false;
    	if (!objects.isEmpty()){
    		
    		for (Object o : objects) {
    			
    			// Any element that is not a block edit part disables cut for the whole selection.
    			if (!(o instanceof AbstractBlockEditPart)){
    				return false;
    			}
				AbstractBlockEditPart blkEP = (AbstractBlockEditPart) o;
				
				if(blkEP.getParent() == null) {
					return false;
				}
				
				//disable action if pep is in vw mode
				if (PmultiVwController.getInstance().isPepOpen(
						(PageEditPart)blkEP.getParent().getParent())){
					// The block's grandparent edit part is taken to be the page, and cut is
					// refused while that page is open in vw mode.
					return false;
				}
				
				AbstractBlock block = (AbstractBlock) ((View)blkEP.getModel()).getElement();
					if(block instanceof CompoundBlock){
						
					// A compound block can be cut only if checking its compound type yields no
					// invalid block names; a single entry disables the action.
					List<String> invalidBlocks = BlockUtils.checkCBTValid((((CompoundBlock)block).getCbType()),new ArrayList<String>());
					if(invalidBlocks.size() > 0){	
						return false;
					}
					
				} else if (BlockUtils.isBlocksOfNewVersionWithChangedProperties(block)) {
					// Non-compound blocks of a newer version with changed properties are refused
					// only when that latest version is invalid.
					if (BlockUtils.isInValidLatestVersionBlock(block))
					return false;
				}

				
				// Only parts in edit mode are queued for deletion; a part not in edit mode can
				// still enable the action but will not be deleted.
				if(blkEP.isEditModeEnabled()){
					// a valid editpart of the selected one is added to a different list
	    			_selAbstractBlocks.add(blkEP);
				}
				

				// A block on a protected page disables cut.
				if (block != null && MultiModelUtils.checkProtection(block.getPage())) {
					return false;
				}
	    		//If the block is not in a writable project, it can not be cut.
	    		if (!calculateActiveProject(blkEP)){
	    			return false;
	    		}
	    		
	    		
				// At least one block with an enabled figure is needed; for example, two selected
				// blocks where one figure is disabled still enable cut.
				if (blkEP.getPrimaryShape().isEnabled()) {
					foundBlock = true;
				}
			}
    		return foundBlock;
        }

        // An empty selection, even after the fallback, leaves cut disabled.
        return false;
	}
    
    /**
     * Calculates if the block is in a writable project.
     * @param selObj
     * @return true if the block is in a writable project, otherwise false.
     */
    private boolean calculateActiveProject(AbstractBlockEditPart selObj) {
    	  
        // get block from selected node
        AbstractBlock block = (AbstractBlock) ((Node)selObj.getModel()).getElement();
        // The block's project must be writable for the block to be cut.
        return MultiUtils.isChildOfWritableProject(block);
    	
    }
    
    /** {@inheritDoc} */
    @Override
	public void selectionChanged(IAction action, ISelection selection) {
    	// Unauthorised users get a disabled action without the superclass evaluating the
    	// selection.
    	if(!MultiUtils.isUserAuthorised()){
    		action.setEnabled(false);
    	} else{
    		super.selectionChanged(action, selection);
    	}
    }
}
