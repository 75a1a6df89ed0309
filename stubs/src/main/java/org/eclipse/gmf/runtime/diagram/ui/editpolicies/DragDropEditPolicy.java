// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.DragDropEditPolicy (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.RequestConstants;

/**
 * Answers drags of edit parts off the host (as an orphan) and drops of edit parts onto the host (as an add).
 */
public class DragDropEditPolicy extends AbstractEditPolicy {

	public Command getCommand(Request request) {
		if (RequestConstants.REQ_DRAG.equals(request.getType()) && request instanceof ChangeBoundsRequest) {
			return getDragCommand((ChangeBoundsRequest) request);
		}
		if ("drop".equals(request.getType()) && request instanceof ChangeBoundsRequest) {
			return getDropCommand((ChangeBoundsRequest) request);
		}
		// Any other request gives null here, including a request to drop model objects, which
		// GMF's policy answers with a drop-objects command.
		return null;
	}

	protected Command getDragCommand(ChangeBoundsRequest request) {
		return getHost().getCommand(copy(request, REQ_ORPHAN));
	}

	protected Command getDropCommand(ChangeBoundsRequest request) {
		return getHost().getCommand(copy(request, REQ_ADD));
	}

	private static ChangeBoundsRequest copy(ChangeBoundsRequest request, String type) {
		ChangeBoundsRequest copy = new ChangeBoundsRequest(type);
		copy.setEditParts(request.getEditParts());
		copy.setMoveDelta(request.getMoveDelta());
		copy.setSizeDelta(request.getSizeDelta());
		copy.setLocation(request.getLocation());
		copy.setResizeDirection(request.getResizeDirection());
		return copy;
	}

	public boolean understandsRequest(Request request) {
		return REQ_MOVE.equals(request.getType()) || RequestConstants.REQ_DRAG.equals(request.getType())
				|| RequestConstants.REQ_DROP.equals(request.getType());
	}

	public EditPart getTargetEditPart(Request request) {
		return understandsRequest(request) ? getHost() : null;
	}
}
