package com.dravera.pas.iec1131.gui.editor.ld.internal.commands.connection;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;

import org.eclipse.gef.commands.Command;

/**
 * Draws a line from an element's output socket to another element's input socket (the palette's
 * connection tool). The stack runs it in a transaction of the editing domain, which undoes it.
 */
public class LadderNodeCreateConnectionCommand extends Command {

	private final OutputSocket _source;
	private InputSocket _target;

	public LadderNodeCreateConnectionCommand(OutputSocket source) {
		_source = source;
	}

	public void setTarget(InputSocket target) {
		_target = target;
	}

	/** Only between two different elements, and not twice between the same sockets. */
	@Override
	public boolean canExecute() {
		return _source != null && _target != null && _source.getParent() != _target.getParent()
				&& !_source.getInputs().contains(_target);
	}

	@Override
	public void execute() {
		_source.getInputs().add(_target);
	}
}
