/*
 * Wraps any Runnable in a GMF transactional command labelled UpdateModel, so the runnable's model
 * changes run inside the editing domain's transaction.
 */
package com.dravera.pas.pmulti.logic.utils;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class MultiTransactionalCommand extends AbstractTransactionalCommand {

	private Runnable _runnable = null;

	public MultiTransactionalCommand(TransactionalEditingDomain ted,
			Runnable pRunnable) {
		super(ted, "UpdateModel", null);
		_runnable = pRunnable;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {

		// The runnable runs once per execution and its outcome is not inspected; unless it throws,
		// the result is OK.
		_runnable.run();

		return CommandResult.newOKCommandResult();
	}
}
