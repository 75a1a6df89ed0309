/*
 * Model-level AND command that runs the inherited rewiring on INode objects, using only each
 * node's first input and first output socket (index 0).
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.List;

public class AndCommand extends AbstractAndCommand {

	public AndCommand(final Object andThis, final INode target, final INode source, final int direction) {
		super(andThis, target, source, direction);
	}

	@Override
	protected List getOutputs(final Object andThis) {
		return LadderModelUtil.getOutputNodes((INode) andThis);
	}

	/**
	 * Clearing the input list of output socket 0 drops every downstream link at once; the base
	 * class copies the output nodes before calling this.
	 */
	@Override
	protected void disconnectAllOutputs(final Object source) {
		((INode) source).getOutputSockets().get(0).getInputs().clear();
	}

	@Override
	protected List getInputs(final Object andThis) {
		return LadderModelUtil.getInputNodes((INode) andThis);
	}

	@Override
	protected void disconnectAllInputs(final Object source) {
		((INode) source).getInputSockets().get(0).getOutputs().clear();
	}

	@Override
	protected void connectTargetToSource(final Object target, final Object source) {
		LadderModelUtil.connectIn((INode) target, 0, (INode) source, 0);
	}

	/**
	 * Left empty, so each inherited connect() makes its link only through the connectIn call
	 * above.
	 */
	@Override
	protected void connectSourceToTarget(final Object source, final Object target) {
	}
}
