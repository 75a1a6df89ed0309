/*
 * Builds the GEF commands that run when something is dropped onto a diagram container: either a
 * block type chosen in the project tree, or an IO point dropped onto a block. getCreateCommand
 * sends IO point drops to createIODropCommand. For every other drop it reads the tree selection
 * and applies a chain of guards, each of which returns null to refuse the drop. If all guards
 * pass, it wraps an EMF transactional command that finishes setting up the created block. On the
 * IO path, getMultiVariable validates the mapping and changes the data type while the command is
 * being built. The executed command then maps to that variable, or first creates a new block
 * through createBlock. The static selectedContainer is shared by every instance and is written
 * when a block drop executes.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.policies;

import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.utils.PlatformMessageHandler;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingTableUtils;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.ChangeDataTypeCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.CreateBlockCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.part.actions.CreateBlockAction;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.utils.BlockUpdater;
import com.dravera.pas.pmulti.diagram.custom.utils.ComponentUpdater;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.custom.validation.AbstractBlockContainerValidationHelper;
import com.dravera.pas.pmulti.diagram.custom.we.gef.ComponentBlockFactory;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.DnDRequest;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.ComponentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalCommandStack;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ContainerEditPolicy;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * Container edit policy for the diagram-'PmultiDiagram'. It creates the
 * commands for dropping component block types and aspect blocks from the
 * project tree into a container, and for dropping IO points onto blocks.
 * 
 */

public class AbstractContainerEditPolicy extends ContainerEditPolicy {

    /**
     * Static, so one value is shared by all policy instances and all diagrams. It stays null until
     * a block drop command executes or the setter is called.
     */
    private static AbstractContainer selectedContainer=null;
    
