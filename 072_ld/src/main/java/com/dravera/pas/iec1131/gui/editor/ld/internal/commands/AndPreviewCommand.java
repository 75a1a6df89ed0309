/*
 * Preview AND command that runs the inherited rewiring on ProxySocket objects instead of model
 * nodes. Because both connect hooks are implemented, every link made here is set on both sockets.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;

import java.util.List;

public class AndPreviewCommand extends AbstractAndCommand {

	public AndPreviewCommand(final ProxySocket andThis, final ProxySocket newTarget, final ProxySocket newSource,
			final int direction) {
		super(andThis, newTarget, newSource, direction);
	}

	@Override
	protected List getOutputs(final Object andThis) {
		// Inputs and outputs come from the same list, since a proxy socket keeps a single list of
		// connected sockets.
		return ((ProxySocket) andThis).getConnectedSockets();
	}

	@Override
	protected void disconnectAllOutputs(final Object andThis) {
		// Each peer first drops its link back to this socket, then this socket clears its own
		// list, so no peer is left holding a one-sided link.
		List<ProxySocket> outputs = ((ProxySocket) andThis).getConnectedSockets();
		for (final ProxySocket out : outputs) {
			out.disconnect((ProxySocket) andThis);
		}
		((ProxySocket) andThis).disconnectAll();
	}

	@Override
	protected List getInputs(final Object andThis) {
		return ((ProxySocket) andThis).getConnectedSockets();
	}

	@Override
	protected void disconnectAllInputs(final Object andThis) {
		// Same two-step teardown as disconnectAllOutputs, because inputs and outputs share one
		// connected-socket list.
		List<ProxySocket> outputs = ((ProxySocket) andThis).getConnectedSockets();
		for (final ProxySocket out : outputs) {
			out.disconnect((ProxySocket) andThis);
		}
		((ProxySocket) andThis).disconnectAll();

	}

	@Override
	protected void connectTargetToSource(final Object target, final Object source) {
		((ProxySocket) target).connect((ProxySocket) source);
	}

	@Override
	protected void connectSourceToTarget(final Object source, final Object target) {
		((ProxySocket) source).connect((ProxySocket) target);
	}
}
