/*
 * Label edit part that is locked against in-place editing and deletion: the constructor sets the
 * part's flags and leaves edit mode off, and createDefaultEditPolicies strips the layout, drag and
 * decoration behaviour.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.parts;

import com.dravera.pas.hwconfig.diagram.internal.edit.policies.GeneralDoNotDeleteComponentEditPolicy;

import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.LabelEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.notation.View;

public class NoEditNoSelectLabelEditPart extends LabelEditPart {

    public NoEditNoSelectLabelEditPart(View view) {
        super(view);

        // clear edit part flags 4 and 8 so the label is neither selectable nor editable
        setFlag(4, false);
        setFlag(8, false);
        disableEditMode();
    }

    @Override
    protected void createDefaultEditPolicies() {
        // Installing null under a role removes whatever policy the superclass put there; only the
        // component role gets a policy, and that one refuses delete.
        installEditPolicy(EditPolicy.LAYOUT_ROLE, null);
        installEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE, null);
        installEditPolicy(EditPolicyRoles.DECORATION_ROLE, null);
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new GeneralDoNotDeleteComponentEditPolicy());
    }
}
