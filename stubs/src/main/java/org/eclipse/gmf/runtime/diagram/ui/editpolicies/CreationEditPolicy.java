// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.CreationEditPolicy (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;

/**
 * Answers requests to create views in the host.
 */
public class CreationEditPolicy extends AbstractEditPolicy {

	public Command getCommand(Request request) {
		if (request instanceof CreateViewRequest && understandsRequest(request)) {
			return getCreateCommand((CreateViewRequest) request);
		}
		return null;
	}

	public boolean understandsRequest(Request request) {
		return REQ_CREATE.equals(request.getType());
	}

	protected Command getCreateCommand(CreateViewRequest request) {
		return null;
	}
}
