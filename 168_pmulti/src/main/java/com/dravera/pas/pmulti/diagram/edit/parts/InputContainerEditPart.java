/*
 * Edit part for an input container node in the page diagram. It installs graphical-node, canonical
 * and selection-feedback policies, and builds a figure that depends on the kind of page. On a
 * non-powerflow page the figure is an InputOutputContainerFigure whose button actions go to an
 * InputOutputContainerActionListener bound to this edit part. On a powerflow page it stays a plain
 * empty Figure. Every model notification re-runs canonical synchronisation before normal handling,
 * and the edit part's identifier combines the class name with the row of the underlying
 * LadderContainer.
 */
package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.edit.part.actions.CreateConnectionPointAction;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.policies.CustomSelectionEditPolicy;
import com.dravera.pas.pmulti.diagram.custom.figures.InputOutputContainerFigure;
import com.dravera.pas.pmulti.diagram.edit.policies.InputContainerCanonicalEditPolicy;
import com.dravera.pas.pmulti.diagram.edit.policies.InputContainerGraphicalNodeEditPolicy;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.LadderContainer;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.runtime.notation.impl.NodeImpl;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;

public class InputContainerEditPart extends AbstractContainerEditPart {

	public final static int VISUAL_ID = 1001;

	public InputContainerEditPart(View view) {
		super(view);
	}

	protected void createDefaultEditPolicies() {

		// The superclass policies are installed first, so the three installs below replace any
		// policy it registered under the same roles.
		super.createDefaultEditPolicies();

		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE,
				new InputContainerGraphicalNodeEditPolicy());
		installEditPolicy(EditPolicyRoles.CANONICAL_ROLE,
				new InputContainerCanonicalEditPolicy());
		installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE,
				new CustomSelectionEditPolicy());

	}

	/**
	 * Creates figure for this edit part.
	 */
	protected IFigure createNodeShape() {

		IFigure inputContainerFigure = new Figure();
		
		// The casts require the model to be a NodeImpl whose diagram element is a Page; any other
		// model throws ClassCastException.
		Page page = (Page) ((NodeImpl) getModel()).getDiagram().getElement();
		if (!page.isPowerflowPage()) {

			inputContainerFigure = new InputOutputContainerFigure(true, this);
			Action action = new Action() {
			};

			CreateConnectionPointAction conPointAction = new CreateConnectionPointAction(
					Safetytype.SAFE);

			conPointAction.selectionChanged(action, new StructuredSelection(
					this));

			((InputOutputContainerFigure) inputContainerFigure)
					.addActionListener(new InputOutputContainerActionListener(
							this));
		}
		// primaryShape gets whichever figure was chosen, so on powerflow pages callers of the
		// primary shape see the empty Figure.
		primaryShape = inputContainerFigure;
		return inputContainerFigure;
	}

	@Override
	protected void forceCanonicalRefresh() {
		EditPolicy ep = getEditPolicy(EditPolicyRoles.CANONICAL_ROLE);
		if (ep instanceof CanonicalEditPolicy
				&& ep instanceof InputContainerCanonicalEditPolicy) {
			InputContainerCanonicalEditPolicy sep = (InputContainerCanonicalEditPolicy) ep;
			sep.refresh();
		}
	}

	@Override
	protected void handleNotificationEvent(Notification e) {

		// Canonical refresh runs before the superclass handles the event, so child views are
		// synchronised with the model on every notification, whatever feature changed.
		this.forceCanonicalRefresh();

		e.getFeatureID(AbstractContainer.class);

		e.getEventType();

		super.handleNotificationEvent(e);

	}

	@Override
	public String getEditPartId() {

		// For example, a container in row 3 yields the class name followed by ",3"; the cast
		// requires the notation node's element to be a LadderContainer.
		return getClass().getName() + "," +
		  ((LadderContainer) ((Node) getModel()).getElement()).getRow();
	}
}
