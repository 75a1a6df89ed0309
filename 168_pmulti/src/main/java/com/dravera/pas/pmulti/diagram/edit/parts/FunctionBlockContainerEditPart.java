/*
 * Edit part for a function block container node on a page, drawn as a PnozContainerFigure
 * positioned by the container's grid position. It adds a graphical-node policy and a canonical
 * policy to the inherited ones. forceCanonicalRefresh reruns that canonical policy to
 * resynchronise the children with the model. getEditPartId builds an "x,y" identifier from the
 * grid position, and the figure receives it when created.
 */
package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.PnozContainerFigure;
import com.dravera.pas.pmulti.diagram.edit.policies.FunctionBlockContainerCanonicalEditPolicy;
import com.dravera.pas.pmulti.diagram.edit.policies.FunctionBlockContainerGraphicalNodeEditPolicy;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Editpart for FunctionBlockContainer.
 * 
 */
public class FunctionBlockContainerEditPart extends AbstractContainerEditPart {

    /**
     * Member VISUAL_ID.
     */
    public static final int VISUAL_ID = 1003;

    /**
     * Constructor.
     * 
     * @param view View
     */
    public FunctionBlockContainerEditPart(final View view) {
        super(view);
    }

    /**
     * Installs the editpolicies of this EditPart.
     */
    protected void createDefaultEditPolicies() {
        super.createDefaultEditPolicies();
        installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, new FunctionBlockContainerGraphicalNodeEditPolicy());
        installEditPolicy(EditPolicyRoles.CANONICAL_ROLE, new FunctionBlockContainerCanonicalEditPolicy());
    }

    /**
     * Method forceCanonicalRefresh.
     */
    protected void forceCanonicalRefresh() {
        // Refreshes only when the installed canonical policy is this container's own policy type;
        // otherwise nothing happens.
        EditPolicy ep = this.getEditPolicy(EditPolicyRoles.CANONICAL_ROLE);
        if (ep instanceof CanonicalEditPolicy) {
            if (ep instanceof FunctionBlockContainerCanonicalEditPolicy) {
                FunctionBlockContainerCanonicalEditPolicy sep = (FunctionBlockContainerCanonicalEditPolicy) ep;
                sep.refresh();
            }
        }

    }

    /**
     * Method createNodeShape.
     * 
     * @return IFigure
     */
    protected IFigure createNodeShape() {
        // Expects the parent to be a PageEditPart and the node's element to be a
        // FunctionBlockContainer; the grid position is passed as it is, including null.
        primaryShape = new PnozContainerFigure(getEditPartId(), (PageEditPart) getParent(),
                ((com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer) ((Node) this.getModel()).getElement()).getGridPosition());

        return primaryShape;
    }

    /**
     * Method getEditPartId.
     * 
     * @return String
     */
    public String getEditPartId() {
        FunctionBlockContainer fbContainer = (FunctionBlockContainer) ((Node) this.getModel()).getElement();
        GridPosition gd = fbContainer.getGridPosition();

        // Without a grid position a fixed fallback id is returned, so every such container gets
        // the same id.
        if (gd == null) {
            return "123213";
        } else {
            // The id joins the grid coordinates with a comma, for example x 3 and y 5 give "3,5".
            String id = String.valueOf(gd.getX()).concat("," + String.valueOf(gd.getY()));
            return id;
        }
    }
}
