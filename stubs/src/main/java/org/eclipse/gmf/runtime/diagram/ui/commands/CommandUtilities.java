// Stand-in for org.eclipse.gmf.runtime.diagram.ui.commands.CommandUtilities (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.commands;

import java.util.Iterator;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;

/**
 * Questions about GEF commands.
 */
public class CommandUtilities {

	/** @return true when the command (and every part of a compound one) can be redone */
	public static boolean canRedo(Command command) {
		if (command instanceof CompoundCommand) {
			for (Iterator it = ((CompoundCommand) command).getCommands().iterator(); it.hasNext();) {
				if (!canRedo((Command) it.next())) {
					return false;
				}
			}
			return true;
		}
		if (command instanceof ICommandProxy) {
			return ((ICommandProxy) command).getICommand().canRedo();
		}
		return command != null && command.canUndo();
	}
}
