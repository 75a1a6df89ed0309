package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;

import org.eclipse.gef.commands.Command;

/**
 * A GEF command seen as a ladder command, so it runs through the ladder command stack.
 */
public class GEFtoLadderCommandWrapper implements ICommand {

	private final Command _command;

	public GEFtoLadderCommandWrapper(Command command) {
		_command = command;
	}

	public Command getCommand() {
		return _command;
	}

	public void execute() {
		_command.execute();
	}
}
