package com.dravera.pas.iec1131.gui.editor.ld.model.commands;

/**
 * A change of the ladder model, run by the ladder editor's command stack.
 */
public interface ICommand {

	void execute();
}
