package com.dravera.pas.pmulti.diagram.edit.policies;

import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.swt.widgets.Display;

/**
 * @generated
 */
public class ConnectionItemSemanticEditPolicy extends PmultiBaseItemSemanticEditPolicy {
	PageEditPart page;
	/**
	 * @generated
	 */
	public ConnectionItemSemanticEditPolicy(PageEditPart pPage) {
		this.page=pPage;
	}

	/**
	 * @generated
	 */
	protected Command getDestroyElementCommand(DestroyElementRequest req) {
		return getGEFWrapper(new ConnectionDestroyElementCommand(req));
	}

	class ConnectionDestroyElementCommand extends DestroyElementCommand {

		public ConnectionDestroyElementCommand(DestroyElementRequest req) {
			super(req);
		}

		@Override
		protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
				throws ExecutionException {
			return super.doExecute(monitor, info);
		}

		@Override
		protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
				IAdaptable info) throws ExecutionException {
			Connection connection = (Connection)this.getElementToDestroy();
			Page connPage = connection.getPage();
			connPage.removeConnection(connection);
			Display.getCurrent().asyncExec(new Runnable() {
				
				public void run() {
					page.forceRouting();
					
				}
			});
		    return CommandResult.newOKCommandResult();
		}
		
	}
	
}
