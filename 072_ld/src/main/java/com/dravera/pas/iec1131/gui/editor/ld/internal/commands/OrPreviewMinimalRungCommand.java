package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;

import java.util.Collection;

/**
 * Preview of an OR with a minimal rung on the proxy model: the sockets feeding the part connect to
 * the new inputs, the new outputs connect to the sockets the part feeds.
 */
public class OrPreviewMinimalRungCommand implements ICommand {

	private final Collection<ProxySocket> _leftSockets;
	private final Collection<ProxySocket> _rightSockets;
	private final Collection<ProxySocket> _newInputs;
	private final Collection<ProxySocket> _newOutputs;

	public OrPreviewMinimalRungCommand(Collection<ProxySocket> leftSockets, Collection<ProxySocket> rightSockets,
			Collection<ProxySocket> newInputs, Collection<ProxySocket> newOutputs) {
		_leftSockets = leftSockets;
		_rightSockets = rightSockets;
		_newInputs = newInputs;
		_newOutputs = newOutputs;
	}

	@Override
	public void execute() {
		for (ProxySocket left : _leftSockets) {
			for (ProxySocket in : _newInputs) {
				left.connect(in);
				in.connect(left);
			}
		}
		for (ProxySocket out : _newOutputs) {
			for (ProxySocket right : _rightSockets) {
				out.connect(right);
				right.connect(out);
			}
		}
	}
}
