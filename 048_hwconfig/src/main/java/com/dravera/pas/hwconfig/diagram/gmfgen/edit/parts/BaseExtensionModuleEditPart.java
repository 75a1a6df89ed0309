package com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies.HwconfigExtNodeLabelHostLayoutEditPolicy;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies.BaseExtensionModuleItemSemanticEditPolicy;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigVisualIDRegistry;
import com.dravera.pas.hwconfig.diagram.internal.custom.figure.AbstractModuleFigure;
import com.dravera.pas.hwconfig.diagram.internal.custom.figure.WestAnchoredBorderNodeFigure;
import com.dravera.pas.hwconfig.diagram.internal.edit.parts.ICannotCopyCut;
import com.dravera.pas.hwconfig.diagram.internal.edit.parts.IHwconfigNodeMarker;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.LayoutEditPolicy;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.editpolicies.ResizableEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderedNodeFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class BaseExtensionModuleEditPart extends AbstractModuleEditPart
        implements
        IHwconfigNodeMarker, ICannotCopyCut {

    /**
     * @generated
     */
    public static final int VISUAL_ID = 2008;

    /**
     * @generated
     */
    protected IFigure contentPane;

    /**
     * @generated
     */
    protected IFigure primaryShape;

    /**
     * @generated
     */
    public BaseExtensionModuleEditPart(View view) {
        super(view);
    }

    /**
     * @generated NOT
     */
    @Override
    protected void createDefaultEditPolicies() {
        createDefaultEditPoliciesGen();
    }

    /**
     * @generated
     */
    protected void createDefaultEditPoliciesGen() {
        super.createDefaultEditPolicies();
        installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new BaseExtensionModuleItemSemanticEditPolicy());
        installEditPolicy(EditPolicy.LAYOUT_ROLE, createLayoutEditPolicy());
    }

    /**
     * @generated NOT
     */
    protected LayoutEditPolicy createLayoutEditPolicy() {
        LayoutEditPolicy lep = new LayoutEditPolicy() {

            @Override
            protected EditPolicy createChildEditPolicy(EditPart child) {
                EditPolicy result = child.getEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE);
                if (result == null) {
                    result = new NonResizableEditPolicy();
                }
                return result;
            }

            @Override
            protected Command getMoveChildrenCommand(Request request) {
                return null;
            }

            @Override
            protected Command getCreateCommand(CreateRequest request) {
                return null;
            }
        };
        HwconfigExtNodeLabelHostLayoutEditPolicy xlep = new HwconfigExtNodeLabelHostLayoutEditPolicy();
        xlep.setRealLayoutEditPolicy(lep);

        return xlep;
    }

    /**
     * @generated
     */
    protected LayoutEditPolicy createLayoutEditPolicyGen() {
        LayoutEditPolicy lep = new LayoutEditPolicy() {

            @Override
            protected EditPolicy createChildEditPolicy(EditPart child) {
                EditPolicy result = child.getEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE);
                if (result == null) {
                    result = new NonResizableEditPolicy();
                }
                return result;
            }

            @Override
            protected Command getMoveChildrenCommand(Request request) {
                return null;
            }

            @Override
            protected Command getCreateCommand(CreateRequest request) {
                return null;
            }
        };
        return lep;
    }

    /**
     * @generated
     */
    protected IFigure createNodeShape() {
        final BaseExtensionModuleFigure figure = new BaseExtensionModuleFigure();
        primaryShape = figure;
        return primaryShape;
    }

    /**
     * @generated
     */
    public AbstractModuleFigure getPrimaryShape() {
        return (AbstractModuleFigure) primaryShape;
    }

    /**
     * @generated NOT
     */
    protected NodeFigure createNodePlate() {
        DefaultSizeNodeFigure result = new DefaultSizeNodeFigure(getMapMode().DPtoLP(40),
                getMapMode().DPtoLP(40));
        return result;
    }

    /**
     * @generated
     */
    protected NodeFigure createNodePlateGen() {
        DefaultSizeNodeFigure result = new DefaultSizeNodeFigure(getMapMode().DPtoLP(40),
                getMapMode().DPtoLP(40));
        return result;
    }

    /**
     * @generated 
     */
    @Override
    public EditPolicy getPrimaryDragEditPolicy() {
        EditPolicy result = super.getPrimaryDragEditPolicy();
        if (result instanceof ResizableEditPolicy) {
            ResizableEditPolicy ep = (ResizableEditPolicy) result;
            ep.setResizeDirections(PositionConstants.NONE);
        }
        return result;
    }

    /**
     * Creates figure for this edit part.
     * 
     * @generated
     */
    protected NodeFigure createMainFigure() {
        NodeFigure figure = createNodePlate();
        BorderedNodeFigure borderedNodeFigure = new WestAnchoredBorderNodeFigure(figure);
        figure.setLayoutManager(new StackLayout());
        IFigure shape = createNodeShape();
        figure.add(shape);
        contentPane = setupContentPane(figure);
        return borderedNodeFigure;
    }

    /**
     * Default implementation treats passed figure as content pane.
     * @param nodeShape instance of generated figure class
     * @generated
     */
    protected IFigure setupContentPane(IFigure nodeShape) {
        return nodeShape; // use nodeShape itself as contentPane
    }

    /**
     * @generated
     */
    @Override
    public IFigure getContentPane() {
        if (contentPane != null) {
            return contentPane;
        }
        return super.getContentPane();
    }


    /**
    * @generated
    */
    public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connEditPart,
            String associationEnd) {
        return getNodeFigure().getConnectionAnchor(associationEnd);
    }

    /**
     * @generated NOT
     */
    @Override
    protected void refreshFigure() {

        EObject moduleObject = resolveSemanticElement();
        if (moduleObject != null) {
            // re-create Figure when the corresponding EObject is already existing
            getPrimaryShape().removeAll();
            getPrimaryShape().createContents();

            getNodeFigure().revalidate();
            getNodeFigure().repaint();

        } else {
            // no corresponding EObject, remove the Figure without re-creation
            getPrimaryShape().removeAll();
        }

    }

    /**
     * @generated
     */
    public class BaseExtensionModuleFigure extends AbstractModuleFigure {

        /**
         * @generated NOT
         */
        @Override
        public void createContents() {
            createBasicModuleFigure(BaseExtensionModuleEditPart.this.resolveSemanticElement());
        }
    }

}
