// Stand-in for org.eclipse.gmf.runtime.common.core.command.ICompositeCommand (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.core.command;

import java.util.Iterator;

import org.eclipse.core.commands.operations.IUndoableOperation;

/**
 * A command made of child operations.
 */
public interface ICompositeCommand extends ICommand {

	void add(IUndoableOperation operation);

	void remove(IUndoableOperation operation);

	boolean isEmpty();

	int size();

	Iterator iterator();
}
