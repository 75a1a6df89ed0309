// Stand-in for org.eclipse.gmf.runtime.diagram.core.commands.AddCommand (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.core.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Adds a view to a parent view's children, at an index or last.
 */
public class AddCommand extends AbstractTransactionalCommand {
	private final View parent;
	private final View child;
	private final int index;

	public AddCommand(TransactionalEditingDomain editingDomain, IAdaptable parent, IAdaptable child) {
		this(editingDomain, parent, child, -1);
	}

	public AddCommand(TransactionalEditingDomain editingDomain, IAdaptable parent, IAdaptable child, int index) {
		super(editingDomain, "Add", null);
		this.parent = parent.getAdapter(View.class);
		this.child = child.getAdapter(View.class);
		this.index = index;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if (index < 0) {
			parent.insertChild(child);
		} else {
			parent.insertChildAt(child, index);
		}
		return CommandResult.newOKCommandResult(child);
	}
}
