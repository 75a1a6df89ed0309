/*
 * Edit part for an output interface that receives connections only. It reports its target
 * connections as its connection list and hands that list to the powerflow value figure when one is
 * set. Besides the superclass policies it installs a validating semantic policy, a graphical-node
 * policy and a canonical policy.
 */
package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors.BorderItemEditPartDescriptor;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.policies.ValidationOutputInterfaceItemSemanticEditPolicy;
import com.dravera.pas.pmulti.diagram.custom.figures.InterfacePfValueFigure;
import com.dravera.pas.pmulti.diagram.edit.policies.OutputInterfaceCanonicalEditPolicy;
import com.dravera.pas.pmulti.diagram.edit.policies.OutputInterfaceGraphicalNodeEditPolicy;

import java.util.List;

import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.notation.View;

public class OutputInterfaceEditPart extends AbstractInterfaceEditPart {

	/**
	 * The factory sends views with this id to
	 * PmultiEditPartFactoryHelper.createOutputInterfaceEditPart.
	 */
	public static final int VISUAL_ID = 2002;

	public OutputInterfaceEditPart(View view,
			BorderItemEditPartDescriptor descriptor) {
		super(view, descriptor);
	}

	public OutputInterfaceEditPart(View view) {
		// Without a descriptor, null is passed on to the superclass.
		super(view, null);
	}

	@Override
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE,
				new ValidationOutputInterfaceItemSemanticEditPolicy());
		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE,
				new OutputInterfaceGraphicalNodeEditPolicy());
		installEditPolicy(EditPolicyRoles.CANONICAL_ROLE,
				new OutputInterfaceCanonicalEditPolicy());
	}

	/**
	 * Returns the list of connections, which are the target connections.
	 * 
	 * @return list of connections
	 */
	@Override
	public List getConnections() {
		// Source connections are never part of this list.
		return getTargetConnections();
	}

	/**
	 * Set the delivered powerflow figure.
	 * 
	 * @param fig
	 *            {@linkplain InterfacePfValueFigure}
	 */
	@Override
	public void setPowerflowFigure(final InterfacePfValueFigure fig) {
		super.setPowerflowFigure(fig);

		// Called after the superclass stores the figure; the figure gets whatever getConnections
		// returns at this moment.
		fig.setOutputConnections(this.getConnections());
	}
}
