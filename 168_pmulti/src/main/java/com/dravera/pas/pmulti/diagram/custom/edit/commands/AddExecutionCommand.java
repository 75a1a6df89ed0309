/*
 * Transactional command bound to one container: on execution it looks up the registered element
 * type of the container's block and compares it with the aspect-block and compound-block types,
 * then returns an OK result, while undo is handed to the base class.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands;

import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * The Class AddExecutionCommand.
 */
public class AddExecutionCommand extends AbstractTransactionalCommand {
	private AbstractContainer _container = null;

	/**
	 * Instantiates a new adds the execution command.
	 * 
	 * @param domain
	 *            the domain
	 * @param container
	 *            the container
	 */
	public AddExecutionCommand(
			TransactionalEditingDomain domain,AbstractContainer container) {
		// The base class receives the command's own name as its label and null for the affected
		// files.
		super(domain, "AddExecutionCommand", null);
		_container=container;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		// Both the container and its block must be non-null; otherwise the type lookup is skipped
		// and the result is still OK.
		if(_container!=null && _container.getBlock()!=null) {
			IElementType elementType = ElementTypeRegistry.getInstance().getElementType(_container.getBlock());
			if(elementType.equals(PmultiElementTypes.AspectBlock_2014)) {

			}
			else if(elementType.equals(PmultiElementTypes.CompoundBlock_2017)) {

			}
		}
		return CommandResult.newOKCommandResult();
	}

	@Override
	protected IStatus doUndo(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		IStatus status = Status.OK_STATUS;

		// The base class reverts the model changes recorded in this command's transaction, and its
		// status replaces the OK default set just above.
		status = super.doUndo(monitor, info);

		return status;
	}
}
