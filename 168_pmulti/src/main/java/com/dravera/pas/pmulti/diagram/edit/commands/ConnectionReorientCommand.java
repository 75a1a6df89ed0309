package com.dravera.pas.pmulti.diagram.edit.commands;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.utils.PlatformMessageHandler;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.edit.policies.PmultiBaseItemSemanticEditPolicy;
import com.dravera.pas.pmulti.logic.connections.ConnectionOutputTypeUpdater;
import com.dravera.pas.pmulti.logic.connections.ConnectionValidationManager;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.commands.EditElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.ReorientRelationshipRequest;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * @generated
 */
public class ConnectionReorientCommand extends EditElementCommand
{

	/**
	 * @generated
	 */
	private final int reorientDirection;

	/**
	 * @generated
	 */
	private final EObject oldEnd;

	/**
	 * @generated
	 */
	private final EObject newEnd;

	/**
	 * @generated
	 */
	public ConnectionReorientCommand(ReorientRelationshipRequest request)
	{
		super(request.getLabel(), request.getRelationship(), request);
		reorientDirection = request.getDirection();
		oldEnd = request.getOldRelationshipEnd();
		newEnd = request.getNewRelationshipEnd();
	}

	/**
	 * @generated
	 */
	public boolean canExecute()
	{
		if (false == getElementToEdit() instanceof Connection)
		{
			return false;
		}
		if (isEditable(newEnd) == false || isEditable(oldEnd) == false)
		{
			return false;
		}
		if (newEnd instanceof InputInterface)
		{
			if (isEditable(getLink().getOutputInterface()) == false)
			{
				return false;
			}
		}
		else if (isEditable(getLink().getInputInterface()) == false)
		{
			return false;
		}
		if (reorientDirection == ReorientRelationshipRequest.REORIENT_SOURCE)
		{
			return canReorientSource();
		}
		if (reorientDirection == ReorientRelationshipRequest.REORIENT_TARGET)
		{
			return canReorientTarget();
		}
		return false;
	}

	private boolean isEditable(EObject obj)
	{
		if (obj instanceof BlockInterface)
		{
			BlockInterface iface = (BlockInterface) obj;
			if (iface.getParent() instanceof AbstractBlock)
			{
				AbstractBlockEditPart ep = PageEditPart.getCurrent().getBlockEditPart((AbstractBlock) iface.getParent());
				if (ep != null)
					return ep.isEditModeEnabled();
			}
		}
		return false;
	}

	/**
	 * @generated
	 */
	protected boolean canReorientSource()
	{
		if (!(oldEnd instanceof InputInterface && newEnd instanceof InputInterface))
		{
			return false;
		}
		if (((InputInterface) newEnd).getConnection() != null)
		{
			return false;
		}
		OutputInterface source = getLink().getOutputInterface();
		if (!(getLink().eContainer() instanceof Page))
		{
			return false;
		}
		Page container = (Page) getLink().eContainer();
		return PmultiBaseItemSemanticEditPolicy.LinkConstraints.canExistConnection_3001(container, source, getNewTarget());
	}

	private boolean isConnectionValid(InputInterface in, OutputInterface out, boolean pValidateConnection)
	{
		ConnectionValidationManager.ConnecionValidationResult validationResult = ConnectionValidationManager.getSoleInstance().isConnectionPossible(out, in, pValidateConnection);
		if (!validationResult.getResult())
		{
			if (! validationResult.getMessage().isEmpty())
				PlatformMessageHandler.getInstance().showMessage(PageEditPart.getCurrent(), validationResult.getMessage());
			return false;
		}

		if (validationResult.doesUserNeedToConfirmDecision())
		{
			if(!MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), "Confirm connection", validationResult.getMessage()))
				return false;
		}		
		else 
		{			
			if (! validationResult.getMessage().isEmpty())
				PlatformMessageHandler.getInstance().showMessage(PageEditPart.getCurrent(), validationResult.getMessage());
		}
		
		return true;
	}

	/**
	 * @generated
	 */
	protected boolean canReorientTarget()
	{
		if (!(oldEnd instanceof OutputInterface && newEnd instanceof OutputInterface))
		{
			return false;
		}
		InputInterface target = getLink().getInputInterface();		
		if (!(getLink().eContainer() instanceof Page))
		{
			return false;
		}
		Page container = (Page) getLink().eContainer();
		
		return PmultiBaseItemSemanticEditPolicy.LinkConstraints.canExistConnection_3001(container, getNewSource(), target);
	}

	/**
	 * @generated
	 */
	protected CommandResult doExecuteWithResult(
		IProgressMonitor monitor,
		IAdaptable info) throws ExecutionException
	{
		if (newEnd instanceof OutputInterface)
		{
			if(!isConnectionValid(getLink().getInputInterface(), (OutputInterface) newEnd, false))
			{
				DelayedEventUpdater.processEvent(); // Notify the pending listener before cancelling
				return CommandResult.newCancelledCommandResult();
			}
		}
		else
			if(!isConnectionValid((InputInterface)newEnd, getLink().getOutputInterface(), true))
			{
				DelayedEventUpdater.processEvent(); // Notify the pending listener before cancelling
				return CommandResult.newCancelledCommandResult();
			}
		
		DelayedEventUpdater.processEvent();
		
		if (!canExecute())
		{
			throw new ExecutionException("Invalid arguments in reorient link command");
		}
		final Connection conn = getLink();
		InputInterface target = null;
		OutputInterface source = null;
		if (newEnd instanceof OutputInterface)
		{
			target = conn.getInputInterface();
			source = getNewSource();
		}
		else
		{
			target = getNewTarget();
			source = conn.getOutputInterface();
		}
		Page connPage = conn.getPage();
		connPage.removeConnection(conn);
		conn.setLeft(source.getAddressName());
		conn.setRight(target.getAddressName());
		connPage.addConnection(conn);

		if((target != null) && (source != null))
		{
			ConnectionOutputTypeUpdater updater = new ConnectionOutputTypeUpdater(target, source, true);
			updater.commit();
		}
		PageEditPart.getCurrent().resetExecutionSeqNum();
    	return CommandResult.newOKCommandResult(conn);
	}

	/**
	 * @generated
	 */
	protected Connection getLink()
	{
		return (Connection) getElementToEdit();
	}

	/**
	 * @generated
	 */
	protected OutputInterface getOldSource()
	{
		return (OutputInterface) oldEnd;
	}

	/**
	 * @generated
	 */
	protected OutputInterface getNewSource()
	{
		return (OutputInterface) newEnd;
	}

	/**
	 * @generated
	 */
	protected InputInterface getOldTarget()
	{
		return (InputInterface) oldEnd;
	}

	/**
	 * @generated
	 */
	protected InputInterface getNewTarget()
	{
		return (InputInterface) newEnd;
	}
}
