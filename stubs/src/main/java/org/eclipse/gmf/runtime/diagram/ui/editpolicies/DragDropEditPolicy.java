// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.DragDropEditPolicy (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;

/**
 * Answers drops of edit parts onto the host.
 */
public class DragDropEditPolicy extends AbstractEditPolicy {

	public Command getCommand(Request request) {
		if ("drop".equals(request.getType()) && request instanceof ChangeBoundsRequest) {
			return getDropCommand((ChangeBoundsRequest) request);
		}
		return null;
	}

	protected Command getDropCommand(ChangeBoundsRequest request) {
		return null;
	}
}
