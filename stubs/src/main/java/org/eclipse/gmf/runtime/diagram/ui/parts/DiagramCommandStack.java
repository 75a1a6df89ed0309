// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.DiagramCommandStack (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.ObjectUndoContext;
import org.eclipse.gef.commands.CommandStack;

/**
 * The command stack of a diagram edit domain.
 */
public class DiagramCommandStack extends CommandStack {
	private final DiagramEditDomain editDomain;

	public DiagramCommandStack(DiagramEditDomain editDomain) {
		this.editDomain = editDomain;
	}

	private final IUndoContext undoContext = new ObjectUndoContext(this);

	public DiagramEditDomain getEditDomain() {
		return editDomain;
	}

	/** Runs the command; the viewers tell of the selection it leaves. */
	public void execute(org.eclipse.gef.commands.Command command) {
		super.execute(command);
		editDomain.flushViewers();
	}

	/** @return the undo context of the commands run on this stack */
	public IUndoContext getUndoContext() {
		return undoContext;
	}
}
