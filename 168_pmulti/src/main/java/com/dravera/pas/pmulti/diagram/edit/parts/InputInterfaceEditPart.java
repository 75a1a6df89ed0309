/*
 * Edit part for an input interface shown as a border item. After the inherited policies it
 * installs a validating semantic policy plus graphical-node and canonical policies, and it reports
 * its connections as its source connections only.
 */
package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors.BorderItemEditPartDescriptor;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.policies.ValidationInputInterfaceItemSemanticEditPolicy;
import com.dravera.pas.pmulti.diagram.edit.policies.InputInterfaceCanonicalEditPolicy;
import com.dravera.pas.pmulti.diagram.edit.policies.InputInterfaceGraphicalNodeEditPolicy;

import java.util.List;

import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.notation.View;

public class InputInterfaceEditPart extends AbstractInterfaceEditPart {

    public final static int VISUAL_ID = 2004;

    public InputInterfaceEditPart(View view, BorderItemEditPartDescriptor desc) {
        super(view, desc);
    }
    
    /**
     * Builds the edit part without a border item descriptor by passing null to the superclass.
     */
    public InputInterfaceEditPart(View view) {
        super(view, null);
    }

    protected void createDefaultEditPolicies() {
        
        super.createDefaultEditPolicies();
        installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE,
                new ValidationInputInterfaceItemSemanticEditPolicy());
        installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE,
                new InputInterfaceGraphicalNodeEditPolicy());
        installEditPolicy(EditPolicyRoles.CANONICAL_ROLE,
                new InputInterfaceCanonicalEditPolicy());
    }

    /**
     * Returns only outgoing connections; incoming target connections are not part of the result.
     */
    public List getConnections() {
    	return getSourceConnections();
    }
    
}
