package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.CopyCommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;

import org.eclipse.gef.commands.Command;

/**
 * A ladder command handed to GEF (edit policies return GEF commands). Undo is done by the
 * operation history through the editing domain, not by GEF.
 */
public class LadderCommandToGEFCommandWrapper extends Command {

	private final ICommand _command;

	public LadderCommandToGEFCommandWrapper(ICommand command) {
		_command = command;
	}

	public ICommand getCommand() {
		return _command;
	}

	/** A cut or copy refuses a selection it cannot copy. */
	@Override
	public boolean canExecute() {
		return !(_command instanceof CopyCommand) || ((CopyCommand) _command).canExecute();
	}

	@Override
	public void execute() {
		_command.execute();
	}
}
