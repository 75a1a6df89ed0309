/*
 * Pastes clipboard blocks into a selected diagram container. When the block clipboard is empty, it
 * instead pastes a POU from the platform clipboard as an aspect block. calculateEnabled works from
 * the single container returned by getContainerToPasteInto and from both clipboards, and
 * selectionChanged stores the selection before that check. run chooses its path from the
 * PageClipboard contents, wraps the work in a composite command bound to the current diagram's
 * undo context, and executes it through the operation history. The POU path uses the inner
 * PmultiCopyPOUPasteCommand, which resolves the target container again when it executes.
 */
package com.dravera.pas.pmulti.diagram.custom.clipboard;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.utils.PlatformMessageHandler;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.policies.AbstractContainerEditPolicy;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.custom.validation.AbstractBlockContainerValidationHelper;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.custom.we.gef.AspectBlockFactory;
import com.dravera.pas.pmulti.diagram.custom.we.gef.ComponentBlockFactory;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.types.util.IEC1131BlockFactory;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.runtime.notation.impl.NodeImpl;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Paste Action for Pmulti
 * 
 */
public class PmultiPasteAction extends SelectionAction implements
		IObjectActionDelegate {

	/**
	 * Logger
	 */
	private static Logger logger = null;
	
	/**
	 * 
	 * @return instance of logger
	 */
	public static Logger getLogger(){
		// Created on the first request and reused afterwards.
		if (logger == null){
			logger = PlatformCorePlugin.getLogger(PmultiPasteAction.class);
		}
		return logger;
	}
	
	/**
	 * Constructor
	 * 
	 * @param part
	 */
	public PmultiPasteAction(IWorkbenchPart part) {

		super(part);

		// Uses the standard workbench paste id, so lookups by that id find this action.
		setId(ActionFactory.PASTE.getId());

		setText(PASmultiMessages.Paste_Action);

		ISharedImages sharedImages = part.getSite().getWorkbenchWindow()
				.getWorkbench().getSharedImages();
		setImageDescriptor(sharedImages
				.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));
		setDisabledImageDescriptor(sharedImages
				.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE_DISABLED));

	}

	/**
	 * Constructor without a workbench part
	 */
	public PmultiPasteAction() {
		// Without a part, null is passed to SelectionAction and no id, text or images are set.
		super(null);
	}

	/**
	 * This is executed when the paste operation is requested by the user.
	 */
	public void run() {

		getLogger().log(UserActions.USER_ACTION,"Paste menu is clicked");
	
		TransactionalEditingDomain myEditingDomain = null;

		List<?> objects = getSelectedObjects();
		if (!objects.isEmpty()) {

			// A single selected container supplies the editing domain; for any other selection the
			// current editor's domain is used further down.
			if (objects.size() == 1
					&& objects.get(0) instanceof AbstractContainerEditPart) { // if
																				// the
																				// selected
																				// object
																				// is
																				// AbstractContainerEditPart
				// then get the editing domain from there only
				AbstractContainerEditPart abep = (AbstractContainerEditPart) objects
						.get(0);
				myEditingDomain = abep.getEditingDomain();
				
				// Only function block containers have their grid position logged.
				if(( (NodeImpl)abep.getModel()).getElement() instanceof FunctionBlockContainer){

					FunctionBlockContainer fbci = (FunctionBlockContainer)( (NodeImpl)abep.getModel()).getElement();
					GridPosition gp = fbci.getGridPosition();
					//log the grid position of the selected container
					getLogger().log(UserActions.USER_ACTION,"Paste menu is clicked at position "+ gp.getX()+","+ gp.getY());
					
				}
			}

		}

		Map<CopyLocationInfo, AbstractBlock> items = PageClipboard.instance()
				.getSelections();
		
		// The project view selection matters only for the POU branch, where its first element must
		// be a Program.
		IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
    	Object selectedElement = selection.getFirstElement();

		// A null or empty block clipboard means POU paste; it acts only when a Program is selected in the
		// project view, and otherwise returns without doing anything.
		if(items == null || items.isEmpty()) { //copy-paste of pous
			
			if(selectedElement instanceof Program) {
				PmultiDiagramEditor editor = PmultiDiagramEditor.getCurrent();
				 Program pou = null;
				// The composite carries the diagram's undo context so the POU paste can be undone
				// from the editor.
				CompositeCommand cCmd = new CompositeCommand("CopyPastePOU");
				IUndoContext undoContext = editor.getDiagramEditDomain().getDiagramCommandStack().getUndoContext();
				cCmd.addContext(undoContext);
				// Block creation is deferred until execution, when the command asks this factory
				// for the new aspect block.
				AbstractTransactionalCommand CopyPastePOU = new PmultiCopyPOUPasteCommand(editor
						.getEditingDomain(), new AspectBlockFactory(pou));
				
				cCmd.add(CopyPastePOU);
				// If canExecute is false, nothing is executed, but the project view is still
				// refreshed below.
				if(cCmd.canExecute()){
					try {
						OperationHistoryFactory.getOperationHistory().execute(cCmd, new 
								NullProgressMonitor(), null);
					} catch (ExecutionException e) {
						ExceptionLogger.logException(e);
						e.printStackTrace();
					}
				}
				
				ProjectViewManager.getCommonViewer().refresh();
			}
		
			return;
		}

		PageEditPart pep = PageEditPart.getCurrent();
		Page page = (Page) ((View) pep.getModel()).getElement();
		IPasProject project = null;

		// CBT should not be dropped in the same type.
		for (AbstractBlock block : items.values()) {
			if (project == null) {
				project = PlatformLogicPlugin.getProjectManager().getPasProject(block);
			}
				if (!(block instanceof CompoundBlock))
					continue;
				CompoundBlock cb = (CompoundBlock) block;
				if(cb.getTypeId()!=null){
				// Blocks without a type id are not checked; one compound block whose type matches
				// the current page's definition aborts the whole paste with a message, even if the
				// other blocks are valid.
				if (ComponentBlockFactory.isDroppingCBTypeInTheSameCBType(cb.getTypeId(), page.getPageDefinition())){
					PlatformMessageHandler.getInstance().showMessage(
							PageEditPart.getCurrent(),
							PASmultiMessages.Type_cannot_be_dropped_inside_of_the_same_type); 
					return;
				}
				}

		}

		// fall back to the editing domain of the current editor
		if (myEditingDomain == null) {
			myEditingDomain = PmultiDiagramEditor.getCurrent().getEditingDomain();
		}

		CompositeCommand compCmd = new CompositeCommand("PasteBlocks");
		IUndoContext undoContext = PmultiDiagramEditor.getCurrent().getDiagramEditDomain().getDiagramCommandStack().getUndoContext();
		compCmd.addContext(undoContext);
		// PmultiPasteCommand receives every clipboard block and afterwards exposes the container
		// edit parts it created.
		PmultiPasteCommand cmd = new PmultiPasteCommand(myEditingDomain, items);
		compCmd.add(cmd);
		if(compCmd.canExecute()){
			try {
				OperationHistoryFactory.getOperationHistory().execute(compCmd, new 
						NullProgressMonitor(), null);
			} catch (ExecutionException e) {
				// A failure is logged and printed, and the selection update and cache reset below
				// still run.
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
			
			//select the first block of each newly created container
			if(cmd.getNewContainerEditParts() != null) {
				GraphicalViewer viewer = PmultiDiagramEditor.getCurrent().getViewer();
				// Clearing first makes the viewer selection consist only of the pasted blocks.
				viewer.deselectAll();
				
				Iterator<AbstractContainerEditPart> newContEPsIter = cmd.getNewContainerEditParts().iterator();
				while(newContEPsIter.hasNext()) {
					AbstractContainerEditPart acep = newContEPsIter.next();
					// Containers without children are skipped, and the first child is cast to a
					// block edit part.
					if(acep.getChildren().size() > 0) {
						viewer.appendSelection((AbstractBlockEditPart)(acep.getChildren().get(0)));
					} 
				}
			}
			
			
			// Resets the page's cached execution sequence numbers, as the cut action does after
			// deleting.
			PageEditPart.getCurrent().resetExecutionSeqNumLeaveInstanceCache();
		}
	}

	/**
	 * Enablement needs a container that accepts pastes first, then branches on the block clipboard
	 * the same way run does.
	 */
	@Override
	protected boolean calculateEnabled() {
		
		boolean isEnabled = false;
		
		AbstractContainer cont = getContainerToPasteInto();
		
		if(cont == null) {
			return false;
		}
		
		Map<CopyLocationInfo, AbstractBlock> clipboard = PageClipboard.instance().getSelections();
		
		
		IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
    	Object selectedElement = selection.getFirstElement();
		
		// POU paste is enabled only when a Program is selected in the project view and the
		// platform clipboard holds exactly one PBaseObject.
		if(clipboard == null || clipboard.size() == 0) { //empty block clipboard
			
			if(selectedElement instanceof Program) {
				Collection<?> platformClipboard = PlatformLogicPlugin.getProjectManager().getClipboard();
				
				if(platformClipboard != null){
					Object[] clipboardArray = platformClipboard.toArray();
					if(platformClipboard.size() == 1 && (clipboardArray[0] instanceof PBaseObject)) {
						
						PBaseObject pObject = (PBaseObject) clipboardArray[0];
						
						// Type definitions cannot be pasted as blocks.
						if(pObject instanceof TypeDefinitions){
							return false;
						}
						
						Project proj = MultiModelUtils.getProjectofPOU(pObject);
						
						// The POU's project must exist and be active.
						if(proj == null){
							return false;
						} else if(proj != null && !proj.isActive()){
							return false;
						}

						if(pObject instanceof PObject) {
							
							// Only function block containers can take a POU; the POU name becomes
							// a transient block type that is validated as an aspect block, so any
							// other container leaves the action disabled.
							if(cont instanceof FunctionBlockContainer) {
								IEC1131BlockFactory factory = new IEC1131BlockFactory(PlatformLogicPlugin.getProjectManager().getPasProject(proj).getEclipseProject());
								IStatus status = AbstractBlockContainerValidationHelper.getInstance().validToAddBlock(cont, factory.getTransientBlockType(((PObject) pObject).getName()), 																										PmultiElementTypes.AspectBlock_2014, true);
								isEnabled = status.isOK();
								
							}
							
						} else {
							isEnabled = false;
						}
					}
				}
			}		
			
		} else { //pmulti block clipboard
		
			boolean allowPaste = false;
			// Paste is enabled as soon as any one clipboard block is valid for the container; for
			// example, with three blocks where only the second fits, paste is still enabled.
			for (AbstractBlock blockToPaste : clipboard.values()) {
				IStatus status = AbstractBlockContainerValidationHelper.getInstance().validToAddBlock(cont, blockToPaste, new ArrayList<AbstractBlock>(), true);
				if(status.isOK()) {
					allowPaste = true;
					break;
				}

			}
            isEnabled = allowPaste;
		
		}
		
		return isEnabled;
	}
	
	/**
	 * Entry point for object contributions; the IAction is ignored and the same run path is taken.
	 */
	public void run(IAction action) {
		run();
	}

	/**
	 * Inner class to hold copy and paste command for POU
	 */
	private class PmultiCopyPOUPasteCommand extends AbstractTransactionalCommand {

		AspectBlockFactory _factory;
		public PmultiCopyPOUPasteCommand(TransactionalEditingDomain myEditingDomain, AspectBlockFactory factory) {
			super(myEditingDomain, "BlockPasteICM", null);
			_factory = factory;
			
		}

		@Override
		protected CommandResult doExecuteWithResult(
				IProgressMonitor progressMonitor, IAdaptable info)
				throws ExecutionException {

			// The container is looked up again from the selection current at execution time and
			// handed to AbstractContainerEditPolicy before the block is created.
			AbstractContainer cont = getContainerToPasteInto();
			AbstractContainerEditPolicy.setSelectedContainer(cont);

			AspectBlock aspect = (AspectBlock)_factory.getNewObject();
			
			// If the factory returns no block, the command is cancelled before the container is
			// touched.
			if(aspect==null)
				return CommandResult.newCancelledCommandResult();
			
			cont.setBlock(aspect);
			
			// The active workbench editor is cast to PmultiDiagramEditor; it is told about the new
			// block and saved later.
			PmultiDiagramEditor editor = (PmultiDiagramEditor) PlatformUI
			.getWorkbench().getActiveWorkbenchWindow().getActivePage()
			.getActiveEditor();
			
			editor.blockAdded(aspect);
			
			// Components above and the block's rows are updated before the save, so the save
			// includes these updates.
			PageUpdater.findAndUpdateComponentsAbove(aspect);
			PageUpdater.updateRowsForBlock(aspect, false);
			
			editor.doSave(new NullProgressMonitor());
			// Refreshes the instance tree of the project that owns the target page.
			MultiInstanceController.getInstance(cont.getPage().getProject()).refreshTree();
			
			PmultiGUIUtil.refreshMultiEditors();
			return CommandResult.newOKCommandResult(aspect);
			}
		
	}
	
	/**
	 * 
	 * @return the Container to paste into
	 */
	private AbstractContainer getContainerToPasteInto() {
		// Yields a container only when exactly one container edit part is selected.
		IStructuredSelection selection = (IStructuredSelection) getSelection();
		
		AbstractContainer cont = null;
		if (selection != null
				&& selection.size() == 1
				&& selection.getFirstElement() instanceof AbstractContainerEditPart) {

			AbstractContainerEditPart contEP = (AbstractContainerEditPart) selection
					.getFirstElement();
			cont = ((AbstractContainer) ((Node) contEP.getModel())
					.getElement());
			// The container is rejected when its page's project is not writable, the page is open
			// in vw mode or the page is protected; the parent edit part is cast to PageEditPart
			// for the vw check.
			if (cont != null
					&& 	(!MultiUtils.isChildOfWritableProject(cont.getPage()) || PmultiVwController.getInstance().isPepOpen((PageEditPart) contEP.getParent()) 
					|| MultiModelUtils.checkProtection(cont.getPage()))) { 
				// If the containing Page does not belong
				// to a writable Project, is in vw mode or is protected, then dont paste into it
				
				cont = null;
			}
		}
		return cont;
	}
	
	public void selectionChanged(IAction action, ISelection selection) {
		// The selection must be stored first because calculateEnabled reads it through
		// getContainerToPasteInto.
		setSelection(selection);
		action.setEnabled(calculateEnabled());
	}

	/** {@inheritDoc} */
	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {

	}
}
