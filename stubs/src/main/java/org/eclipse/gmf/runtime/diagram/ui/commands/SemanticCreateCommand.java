// Stand-in for org.eclipse.gmf.runtime.diagram.ui.commands.SemanticCreateCommand (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.AbstractCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.edithelpers.CreateElementRequestAdapter;

/**
 * Runs a command that creates a semantic element and hands the new element to the request
 * adapter.
 */
public class SemanticCreateCommand extends AbstractCommand {
	private final CreateElementRequestAdapter requestAdapter;
	private final org.eclipse.gef.commands.Command realSemanticCommand;

	public SemanticCreateCommand(CreateElementRequestAdapter requestAdapter, org.eclipse.gef.commands.Command realSemanticCommand) {
		super(realSemanticCommand.getLabel());
		this.requestAdapter = requestAdapter;
		this.realSemanticCommand = realSemanticCommand;
	}

	public boolean canExecute() {
		return realSemanticCommand.canExecute();
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		realSemanticCommand.execute();
		CommandResult result = realSemanticCommand instanceof ICommandProxy ? ((ICommandProxy) realSemanticCommand).getICommand().getCommandResult() : null;
		if (result != null && result.getReturnValue() instanceof EObject) {
			requestAdapter.setNewElement((EObject) result.getReturnValue());
		}
		return result != null ? result : CommandResult.newOKCommandResult();
	}

	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		realSemanticCommand.undo();
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		realSemanticCommand.redo();
		return CommandResult.newOKCommandResult();
	}
}
