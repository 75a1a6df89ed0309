// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.GraphicalNodeEditPolicy (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.editparts.INodeEditPart;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;

/**
 * The connection policy of diagram nodes; gives no command unless a subclass does.
 */
public class GraphicalNodeEditPolicy extends org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy {

	/** The node a connection being created ends at: the host. */
	protected INodeEditPart getConnectionCompleteEditPart(Request request) {
		return getHost() instanceof INodeEditPart ? (INodeEditPart) getHost() : null;
	}

	protected Command getConnectionCompleteCommand(CreateConnectionRequest request) {
		return null;
	}

	protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
		return null;
	}

	protected Command getReconnectTargetCommand(ReconnectRequest request) {
		return null;
	}

	protected Command getReconnectSourceCommand(ReconnectRequest request) {
		return null;
	}
}
