package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.ModelCommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;

import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.commands.Command;

/**
 * Converts between ladder commands, GEF commands and undoable operations.
 */
public class CommandUtil {

	public static Command convertToGEFCommand(ICommand command) {
		return new LadderCommandToGEFCommandWrapper(command);
	}

	/** An EMF command (the editing domain's undo or redo command) as a GEF command; null stays null. */
	public static Command convertToGEFCommand(final org.eclipse.emf.common.command.Command command) {
		if (command == null) {
			return null;
		}
		return new Command(command.getLabel()) {
			@Override
			public boolean canExecute() {
				return command.canExecute();
			}

			@Override
			public void execute() {
				command.execute();
			}
		};
	}

	/** Always wraps, so the stack finds the GEF command (and its ladder children) after undo. */
	public static ICommand convertToLadderCommand(Command command) {
		return new GEFtoLadderCommandWrapper(command);
	}

	public static IUndoableOperation createOperation(ICommand command, TransactionalEditingDomain domain) {
		return new ModelCommand(domain, command);
	}
}
