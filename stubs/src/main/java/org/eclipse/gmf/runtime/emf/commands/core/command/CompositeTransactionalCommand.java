// Stand-in for org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.commands.core.command;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.CompositeEMFOperation;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.ICompositeCommand;

/**
 * Runs its child operations in one write transaction of its editing domain.
 */
public class CompositeTransactionalCommand extends CompositeEMFOperation implements ICompositeCommand {

	public CompositeTransactionalCommand(TransactionalEditingDomain domain, String label) {
		super(domain, label == null ? "" : label);
	}

	public CompositeTransactionalCommand(TransactionalEditingDomain domain, String label, List children) {
		super(domain, label == null ? "" : label, children);
	}

	public ICommand compose(IUndoableOperation operation) {
		if (operation != null) {
			add(operation);
		}
		return this;
	}

	public ICommand reduce() {
		return this;
	}

	public boolean isEmpty() {
		return size() == 0;
	}

	public CommandResult getCommandResult() {
		// Always a fresh OK result with no value in this stub, whatever the children did; GMF's
		// composite instead gathers its children's statuses and return values.
		return CommandResult.newOKCommandResult();
	}

	public List getAffectedFiles() {
		List files = new ArrayList();
		for (Object c : getChildren()) {
			if (c instanceof ICommand) {
				files.addAll(((ICommand) c).getAffectedFiles());
			}
		}
		return files;
	}
}
