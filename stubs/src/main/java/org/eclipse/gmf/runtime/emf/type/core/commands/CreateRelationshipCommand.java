// Stand-in for org.eclipse.gmf.runtime.emf.type.core.commands.CreateRelationshipCommand (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core.commands;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;

/**
 * Creates a relationship element between the request's source and target.
 */
public class CreateRelationshipCommand extends CreateElementCommand {

	public CreateRelationshipCommand(CreateRelationshipRequest request) {
		super(request);
	}

	protected EObject getSource() {
		return ((CreateRelationshipRequest) getRequest()).getSource();
	}

	protected EObject getTarget() {
		return ((CreateRelationshipRequest) getRequest()).getTarget();
	}
}