	/**
	 * Returning null refuses the drop. IO point drops are checked first because they do not use
	 * the project tree selection.
	 */
	protected Command getCreateCommand(CreateRequest request) {
		if (request instanceof DnDRequest && (((DnDRequest) request).isDropInputPoint() || ((DnDRequest) request).isDropOutputPoint())) {
			return createIODropCommand((DnDRequest) request);
		}

		// Without a project tree viewer there is no selection to take the dropped type from.
		if (ProjectViewManager.getCommonViewer() ==null)
			return null;
		// Only the first selected element is used, so with a multi-selection every element after
		// the first is ignored.
		IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();

		// This also covers an empty selection, because getFirstElement then returns null and null
		// fails instanceof.
		if (!(selection.getFirstElement() instanceof PBaseObject))
			return null;
		
		PBaseObject selectedElement = (PBaseObject) selection.getFirstElement();

		/**
		 * Only drops of aspect blocks or compound blocks are handled, and only
		 * into containers that do not already hold a block.
		 * 
		 */
		if (!(request.getNewObjectType().equals(AspectBlock.class)) && !(request.getNewObjectType().equals(CompoundBlock.class)) || getContainer().getBlock() != null)
			return null;

		/**
		 * To check that the selection drop is under the writable or unwritable project
		 * node and that the page is not protected
		 */
		if (!MultiUtils.isChildOfWritableProject(selectedElement) || !MultiUtils.isChildOfWritableProject(getContainer().getPage())) {
			// The selected element and the page that holds this container must both lie under a
			// writable project.
			return null;
		}
		// A protected page refuses the drop, even when both projects are writable.
		if (MultiModelUtils.checkProtection(getContainer().getPage())) {
			return null;
		}
		
		
		// For compound block drops, the selected tree element is read as a component block type
		// and must pass two more checks before its name or space is looked at.
		if (request.getNewObjectType().equals(CompoundBlock.class)) {
			ComponentBlockType cbt = (ComponentBlockType)selection.getFirstElement();
			PageDefinition hostPageDef = MultiModelUtils.getPageDefinitionFromPageObject(getContainer().getPage());
			
			
						
			// When the factory reports that the type is being dropped into a page of its own type,
			// the user gets a message and the drop is refused.
			if(ComponentBlockFactory.isDroppingCBTypeInTheSameCBType(cbt.getName(), hostPageDef)) {
				PlatformMessageHandler.getInstance().showMessage(PageEditPart.getCurrent(),PASmultiMessages.Type_cannot_be_dropped_inside_of_the_same_type);
				return null;
			}						
			// The check starts from an empty list and returns the names of blocks in the type that
			// are not valid; any entry at all refuses the drop.
			List<String> invalidBlocks = BlockUtils.checkCBTValid(cbt,new ArrayList<String>());
			if(invalidBlocks.size()>0) {
				// Each name goes on its own line; for example, names A and B give "\nA\nB", which
				// is appended to the message.
				String blocksName = "";
				for(String block:invalidBlocks) {
					blocksName += "\n" + block;
				}
				String message = PASmultiMessages.Cannot_instantiate_CBtype_With_Errors_In_Blocks_below + blocksName;
				PlatformMessageHandler.getInstance().showMessage(PageEditPart.getCurrent(), message);				
				return null;
			}
						
		}
		
		// Empty strings mean "not recognised". A selection that is neither a component block type
		// nor a PObject skips the space check below.
		String typeName = "";
		String typeCategory = "";
		IElementType elementType = null;
		if(selectedElement instanceof ComponentBlockType){
			elementType = PmultiElementTypes.CompoundBlock_2017;
			typeName = ((ComponentBlockType)selectedElement).getName();
			typeCategory = TypeCategory.COMPOUND_BLOCK.getLiteral();
		}else if(selectedElement instanceof PObject){
			elementType = PmultiElementTypes.AspectBlock_2014;
			typeName = ((PObject)selectedElement).getName();
			typeCategory = TypeCategory.ASPECT_BLOCK.getLiteral();
		}
		if(!typeName.isEmpty() && !typeCategory.isEmpty() && elementType!=null){
			// The block type is looked up by category and name in the page's types controller. Any
			// status that is not OK is reported as "not enough space", whatever the actual cause.
			BlockType blockType = TypesController.getInstance(getContainer().getPage()).getTypeFromName(typeCategory, typeName);
			AbstractContainer abstractContainer = getContainer();
			IStatus status = AbstractBlockContainerValidationHelper.getInstance().validToAddBlock(abstractContainer, blockType, elementType);
			if(!status.isOK()){
				String validationMessage = PASmultiMessages.Not_Enough_Space;
				PlatformMessageHandler.getInstance().showMessage(PageEditPart.getCurrent(), validationMessage);				
				return null;
			}
		}
		
		// The label depends on the dropped type. For compound blocks it also waits on the
		// auto-save prompt.
		String commandLabel = "AbstractContainerEditPolicyCompoundCommand";
		if (request.getNewObjectType().equals(CompoundBlock.class)) {
			// With auto-save on, the user is asked whether to continue; declining refuses the drop
			// before any command is built.
			if(MultiModelUtils.shouldAutoSave() && !PmultiGUIUtil.shouldContinueWithAutosave()){
				return null;
			}
			commandLabel = "DropInstanceOfComponentBlock";
		} else if (request.getNewObjectType().equals(AspectBlock.class)) {
			commandLabel = "DropAspectBlock";
		}
		
		
		// The editing domain comes from the project of the container's page, so the block drop
		// runs in that page's domain.
		TransactionalEditingDomain ted = MultiModelUtils.getTransactionalEditingDomain(getContainer().getPage().getProject());
		
		CompoundCommand compCmd = new CompoundCommand(commandLabel);
		// Create EMF command and a wrapper GEF command
		AbstractTransactionalCommand atc = new AbstractTransactionalCommand(ted, " ", null /* no affected files */) {
			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// The container is stored in the shared static field before the null check, so
				// even a cancelled execution updates it.
				selectedContainer = getContainer();
				// The block comes from the request; a null block cancels the command without
				// changing anything.
				AbstractBlock blockToAdd = (AbstractBlock) request.getNewObject();
				if (blockToAdd == null)
					return CommandResult.newCancelledCommandResult();
				
				// The block is first updated against this container, and only then are the page
				// rows recomputed for it.
				BlockUpdater.updateABorCBAfterCreation(blockToAdd, getContainer());
				PageUpdater.updateRowsForBlock(blockToAdd,false);
				
				// Refreshes the open editor so the new block appears.
				PmultiGUIUtil.refreshCurrentMultiEditor();
				
				return CommandResult.newOKCommandResult();
			}
		};
		// The proxy lets the GMF transactional command run as a GEF command on the diagram's
		// command stack.
		ICommandProxy wrappedCommand = new ICommandProxy(atc);
		compCmd.add(wrappedCommand);
		return compCmd;
	}

	/**
	 * Returns null to refuse the drop. Otherwise it returns a non-undoable command that maps the
	 * dropped IO variable to an interface instance, creating a block first if none is targeted.
	 */
	private Command createIODropCommand(DnDRequest request) {

		PmultiDiagramEditor dEditor = PmultiDiagramEditor.getCurrent();
		Page page = (Page) dEditor.getDiagram().getElement();

		// Only nested pages are checked. When the editor is a type editor, IO mapping is refused
		// with a message.
		if (page != null && !page.isTopPage()) {
			PageEditPart pageEP = (PageEditPart) dEditor.getDiagramEditPart();
			if (pageEP.isTypeEditor()) {
				PlatformMessageHandler.getInstance().showMessage(PageEditPart.getCurrent(), PASmultiMessages.Diagram_MESSAGE_NoIOMappingWhenNoInstance);
				return null;
			}
		}

		// Abort if Editor Dirty
		IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		// The drop is refused only when the active editor is a diagram editor with unsaved
		// changes; other editors never block it.
		if (editor != null && editor instanceof PmultiDiagramEditor)
			if (editor.isDirty())
				return null;
		

		final IMAbstractVariable droppedIoVariable = request.getDroppedIOVariable();

		AbstractBlock targetLadderBlock;
		// Input and output drops read their target block from different fields of the request.
		if (request.isDropInputPoint()) {			
			targetLadderBlock = request.getTargetInputMultiBlock();
		} else {			
			targetLadderBlock = request.getTargetOutputMultiBlock();
		}

		// Runs now, while the command is being built: it validates, shows messages and runs the
		// data type change before the drop executes. A failed check refuses the drop; with no
		// target, the command creates a new block when it executes.
		final TInterfaceInstance multiVariable = getMultiVariable(request, droppedIoVariable, targetLadderBlock);
		// A null result with a target block or a request variable means a check failed and its
		// message was already shown. A null result with neither means a new block will be created
		// when the command executes.
		if (multiVariable == null && (targetLadderBlock != null || request.getMultiVariable() != null))
			return null;
		
		CompoundCommand compCmd = new CompoundCommand("Drop IO Point");
				
		// Unlike the block drop, this path uses the domain of the active project.
		TransactionalEditingDomain ted = MultiModelUtils.getTransactionalEditingDomain(PlatformLogicPlugin.getProjectManager().getActiveProject());

		// Create EMF command and a wrapper GEF command
		AbstractTransactionalCommand atc = new AbstractTransactionalCommand(ted, " ", null /* no affected files */) {

			// Undo is disabled, so the mapping and any save it triggers cannot be undone from the
			// command stack.
			@Override
			public boolean canUndo() {
				return false;
			}

			// Redo is disabled as well, matching canUndo.
			@Override
			public boolean canRedo() {
				return false;
			}

			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				TInterfaceInstance instanceVariable = null;
				boolean saveRequired = false;
				// Without a prepared variable, a block is created at the drop target. Only in that
				// case is the editor saved after mapping.
				if (multiVariable == null) {
					instanceVariable = createBlock(droppedIoVariable, (EditPart) request.getTargetObject());
					saveRequired = true;
				} else {
					instanceVariable = multiVariable;
				}

				// createBlock returns null when no block was created or the created block is not a
				// ladder block; the command is then cancelled.
				if (instanceVariable == null) {
					return CommandResult.newCancelledCommandResult();
				}

				/** Mapping initialisation */
				EList<IMAbstractVariable> lhs = new BasicEList<IMAbstractVariable>();
				// The block's interface variable is the left side and the dropped IO variable is
				// the right side. This is the same pairing getMultiVariable validates, but a newly
				// created block skips that validation.
				lhs.add(instanceVariable.getDomainObject());

				EList<IMAbstractVariable> rhs = new BasicEList<IMAbstractVariable>();
				rhs.add(droppedIoVariable);

				MappingTableUtils.apply(instanceVariable.getProject().getModel(), CompleteMappingEditorConstants.MappingType.VAR_VAR, lhs, rhs);

				// createBlock already saved once after creating the block; this second save stores
				// the mapping.
				if (saveRequired) {
					PmultiDiagramEditor.getCurrent().doSave(new NullProgressMonitor());				
				}
				
				return CommandResult.newOKCommandResult();
			}
		};
		ICommandProxy wrappedCommand = new ICommandProxy(atc);
		compCmd.add(wrappedCommand);
		return compCmd;
	}

	/**
	 * Returns null at once when there is no target block and no request variable. A variable
	 * carried by the request takes precedence over the target block's interface instance.
	 */
	private TInterfaceInstance getMultiVariable(DnDRequest request, IMAbstractVariable droppedIoVariable, AbstractBlock targetLadderBlock) {
		
		TInterfaceInstance multiVariable = null;		
		if (targetLadderBlock != null || request.getMultiVariable() != null) {
			
			if (request.getMultiVariable() != null) {
				multiVariable = request.getMultiVariable();
			} else {
				// The target is cast to a ladder block, so this path expects ladder block targets.
				multiVariable = ComponentUpdater.getInterfaceInstance((AbstractLadderBlock) targetLadderBlock, null);
			}

			/** Mapping initialisation */
			EList<IMAbstractVariable> lhs = new BasicEList<IMAbstractVariable>();
			lhs.add(multiVariable.getDomainObject());

			EList<IMAbstractVariable> rhs = new BasicEList<IMAbstractVariable>();
			rhs.add(droppedIoVariable);

			/** validate result check */

			ValidationResult validationResult = MappingTableUtils.validate(null, CompleteMappingEditorConstants.MappingType.VAR_VAR, lhs, rhs);

			// An error shows its text and refuses the drop. A warning is shown, but the drop goes
			// ahead.
			if (!validationResult.isResult()) {
				PlatformMessageHandler.getInstance().showMessage(PageEditPart.getCurrent(), validationResult.getErrorString());
				return null;
			} else if (validationResult.getWarningString() != null) {
				PlatformMessageHandler.getInstance().showMessage(PageEditPart.getCurrent(), validationResult.getWarningString());
			}

			// change the data type for the dropped variable

			TransactionalEditingDomain domain = MultiModelUtils.getTransactionalEditingDomain(multiVariable.getBlock().getProject().getModel());
			// The domain comes from the variable's block project model, and its command stack must
			// be transactional for the cast to hold.
			TransactionalCommandStack tstack = (TransactionalCommandStack) domain.getCommandStack();
			RecordingCommand changeDataTypeCmd = null;
			// For a compound target, the inner block that matches the request's block interface is
			// retyped. Otherwise the target block itself is retyped, and both interfaces are
			// passed.
			if (targetLadderBlock instanceof CompoundBlock) {
				AbstractBlock block = ComponentUtils.getMultiBlockByInterface((CompoundBlock) targetLadderBlock, request.getBlockInterface());
				changeDataTypeCmd = ChangeDataTypeCommand.createRecordingCommand(droppedIoVariable, block, multiVariable.getBlockInterface());
			} else {
				changeDataTypeCmd = ChangeDataTypeCommand.createRecordingCommand(droppedIoVariable, targetLadderBlock, multiVariable.getBlockInterface(), request.getBlockInterface());
			}
			try {
				// The data type change runs right away, while the drop command is still being
				// built, on its own stack with the "unprotected" option set. Any exception is
				// logged and shown, and it refuses the drop.
				tstack.execute(changeDataTypeCmd, Collections.singletonMap("unprotected", Boolean.TRUE));
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				PlatformMessageHandler.getInstance().showMessage(PageEditPart.getCurrent(), e.getLocalizedMessage());
				return null;
			}
		}
		
		return multiVariable;
	}

	/**
	 * The host's model must be a notation Node whose element is an AbstractContainer; any other
	 * model makes these casts fail.
	 */
	private AbstractContainer getContainer() {
		Node node = (Node) getHost().getModel();
		AbstractContainer container = (AbstractContainer) node.getElement();
		return container;
	}

	/**
	 * @return the selectedContainer
	 */
	public static AbstractContainer getSelectedContainer() {
		return selectedContainer;
	}

	/**
	 * @param selectedContainer
	 *            the selectedContainer to set
	 */
	public static void setSelectedContainer(AbstractContainer selectedContainer) {
		// Replaces the value that every instance of the policy shares.
		AbstractContainerEditPolicy.selectedContainer = selectedContainer;
	}

	/**
	 * The action receives the dropped variable's safety type and a copy of its data type, so the
	 * new block does not share the data type object with the IO variable. The target edit part
	 * must be a ShapeNodeEditPart.
	 */
	private TInterfaceInstance createBlock(IMAbstractVariable droppedIoVariable, EditPart ep) {
		TInterfaceInstance multiVariable = null;
		CreateBlockCommand cmd = null;
		CreateBlockAction stdAction = new CreateBlockAction(droppedIoVariable.getSafetytype(), EcoreUtil.copy(droppedIoVariable.getDatatype()));
		stdAction.setPage((ShapeNodeEditPart) ep);
		stdAction.run(null);
		cmd = stdAction.getCreateBlockCommand();		
		// A null command means the action created nothing; no save happens and null is returned.
		if (cmd != null) {
			PmultiDiagramEditor.getCurrent().doSave(new NullProgressMonitor());

			// Only ladder blocks yield an interface instance; any other block type leaves the
			// result null.
			if (cmd.getCreatedBlock() instanceof AbstractLadderBlock) {
				multiVariable = ComponentUpdater.getInterfaceInstance((AbstractLadderBlock) cmd.getCreatedBlock(), null);
			}
		}
		return multiVariable;
	}

	/**
	 * Saves the editor's current page inside a transactional command. Because it is also a
	 * Runnable, it can be handed to code that runs runnables.
	 */
	class SavePageCommand extends AbstractMultiTransactionalCommand implements Runnable {

		private final PmultiDiagramEditor _editor;

		public SavePageCommand(final PmultiDiagramEditor editor) {
			// The command runs in the editor's own editing domain, captured when it is
			// constructed.
			super(editor.getEditingDomain());
			_editor = editor;
		}

		@Override
		protected CommandResult doExecuteWithResult(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException {
			MultiModelUtils.savePage((Page) _editor.getDiagram().getElement());
			return CommandResult.newOKCommandResult();
		}

		@Override
		public void run() {
			// An execution failure is logged and then rethrown unchecked, because run cannot
			// declare checked exceptions.
			try {
				executeCommand();
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
		}
	}
}
