/*
 * Stands in for the layout policy held in realLayoutEditPolicy. When that policy is set, host,
 * activation, commands, targeting and feedback are all passed to it. When it is null, the
 * inherited XYLayoutEditPolicy behaviour answers commands, targeting and understandsRequest.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.LayoutEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.XYLayoutEditPolicy;

/**
 * The layout policy of a module whose own layout policy (the real one) places its children: the
 * requests are handed to the real policy.
 */
public class HwconfigExtNodeLabelHostLayoutEditPolicy extends XYLayoutEditPolicy {

	private LayoutEditPolicy realLayoutEditPolicy;

	public LayoutEditPolicy getRealLayoutEditPolicy() {
		return realLayoutEditPolicy;
	}

	public void setRealLayoutEditPolicy(LayoutEditPolicy realLayoutEditPolicy) {
		this.realLayoutEditPolicy = realLayoutEditPolicy;
	}

	/**
	 * The real policy receives the host only if it was set before setHost runs; setting it later
	 * leaves its host as it was.
	 */
	public void setHost(EditPart host) {
		super.setHost(host);
		if (realLayoutEditPolicy != null) {
			realLayoutEditPolicy.setHost(host);
		}
	}

	public void activate() {
		super.activate();
		if (realLayoutEditPolicy != null) {
			realLayoutEditPolicy.activate();
		}
	}

	/**
	 * Deactivation runs in the reverse of activate's order: the real policy stops before this one.
	 */
	public void deactivate() {
		if (realLayoutEditPolicy != null) {
			realLayoutEditPolicy.deactivate();
		}
		super.deactivate();
	}

	public Command getCommand(Request request) {
		return realLayoutEditPolicy == null ? super.getCommand(request) : realLayoutEditPolicy.getCommand(request);
	}

	public EditPart getTargetEditPart(Request request) {
		return realLayoutEditPolicy == null ? super.getTargetEditPart(request) : realLayoutEditPolicy.getTargetEditPart(request);
	}

	public boolean understandsRequest(Request req) {
		return realLayoutEditPolicy == null ? super.understandsRequest(req) : realLayoutEditPolicy.understandsRequest(req);
	}

	/**
	 * Super is never called, so with no real policy no target feedback is drawn or erased.
	 */
	public void showTargetFeedback(Request request) {
		if (realLayoutEditPolicy != null) {
			realLayoutEditPolicy.showTargetFeedback(request);
		}
	}

	public void eraseTargetFeedback(Request request) {
		if (realLayoutEditPolicy != null) {
			realLayoutEditPolicy.eraseTargetFeedback(request);
		}
	}
}
