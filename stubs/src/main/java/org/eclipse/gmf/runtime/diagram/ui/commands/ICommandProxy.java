// Stand-in for org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;

/**
 * A GEF command running a GMF command.
 */
public class ICommandProxy extends Command {
	private ICommand iCommand;

	public ICommandProxy(ICommand command) {
		super(command.getLabel());
		this.iCommand = command;
	}

	public ICommand getICommand() {
		return iCommand;
	}

	public boolean canExecute() {
		return iCommand.canExecute();
	}

	public boolean canUndo() {
		return iCommand.canUndo();
	}

	public void execute() {
		GraphicalEditPart.executeThenRefresh(new Runnable() {
			public void run() {
				try {
					iCommand.execute(new NullProgressMonitor(), null);
				} catch (ExecutionException e) {
					// A failing execute, undo or redo throws IllegalStateException in this stub,
					// unlike GMF's ICommandProxy, which logs the ExecutionException and returns
					// normally.
					throw new IllegalStateException(e);
				}
			}
		});
	}

	public void undo() {
		try {
			iCommand.undo(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			throw new IllegalStateException(e);
		}
	}

	public void redo() {
		try {
			iCommand.redo(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			throw new IllegalStateException(e);
		}
	}
}
