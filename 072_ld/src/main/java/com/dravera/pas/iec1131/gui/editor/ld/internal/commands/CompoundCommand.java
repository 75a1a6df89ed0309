/*
 * Collects ladder commands and runs them as one, in the order they were added, with null commands
 * dropped on add. The IAffected answers are gathered from those children that implement IAffected,
 * so commands without it count only for execution.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.ArrayList;
import java.util.List;

/**
 * Ladder commands run in the order they were added, as one command (one undo step).
 */
public class CompoundCommand implements ICommand, IAffected {

	/**
	 * getCommands hands out this very list, so anything a caller adds to it also runs on execute.
	 */
	private final List<ICommand> _commands = new ArrayList<ICommand>();

	public void addCommand(ICommand command) {
		if (command != null) {
			_commands.add(command);
		}
	}

	public List<ICommand> getCommands() {
		return _commands;
	}

	public int getSize() {
		return _commands.size();
	}

	public boolean isEmpty() {
		return _commands.isEmpty();
	}

	public void execute() {
		// If a child throws, the loop stops and the changes of the children before it stay.
		for (ICommand c : _commands) {
			c.execute();
		}
	}

	/** The rung of the first child that names one. */
	public Rung getAffectedRung() {
		for (ICommand c : _commands) {
			if (c instanceof IAffected && ((IAffected) c).getAffectedRung() != null) {
				return ((IAffected) c).getAffectedRung();
			}
		}
		// Null when no child implements IAffected or every one answers null.
		return null;
	}

	public List<Object> getAffectedObjects() {
		List<Object> l = new ArrayList<Object>();
		for (ICommand c : _commands) {
			// Children answering null are skipped, so the result is an empty list rather than
			// null.
			if (c instanceof IAffected && ((IAffected) c).getAffectedObjects() != null) {
				l.addAll(((IAffected) c).getAffectedObjects());
			}
		}
		return l;
	}

	public List<Object> getNewObjects() {
		List<Object> l = new ArrayList<Object>();
		for (ICommand c : _commands) {
			if (c instanceof IAffected && ((IAffected) c).getNewObjects() != null) {
				l.addAll(((IAffected) c).getNewObjects());
			}
		}
		return l;
	}
}
