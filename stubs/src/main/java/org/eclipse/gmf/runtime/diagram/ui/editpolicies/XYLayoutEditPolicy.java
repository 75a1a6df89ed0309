// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.XYLayoutEditPolicy (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateRequest;

/**
 * The XY layout policy of diagram containers; gives no command unless a subclass does.
 */
public class XYLayoutEditPolicy extends org.eclipse.gef.editpolicies.XYLayoutEditPolicy {

	protected Command createChangeConstraintCommand(EditPart child, Object constraint) {
		return null;
	}

	protected Command getCreateCommand(CreateRequest request) {
		return null;
	}
}
