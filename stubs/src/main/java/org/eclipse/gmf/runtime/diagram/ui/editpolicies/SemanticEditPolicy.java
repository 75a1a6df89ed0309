// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.SemanticEditPolicy (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.GraphicalEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

/**
 * Answers the semantic requests (create, destroy, reorient, ...) sent to an edit part wrapped in
 * an {@link EditCommandRequestWrapper}; subclasses give the commands.
 */
public class SemanticEditPolicy extends GraphicalEditPolicy {

	public Command getCommand(Request request) {
		if (request instanceof EditCommandRequestWrapper) {
			IEditCommandRequest editRequest = ((EditCommandRequestWrapper) request).getEditCommandRequest();
			// a request made without an editing domain edits in the host's
			if (editRequest.getEditingDomain() == null && editRequest instanceof org.eclipse.gmf.runtime.emf.type.core.requests.AbstractEditCommandRequest
					&& getHost() instanceof org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart) {
				((org.eclipse.gmf.runtime.emf.type.core.requests.AbstractEditCommandRequest) editRequest)
						.setEditingDomain(((org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart) getHost()).getEditingDomain());
			}
			return getSemanticCommand(editRequest);
		}
		return null;
	}

	public boolean understandsRequest(Request request) {
		return request instanceof EditCommandRequestWrapper;
	}

	protected Command getSemanticCommand(IEditCommandRequest request) {
		return null;
	}
}
