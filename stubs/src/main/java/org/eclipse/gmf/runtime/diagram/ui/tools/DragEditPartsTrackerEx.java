// Stand-in for org.eclipse.gmf.runtime.diagram.ui.tools.DragEditPartsTrackerEx (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.tools;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.diagram.ui.requests.RequestConstants;

/**
 * The drag tracker of diagram edit parts: a drag onto another parent asks the dragged parts for a drag
 * (REQ_DRAG) and the target for a drop (REQ_DROP) instead of an orphan and an add; when the target gives
 * no executable drop, the dragged parts are asked for a move.
 */
public class DragEditPartsTrackerEx extends org.eclipse.gef.tools.DragEditPartsTracker {

	public DragEditPartsTrackerEx(EditPart sourceEditPart) {
		super(sourceEditPart);
	}

	protected Command getCommand() {
		if (isCloneActive()) {
			return super.getCommand();
		}
		if (!isMove() && getTargetEditPart() != null) {
			CompoundCommand drop = new CompoundCommand();
			addSourceCommands(RequestConstants.REQ_DRAG, drop);
			getTargetRequest().setType(RequestConstants.REQ_DROP);
			drop.add(getTargetEditPart().getCommand(getTargetRequest()));
			if (drop.canExecute()) {
				return drop;
			}
		}
		CompoundCommand move = new CompoundCommand();
		addSourceCommands(REQ_MOVE, move);
		getTargetRequest().setType(getCommandName());
		return move;
	}

	/** Adds the command each part of the operation set gives for the target request as a request of the given type. */
	private void addSourceCommands(String type, CompoundCommand command) {
		Request request = getTargetRequest();
		request.setType(type);
		for (Object part : getOperationSet()) {
			command.add(((EditPart) part).getCommand(request));
		}
	}

	protected String getCommandName() {
		return isCloneActive() || isMove() ? super.getCommandName() : RequestConstants.REQ_DROP;
	}

	/** @return whether the parts stay in their parent; a drag of parts without the source is none */
	protected boolean isMove() {
		return getOperationSet().contains(getSourceEditPart()) && super.isMove();
	}
}
