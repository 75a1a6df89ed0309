package com.dravera.pas.pmulti.diagram.edit.helpers;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

/**
 * @generated
 */
public class OutputContainerEditHelper extends PmultiBaseEditHelper {

	/**
	 * @generated NOT
	 */
	@Override
	protected ICommand getDestroyElementCommand(final DestroyElementRequest req) {
		return new DestroyOutputBlockCommand(req);
	}

	class DestroyOutputBlockCommand extends DestroyElementCommand {

		public DestroyOutputBlockCommand(final DestroyElementRequest req) {
			super(req);
		}

		@Override
		protected CommandResult doExecuteWithResult(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException {
			return super.doExecuteWithResult(monitor, info);
		}
	}

}
