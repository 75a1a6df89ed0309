// Stand-in for org.eclipse.gmf.runtime.common.core.command.CompositeCommand (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.core.command;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * Runs its child operations in order; undo runs them backwards. It can run when every child can.
 * Its result is the list of the children's return values.
 */
public class CompositeCommand extends AbstractCommand implements ICompositeCommand {
	private final List<IUndoableOperation> children = new ArrayList<IUndoableOperation>();

	public CompositeCommand(String label) {
		super(label);
	}

	public CompositeCommand(String label, List children) {
		super(label);
		if (children != null) {
			for (Object c : children) {
				add((IUndoableOperation) c);
			}
		}
	}

	public void add(IUndoableOperation operation) {
		if (operation != null && !children.contains(operation)) {
			children.add(operation);
			for (IUndoContext context : operation.getContexts()) {
				addContext(context);
			}
		}
	}

	public void remove(IUndoableOperation operation) {
		children.remove(operation);
	}

	public ICommand compose(IUndoableOperation operation) {
		add(operation);
		return this;
	}

	public ICommand reduce() {
		return children.size() == 1 && children.get(0) instanceof ICommand ? ((ICommand) children.get(0)).reduce() : this;
	}

	public boolean isEmpty() {
		return children.isEmpty();
	}

	public int size() {
		return children.size();
	}

	public Iterator iterator() {
		return children.iterator();
	}

	public List getAffectedFiles() {
		List files = new ArrayList();
		for (IUndoableOperation c : children) {
			if (c instanceof ICommand) {
				files.addAll(((ICommand) c).getAffectedFiles());
			}
		}
		return files;
	}

	public boolean canExecute() {
		for (IUndoableOperation c : children) {
			if (!c.canExecute()) {
				return false;
			}
		}
		return true;
	}

	public boolean canUndo() {
		for (IUndoableOperation c : children) {
			if (!c.canUndo()) {
				return false;
			}
		}
		return true;
	}

	public boolean canRedo() {
		for (IUndoableOperation c : children) {
			if (!c.canRedo()) {
				return false;
			}
		}
		return true;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		List results = new ArrayList();
		for (IUndoableOperation c : children) {
			IStatus status = c.execute(monitor, info);
			if (!status.isOK() && status.getSeverity() >= IStatus.ERROR || status.getSeverity() == IStatus.CANCEL) {
				return new CommandResult(status, results);
			}
			if (c instanceof ICommand && ((ICommand) c).getCommandResult() != null) {
				results.add(((ICommand) c).getCommandResult().getReturnValue());
			}
		}
		return CommandResult.newOKCommandResult(results);
	}

	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		for (ListIterator<IUndoableOperation> it = children.listIterator(children.size()); it.hasPrevious();) {
			IStatus status = it.previous().undo(monitor, info);
			if (status.getSeverity() >= IStatus.ERROR) {
				return new CommandResult(status);
			}
		}
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		for (IUndoableOperation c : children) {
			IStatus status = c.redo(monitor, info);
			if (status.getSeverity() >= IStatus.ERROR) {
				return new CommandResult(status);
			}
		}
		return CommandResult.newOKCommandResult();
	}
}
