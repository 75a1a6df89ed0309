package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * Runs a ladder command in a write transaction of the editor's editing domain; the transaction's
 * recorded changes make it undoable in the operation history.
 */
public class ModelCommand extends AbstractEMFOperation {

	private final ICommand _command;

	public ModelCommand(TransactionalEditingDomain domain, ICommand command) {
		super(domain, "Ladder"); //$NON-NLS-1$
		_command = command;
	}

	public ICommand getCommand() {
		return _command;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		_command.execute();
		return Status.OK_STATUS;
	}
}
