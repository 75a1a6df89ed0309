// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.ContainerEditPolicy (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.PasteViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.RequestConstants;

/**
 * The container policy of diagram edit parts: answers paste requests.
 */
public class ContainerEditPolicy extends org.eclipse.gef.editpolicies.ContainerEditPolicy {

	public Command getCommand(Request request) {
		if (RequestConstants.REQ_PASTE.equals(request.getType()) && request instanceof PasteViewRequest) {
			return getPasteCommand((PasteViewRequest) request);
		}
		return super.getCommand(request);
	}

	protected Command getPasteCommand(PasteViewRequest request) {
		return null;
	}

	protected Command getCreateCommand(CreateRequest request) {
		return null;
	}
}
