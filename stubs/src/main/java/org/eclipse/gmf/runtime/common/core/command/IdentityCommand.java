// Stand-in for org.eclipse.gmf.runtime.common.core.command.IdentityCommand (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.core.command;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A command that does nothing and always can.
 */
public class IdentityCommand extends AbstractCommand {

	public static final IdentityCommand INSTANCE = new IdentityCommand();

	public IdentityCommand() {
		super("");
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) {
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) {
		return CommandResult.newOKCommandResult();
	}
}
