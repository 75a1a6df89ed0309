/*
 * Turns block drags into drops onto grid containers. getCommand refuses with null when the user is
 * not authorised or the host's page is protected, and sends move requests to getDropCommand.
 * Unless a variable watch is open on the page, that method shows drag feedback for every moved
 * block, locates the container under a dragged block's feedback figure, retypes the request as a
 * drop and returns that container's command.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.policies;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.SensorBlockEditPart;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.DragDropEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ResizableShapeEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.RequestConstants;

/**
 * Implementation of drop policy for Multi elements.
 *
 *
 */
public class AbstractBlockDragDropEditPolicy extends DragDropEditPolicy {

	@Override
	public Command getCommand(Request request) {
		if (!MultiUtils.isUserAuthorised()) {
			return null;
		}
		// The host's grandparent is expected to be the page; a protected page blocks every
		// command.
		if(getHost() != null && getHost().getParent() != null) {
			EditPart editPart = getHost().getParent();
			if(editPart.getParent() instanceof PageEditPart) {
				PageEditPart pep = (PageEditPart)editPart.getParent();
				if(MultiModelUtils.checkProtection(pep.getPage())) {
					return null;
				}
			}
		}
		// Move requests skip the inherited handling and become drop commands here.
		if ("move".equals(request.getType())
                && request instanceof ChangeBoundsRequest) {
			return getDropCommand((ChangeBoundsRequest)request);
        }
		return super.getCommand(request);
	}

	@Override
	protected Command getDropCommand(ChangeBoundsRequest request) {
		// No drop while the variable watch controller has this page open; authorisation is tested
		// again.
		if(!PmultiVwController.getInstance().isPepOpen(
				(PageEditPart)getHost().getParent().getParent()) && MultiUtils.isUserAuthorised()) {
			if ((request.getEditParts()) != null) {

				GraphicalEditPart part = (GraphicalEditPart) getHost();
				EditPartViewer viewer = part.getViewer();
				EditPart newPart = null;

				List<?> editParts = request.getEditParts();

				// show the drag feedback of all moved blocks
				for (Object item : editParts) {
					if (item instanceof AbstractBlockEditPart) {
						AbstractBlockEditPart element = (AbstractBlockEditPart) item;
						// This key is the value of GEF's primary drag role, so it fetches the
						// block's drag policy.
						EditPolicy edit = element.getEditPolicy("PrimaryDrag Policy");
						if (edit instanceof ResizableShapeEditPolicy) {
							ResizableShapeEditPolicy rsep = (ResizableShapeEditPolicy) edit;
							rsep.showSourceFeedback(request);
						}
					}
				}
				// Each dragged block is tried in turn: the first one that finds an accepting
				// container returns its command, while a host not among the dragged parts ends
				// with null.
				for (Object item : editParts) {
					if (item instanceof AbstractBlockEditPart) {
						AbstractBlockEditPart element = (AbstractBlockEditPart) item;
						// Draw2d's getTop gives the middle of the top edge, so the block is placed
						// by where its feedback figure's top center lands.
						Point dropPoint = element.getFeedbackFigure().getBounds().getTop();
						Point point;
						Dimension dim;
						if (editParts.contains(part)) {
							// Finds the first container whose bounds hold the drop point, edges
							// included. A container at (100,50) of size 80x40 accepts x 100..180
							// and y 50..90. If none matches, newPart is null.
							newPart = null;
							for (Iterator<?> iterator = viewer.getEditPartRegistry().values().iterator(); iterator
											.hasNext();) {
								EditPart candidate = (EditPart) iterator.next();
								if (candidate instanceof AbstractContainerEditPart) {
									point = ((AbstractContainerEditPart) candidate).getLocation();
									dim = ((AbstractContainerEditPart) candidate).getSize();
									if (dropPoint.x >= point.x && dropPoint.x <= point.x + dim.width) {
										if (dropPoint.y >= point.y && dropPoint.y <= point.y + dim.height) {
											newPart = candidate;
											break;
										}
									}
								}
							}
							// The request object itself is retyped to a drop, so the container
							// evaluates it as one.
							request.setType(RequestConstants.REQ_DROP);
							if ((newPart instanceof AbstractContainerEditPart)
											&& newPart.understandsRequest(request)) {
								// check whether dragged part was a sensor block and clear the deletion
								// flag so that the connections are retained.
								EditPart epart = getHost();
								if (epart instanceof SensorBlockEditPart) {
									((AbstractBlockEditPart)epart).setShouldDeleteView(false);
								}
								return newPart.getCommand(request);
							}
						} else {
							// The host is not one of the dragged parts, so this policy gives no
							// command.
							return null;
						}
					}
				}
			} else {
				return null;
			}
		}
		return null;
	}


}
