/*
 * Edit part for the output container node of a pmulti diagram. It installs graphical-node,
 * canonical and selection-feedback policies and builds its shape according to whether the owning
 * page is a powerflow page. On every model notification it asks its canonical policy to refresh,
 * which keeps its children in step with the model. Its id joins the class name with the row of the
 * ladder container behind its notation node.
 */
package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.edit.part.actions.CreateConnectionPointAction;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.policies.CustomSelectionEditPolicy;
import com.dravera.pas.pmulti.diagram.custom.figures.InputOutputContainerFigure;
import com.dravera.pas.pmulti.diagram.edit.policies.OutputContainerCanonicalEditPolicy;
import com.dravera.pas.pmulti.diagram.edit.policies.OutputContainerGraphicalNodeEditPolicy;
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

public class OutputContainerEditPart extends AbstractContainerEditPart {

	/**
	 * PmultiEditPartFactory maps views with this visual id to this class.
	 */
	public static final int VISUAL_ID = 1002;

	public OutputContainerEditPart(View view) {
		super(view);
	}

	@Override
	protected void createDefaultEditPolicies() {
		// The superclass policies are installed first, so the three installs below take over any
		// policy the superclass put in the same roles.
		super.createDefaultEditPolicies();

		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE,
				new OutputContainerGraphicalNodeEditPolicy());
		installEditPolicy(EditPolicyRoles.CANONICAL_ROLE,
				new OutputContainerCanonicalEditPolicy());
		installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE,
				new CustomSelectionEditPolicy());
	}

	@Override
	protected IFigure createNodeShape() {
		// Powerflow pages keep this plain, empty figure, with no action listener attached.
		IFigure shape = new Figure();
		// The model must be a NodeImpl whose diagram element is a Page; any other model fails with
		// a ClassCastException.
		boolean powerflowPage = ((Page)((NodeImpl) getModel()).getDiagram().getElement()).isPowerflowPage();
		if (!powerflowPage) {
			// Other pages get an InputOutputContainerFigure whose actions are handled by an
			// InputOutputContainerActionListener bound to this edit part.
			shape = new InputOutputContainerFigure(false, this);
			Action action = new Action() {
			};
			CreateConnectionPointAction createConnectionPointAction = new CreateConnectionPointAction(Safetytype.SAFE);
			createConnectionPointAction.selectionChanged(action, new StructuredSelection(this));
			((InputOutputContainerFigure) shape)
					.addActionListener(new InputOutputContainerActionListener(this));
		}
		// The chosen figure becomes the primary shape, so superclass code that reads primaryShape
		// sees the same figure that is returned.
		primaryShape = shape;
		return shape;
	}
	
	/**
	 * Force the OutputContainerCanonicalEditPolicy to have a refresh.
	 */
	@Override
	protected void forceCanonicalRefresh() {
		EditPolicy ep = getEditPolicy(EditPolicyRoles.CANONICAL_ROLE);
		// A refresh happens only when the canonical role holds an
		// OutputContainerCanonicalEditPolicy; with any other policy, or none, the call does
		// nothing.
		if (ep instanceof CanonicalEditPolicy
				&& ep instanceof OutputContainerCanonicalEditPolicy) {
			OutputContainerCanonicalEditPolicy sep = (OutputContainerCanonicalEditPolicy) ep;
			sep.refresh();
		}
	}

	/**
	 * Receives a notification and forces a canonical refresh.
	 */
	@Override
	protected void handleNotificationEvent(Notification notification) {

		// The refresh runs for every notification, whatever its feature, and before the superclass
		// handles it.
		forceCanonicalRefresh();

		int feature = notification
				.getFeatureID(AbstractContainer.class);

		int type = notification.getEventType();

		super.handleNotificationEvent(notification);
	}

	@Override
	public String getEditPartId() {
		// For a container in row 3 this yields the class name followed by ",3"; the node's element
		// must be a LadderContainer.
		return this.getClass().getName()
				+ "," + ((LadderContainer) ((Node) getModel()).getElement()).getRow();
	}

}
