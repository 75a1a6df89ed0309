package com.dravera.pas.hwconfig.diagram.internal.edit.policies;

import org.eclipse.gef.editpolicies.FlowLayoutEditPolicy;

/**
 * The flow layout policy of the module compartments: the insertion line can be taken away
 * without a request (when a drop is refused), and the layout's direction is asked by name.
 */
public abstract class AbstractHwconfigFlowLayoutEditPolicy extends FlowLayoutEditPolicy {

	/**
	 * Removes the insertion line shown while dragging over the compartment.
	 */
	protected void eraseLayoutTargetFeedback() {
		eraseLayoutTargetFeedback(null);
	}

	/**
	 * Whether the compartment lays its modules out in a row.
	 */
	protected boolean isLayoutHorizontal() {
		return isHorizontal();
	}
}
