// Stand-in for org.eclipse.gmf.runtime.common.core.command.AbstractCommand (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.core.command;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * Base of the commands: execute, undo and redo run the ...WithResult methods and keep their result.
 */
public abstract class AbstractCommand extends AbstractOperation implements ICommand {
	private CommandResult commandResult;
	private List affectedFiles;

	public AbstractCommand(String label) {
		this(label, null);
	}

	public AbstractCommand(String label, List affectedFiles) {
		super(label == null ? "" : label);
		this.affectedFiles = affectedFiles;
	}

	public CommandResult getCommandResult() {
		return commandResult;
	}

	protected void setResult(CommandResult result) {
		this.commandResult = result;
	}

	public List getAffectedFiles() {
		return affectedFiles == null ? new ArrayList() : affectedFiles;
	}

	public ICommand compose(IUndoableOperation operation) {
		if (operation == null) {
			return this;
		}
		CompositeCommand composite = new CompositeCommand(getLabel());
		composite.add(this);
		composite.add(operation);
		return composite;
	}

	public ICommand reduce() {
		return this;
	}

	public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		setResult(doExecuteWithResult(monitor, info));
		return statusOf(getCommandResult());
	}

	public IStatus undo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		setResult(doUndoWithResult(monitor, info));
		return statusOf(getCommandResult());
	}

	public IStatus redo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		setResult(doRedoWithResult(monitor, info));
		return statusOf(getCommandResult());
	}

	static IStatus statusOf(CommandResult result) {
		return result == null ? org.eclipse.core.runtime.Status.OK_STATUS : result.getStatus();
	}

	protected abstract CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException;

	protected abstract CommandResult doUndoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException;

	protected abstract CommandResult doRedoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException;
}
