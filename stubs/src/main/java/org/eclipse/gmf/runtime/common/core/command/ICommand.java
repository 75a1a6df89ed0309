// Stand-in for org.eclipse.gmf.runtime.common.core.command.ICommand (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.core.command;

import java.util.List;

import org.eclipse.core.commands.operations.IUndoableOperation;

/**
 * An undoable operation that reports a result and the files it touches.
 */
public interface ICommand extends IUndoableOperation {

	CommandResult getCommandResult();

	List getAffectedFiles();

	/** @return a command doing this one, then the other */
	ICommand compose(IUndoableOperation operation);

	/** @return the simplest command equal to this one */
	ICommand reduce();
}
