package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;

import java.util.ArrayList;

/**
 * Preview of an OR on the proxy model: the new element runs parallel to the ORed one, fed by what
 * feeds it and feeding what it feeds.
 */
public class OrPreviewCommand implements ICommand {

	private final ProxySocket _orThisInput;
	private final ProxySocket _orThisOutput;
	private final ProxySocket _newOutput;
	private final ProxySocket _newInput;

	public OrPreviewCommand(ProxySocket orThisInput, ProxySocket orThisOutput, ProxySocket newOutput, ProxySocket newInput) {
		_orThisInput = orThisInput;
		_orThisOutput = orThisOutput;
		_newOutput = newOutput;
		_newInput = newInput;
	}

	@Override
	public void execute() {
		if (_orThisInput != null && _newInput != null) {
			for (ProxySocket source : new ArrayList<ProxySocket>(_orThisInput.getConnectedSockets())) {
				source.connect(_newInput);
				_newInput.connect(source);
			}
		}
		if (_orThisOutput != null && _newOutput != null) {
			for (ProxySocket target : new ArrayList<ProxySocket>(_orThisOutput.getConnectedSockets())) {
				_newOutput.connect(target);
				target.connect(_newOutput);
			}
		}
	}
}
