/*
 * Preview minimal-rung AND on ProxySocket objects; the base class links every node to every new
 * target and every new source to every former output.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;

import java.util.Collection;
import java.util.List;

public class AndPreviewMinimalRungCommand extends AbstractAndMinimalRungCommand {

	public AndPreviewMinimalRungCommand(final Collection<?> andThese, final Collection<?> newTargets,
			final Collection<?> newSources) {
		super(andThese, newTargets, newSources);
	}

	@Override
	protected List<?> getOutputs(final Object andThis) {
		return ((ProxySocket) andThis).getConnectedSockets();
	}

	@Override
	protected void disconnectAllOutputs(final Object andThis) {
		// Peers drop their link back to this socket before this socket clears its own list,
		// keeping both sides consistent.
		List<ProxySocket> outputs = ((ProxySocket) andThis).getConnectedSockets();
		for (final ProxySocket out : outputs) {
			out.disconnect((ProxySocket) andThis);
		}
		((ProxySocket) andThis).disconnectAll();
	}

	@Override
	protected void connectSourceToTarget(final Object source, final Object target) {
		((ProxySocket) source).connect((ProxySocket) target);
	}

	@Override
	protected void connectTargetToSource(final Object target, final Object source) {
		((ProxySocket) target).connect((ProxySocket) source);
	}

	/**
	 * Returning true makes the base connect() call both hooks, so each proxy link is recorded on
	 * both sockets.
	 */
	@Override
	protected boolean connectBack() {
		return true;
	}
}
