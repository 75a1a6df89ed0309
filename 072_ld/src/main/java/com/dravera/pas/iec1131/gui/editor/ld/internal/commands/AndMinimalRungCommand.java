/*
 * Model-level minimal-rung AND on INode objects, where each link goes through socket index 0 on
 * both nodes.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.Collection;

public class AndMinimalRungCommand extends AbstractAndMinimalRungCommand {

	public AndMinimalRungCommand(final Collection<?> andThese, final Collection<?> newTargets,
			final Collection<?> newSources) {
		super(andThese, newTargets, newSources);
	}

	@Override
	protected Collection<?> getOutputs(final Object andThis) {
		return LadderModelUtil.getOutputNodes((INode) andThis);
	}

	/**
	 * Drops all downstream links of output socket 0; the base class copies the output nodes first
	 * so the new sources can be wired to them.
	 */
	@Override
	protected void disconnectAllOutputs(final Object source) {
		((INode) source).getOutputSockets().get(0).getInputs().clear();
	}

	@Override
	protected void connectSourceToTarget(final Object source, final Object target) {
		LadderModelUtil.connectOut((INode) source, 0, (INode) target, 0);
	}

	@Override
	protected void connectTargetToSource(final Object target, final Object source) {
		LadderModelUtil.connectIn((INode) target, 0, (INode) source, 0);
	}

	/**
	 * Returning false means the base connect() calls only connectOut, never connectIn, for each
	 * source and target pair.
	 */
	@Override
	protected boolean connectBack() {
		return false;
	}
}
