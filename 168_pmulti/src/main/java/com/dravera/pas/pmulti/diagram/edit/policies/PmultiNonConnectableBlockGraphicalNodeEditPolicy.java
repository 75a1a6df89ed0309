package com.dravera.pas.pmulti.diagram.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.GraphicalNodeEditPolicy;

/**
 * The connection policy of the blocks: connections start and end only at interfaces, never here.
 *
 * @generated
 */
public class PmultiNonConnectableBlockGraphicalNodeEditPolicy extends GraphicalNodeEditPolicy {

	protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
		return null;
	}

	protected Command getConnectionCompleteCommand(CreateConnectionRequest request) {
		return null;
	}

	protected Command getReconnectSourceCommand(ReconnectRequest request) {
		return null;
	}

	protected Command getReconnectTargetCommand(ReconnectRequest request) {
		return null;
	}
}
