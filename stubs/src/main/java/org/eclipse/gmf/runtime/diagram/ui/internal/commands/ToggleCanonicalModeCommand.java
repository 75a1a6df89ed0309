// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.commands.ToggleCanonicalModeCommand (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.internal.commands;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;

/**
 * Turns the canonical synchronisation of edit parts on or off; undo restores it.
 */
public class ToggleCanonicalModeCommand extends Command {
	private final List<CanonicalEditPolicy> policies = new ArrayList<CanonicalEditPolicy>();
	private final boolean enable;

	private ToggleCanonicalModeCommand(List<CanonicalEditPolicy> policies, boolean enable) {
		this.policies.addAll(policies);
		this.enable = enable;
	}

	/** @return the command for the edit parts that have a canonical policy, or null if none has */
	public static ToggleCanonicalModeCommand getToggleCanonicalModeCommand(List editparts, boolean enable) {
		List<CanonicalEditPolicy> found = new ArrayList<CanonicalEditPolicy>();
		for (Object o : editparts) {
			EditPolicy p = o instanceof EditPart ? ((EditPart) o).getEditPolicy(EditPolicyRoles.CANONICAL_ROLE) : null;
			if (p instanceof CanonicalEditPolicy) {
				found.add((CanonicalEditPolicy) p);
			}
		}
		return found.isEmpty() ? null : new ToggleCanonicalModeCommand(found, enable);
	}

	public void execute() {
		for (CanonicalEditPolicy p : policies) {
			p.enableRefresh(enable);
		}
	}

	public void undo() {
		for (CanonicalEditPolicy p : policies) {
			p.enableRefresh(!enable);
		}
	}
}
