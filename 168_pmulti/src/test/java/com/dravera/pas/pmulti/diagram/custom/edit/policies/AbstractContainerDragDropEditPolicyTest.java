package com.dravera.pas.pmulti.diagram.custom.edit.policies;

import static org.junit.Assert.assertSame;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.RequestConstants;
import org.junit.Test;

/**
 * A block dragged onto a free cell is dropped there: the drag tracker sends the cell a drop request, and the
 * cell's drag and drop policy makes the cell the drop's target, so its move command is asked for.
 */
public class AbstractContainerDragDropEditPolicyTest {

	@Test
	public void aCellIsTheTargetOfADrop() {
		AbstractGraphicalEditPart cell = new AbstractGraphicalEditPart() {
			protected IFigure createFigure() {
				return null;
			}

			protected void createEditPolicies() {
			}
		};
		AbstractContainerDragDropEditPolicy policy = new AbstractContainerDragDropEditPolicy();
		policy.setHost(cell);

		assertSame(cell, policy.getTargetEditPart(new ChangeBoundsRequest(RequestConstants.REQ_DROP)));
	}
}
