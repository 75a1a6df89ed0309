/*
 * Object-contribution action that adds a new block to an input or output container on a diagram
 * page. selectionChanged, or setPage when called directly, records the container edit part and its
 * page. run then builds a CreateBlockCommand and executes it through the operation history under
 * the diagram's undo context. When an existing interface was supplied and the container's first
 * child is an input or output multi block, run validates a connection between the two and creates
 * it inside a transaction. It finally selects that child in edit mode. The constructors set the
 * safety type, category, and optional data type, name and interface; subclasses may override
 * getElementType.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.utils.PlatformMessageHandler;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.CreateBlockCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.edit.parts.InputContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.logic.connections.ConnectionValidationManager;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.impl.AbstractContainerImpl;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramCommandStack;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.impl.DiagramImpl;
import org.eclipse.gmf.runtime.notation.impl.NodeImpl;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public abstract class AbstractCreateSafeStandardBlockAction implements IObjectActionDelegate{

	
	/**
	 * Container edit part set by selectionChanged or setPage; run reads its model element, viewer
	 * and children.
	 */
	protected ShapeNodeEditPart _editPart;
	protected Safetytype _safetyType;
	private final InterfaceCategory _interfaceCategory;
	/**
	 * Page owning the container; run does nothing while it is null.
	 */
	protected Page _page;
	/**
	 * When set, run uses the command constructor that also takes this type and the name.
	 */
	protected AIfaceDataType _type = null;
	protected String _name = null;
	

	
	/**
	 * Command built by the latest run, exposed through getCreateBlockCommand; null until run gets
	 * past its guards.
	 */
	private CreateBlockCommand _createBlockCommand = null;
	/**
	 * Existing interface that the new block is connected to after creation; null skips the
	 * connection step.
	 */
	private BlockInterface _interface = null;
	private static Logger logger = null;


	public static Logger getLogger() {
		// Created lazily on the first call and reused afterwards.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(AbstractCreateSafeStandardBlockAction.class);
		}
		return logger;
	}
	
	
	
	/**
	 * Constructs an AbstractCreateSafeStandardBlockAction from the given
	 * safety type and interface category.
	 * @param safetyType - the safety type of the new block
	 * @param interfaceCategory - the category the new interface will be put for
	 * @param pInterface - an interface the new block gets connected to,
	 * may be <code>null</code>.
	 */
	public AbstractCreateSafeStandardBlockAction (Safetytype safetyType, InterfaceCategory interfaceCategory, BlockInterface pInterface) {
		_safetyType = safetyType;
		_interfaceCategory= interfaceCategory;		
		_interface = pInterface;
	}

	
	/**
	 * Constructs an AbstractCreateSafeStandardBlockAction from the given
	 * interface category. An underlying interface needs to apply and contain
	 * a valid datatype. Used to generate a new interface based on the given
	 * underlying interface.
	 * 
	 * @param interfaceCategory the category for the new interface
	 * @param pInterface the underlying interface
	 */
	public AbstractCreateSafeStandardBlockAction(
			InterfaceCategory interfaceCategory, BlockInterface pInterface) {
		// Safety type, data type and name are all taken from the given interface, so it must not
		// be null.
		_safetyType = pInterface.getSafetytype();
		_interfaceCategory= interfaceCategory;	
		_interface = pInterface;
		_type = StructUtils.getDatatypeForString(pInterface, _interface.getType());
		// For arrays both the array and its element type get the safe flag: SAFE sets true on
		// both, and any other safety type sets false.
		if (_type instanceof IfaceDataTypeArray) {
			boolean isSafe = (_safetyType == Safetytype.SAFE);
			_type.setSafe(isSafe);
			((IfaceDataTypeArray)_type).getArrayType().setSafe(isSafe);
		}
		_name = pInterface.getName();		
	}


	public AbstractCreateSafeStandardBlockAction(Safetytype safetyType, InterfaceCategory interfaceCategory, AIfaceDataType pDataType) {
		_safetyType = safetyType;
		_interfaceCategory= interfaceCategory;	
		_type = pDataType;
	}


	public AbstractCreateSafeStandardBlockAction(Safetytype safetyType, InterfaceCategory interfaceCategory) {
		_safetyType = safetyType;
		_interfaceCategory= interfaceCategory;	
	}


	/**
	 * As required by IObjectActionDelegate. Does nothing.
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}



	/**
	 * Creates the actual block by delegating to {@link #run(IAction)}.
	 */
	public void run(boolean addToVisibleInterfaces) {
		
		// Delegates with a null action; run(IAction) never reads its action argument.
		run(null);
	}

	
	
	public void run(IAction action){
		

		 // Returns silently, before logging, when no page was recorded, when the page has no
		 // component block type, or when checkProtection reports the page as protected.
		 if ( _page == null)
			 return;
		 ComponentBlockType cbType =  _page.getCbType();
		 if (cbType == null)
			 return;
		 
			if (MultiModelUtils.checkProtection( _page)) return;		
		
		getLogger().log(UserActions.USER_ACTION, "User clicked " + _interfaceCategory.getName() + " on " + cbType);
		 
		if(_type != null) {
			// The container's model element comes from its notation node, and the element type
			// from getElementType, which depends on the edit part kind.
			_createBlockCommand = new CreateBlockCommand(
					 MultiModelUtils.getTransactionalEditingDomain(_page.getProject()),					 
					 (AbstractContainerImpl) ((NodeImpl)_editPart.getModel()).getElement(),
					 					AbstractCreateSafeStandardBlockAction.this.getElementType(), 
										_safetyType, _interfaceCategory, _type, _name);

			} else {
				_createBlockCommand = new CreateBlockCommand(
						 MultiModelUtils.getTransactionalEditingDomain(_page.getProject()),
						 (AbstractContainerImpl) ((NodeImpl)_editPart.getModel()).getElement(),
						 					getElementType(), 
											_safetyType, _interfaceCategory);
			}
		try {
			// Attaching the diagram command stack's undo context lets the creation be undone from
			// the editor.
			_createBlockCommand.addContext(((DiagramCommandStack) _editPart.getViewer().getEditDomain().getCommandStack())
					.getUndoContext());
			OperationHistoryFactory.getOperationHistory().execute(_createBlockCommand, new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			// A failed execution is only logged; the method still goes on to the connection and
			// selection steps.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		
		
		// The container's first child is taken as the block to connect and select; with no
		// children nothing more happens.
		if(_editPart.getChildren().size() > 0)
		{
			final AbstractBlockEditPart blkEditPart = (AbstractBlockEditPart) _editPart.getChildren().get(0);
				
		
			if (_interface != null && (blkEditPart instanceof InputMultiEditPart || blkEditPart instanceof OutputMultiEditPart))
			{
				
				ConnectionValidationManager manager = new ConnectionValidationManager();
				ConnectionValidationManager.ConnecionValidationResult result = null;
				
				// An input interface is fed by the new InputMulti's output, and an output
				// interface feeds the new OutputMulti's input; either way the check is called as
				// (output, input).
				if (_interface instanceof InputInterface) {
					final InputInterface input = (InputInterface) _interface;				
	
						final OutputInterface outIF = (( InputMulti)((Node)blkEditPart.getModel()).getElement()).getOutput();
			
						result = manager.isConnectionPossible(outIF, input);				
				} else if (_interface instanceof OutputInterface) {
					final OutputInterface outIF = (OutputInterface) _interface;
	
						final InputInterface input = (( OutputMulti)((Node)blkEditPart.getModel()).getElement()).getInput();
						
						result = manager.isConnectionPossible(outIF, input);				
				}
				
				if (!result.getResult())
				{
					// On rejection the message is shown on the current page, no connection is
					// made, and the block is still selected below.
					PlatformMessageHandler.getInstance().showMessage(PageEditPart.getCurrent(), result.getMessage());
					
				}
				else
				{
						// The model change runs as a transaction command on the project's
						// transactional editing domain, which EMF requires for writes; the
						// interfaces are resolved again inside it.
						MultiUtils.executeTransactionCommand(MultiModelUtils.getTransactionalEditingDomain(_page.getProject()), new Runnable() {
				
							public void run() {
								
								if (_interface instanceof InputInterface) {
									InputInterface input = (InputInterface) _interface;
								
									final OutputInterface outIF = (( InputMulti)((Node)blkEditPart.getModel()).getElement()).getOutput();
									
					
									//Create new connection
									Connection newConnection = PmultiFactory.eINSTANCE.createConnection();
									// Right holds the input's address name and Left the output's,
									// in both branches.
									newConnection.setInputInterface(input);
									newConnection.setRight(input.getAddressName());
									newConnection.setOutputInterface(outIF);
									newConnection.setLeft(outIF.getAddressName());
								
									_page.addConnection(newConnection);
								} else if (_interface instanceof OutputInterface) {
									final OutputInterface outIF = (OutputInterface) _interface;
					
									final InputInterface input = (( OutputMulti)((Node)blkEditPart.getModel()).getElement()).getInput();
									
					
									//Create new connection
									Connection newConnection = PmultiFactory.eINSTANCE.createConnection();
									newConnection.setInputInterface(input);
									newConnection.setRight(input.getAddressName());
									newConnection.setOutputInterface(outIF);
									newConnection.setLeft(outIF.getAddressName());;
								
									_page.addConnection(newConnection);
								}
					
							}
						});
				}
				
			}
			
			// Runs whether or not a connection was made.
			blkEditPart.enableEditMode();
			EditPartViewer viewer = blkEditPart.getViewer();
			viewer.select(blkEditPart);
		}
	}

	public CreateBlockCommand getCreateBlockCommand() {
		return _createBlockCommand;
	}

	
	protected IElementType getElementType(){
		
		// InputContainer gives InputMulti, OutputContainer gives OutputMulti, and any other edit
		// part gives FunctionBlock.
		if (_editPart instanceof InputContainerEditPart) {
					return PmultiElementTypes.InputMulti_2001;
		} else if (_editPart instanceof OutputContainerEditPart)
					return  PmultiElementTypes.OutputMulti_2003;
		else
			return PmultiElementTypes.FunctionBlock_2011;
		
	}


	/*
	 * (non-Javadoc
	 * 
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
	 *      org.eclipse.jface.viewers.ISelection)
	 */
	@SuppressWarnings({ "nls" })
	public void selectionChanged(IAction action, ISelection selection) {
		// Enabled only when the user is authorised and the first selected element is a container
		// under a PageEditPart. The page must not be open per isPepOpen, must belong to a writable
		// project, and the container must be an input or output container; each failed check
		// disables at once.
		boolean isEnabled = false;
		if (MultiUtils.isUserAuthorised() && selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			if (structuredSelection.size() > 0
					&& structuredSelection.getFirstElement() instanceof AbstractContainerEditPart) {
				// Stored even when a later check disables the action.
				_editPart = (AbstractContainerEditPart) structuredSelection.getFirstElement();
				EditPart parent = _editPart.getParent();
				if (!(parent instanceof PageEditPart)) {
					action.setEnabled(false);
					return;
				}
				PageEditPart pageEP = (PageEditPart) parent;
				if (PmultiVwController.getInstance().isPepOpen(pageEP)) {
					action.setEnabled(false);
					return;
				}
				
				this._page = (Page) ((DiagramImpl) (pageEP.getModel())).getElement();
				
				boolean activeProj = MultiUtils.isChildOfWritableProject(_page);
				if (!activeProj) {
					action.setEnabled(false);
					return;
				}
				
				if (_editPart instanceof InputContainerEditPart
						|| _editPart instanceof OutputContainerEditPart) {
					isEnabled=true;
					
				}
			}
		}
		action.setEnabled(isEnabled);
	}

	public void setPage(ShapeNodeEditPart editPart)
	{
		// Sets the edit part directly without the authorisation and other checks of
		// selectionChanged; _page changes only when the parent is a PageEditPart, otherwise it
		// keeps its previous value.
		_editPart = editPart;
		EditPart parent = _editPart.getParent();
		
		if (parent instanceof PageEditPart) {
			PageEditPart pageEP=null;
			
			pageEP = (PageEditPart) parent;
			
			this._page = (Page) ((DiagramImpl) (pageEP.getModel())).getElement();
		}
	}


	

}
