package com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies.RouterModuleLinkItemSemanticEditPolicy;
import com.dravera.pas.hwconfig.diagram.internal.edit.parts.IHwconfigNodeMarker;
import com.dravera.pas.hwconfig.diagram.internal.utils.Router;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.render.editparts.RenderedDiagramRootEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;
import org.eclipse.gmf.runtime.notation.LineStyle;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class RouterModuleLinkEditPart extends ConnectionNodeEditPart
        implements IHwconfigNodeMarker {

    /**
     * @generated
     */
    public static final int VISUAL_ID = 3001;

    /**
     * @generated
     */
    public RouterModuleLinkEditPart(View view) {
        super(view);
    }

    /**
     * @generated
     */
    @Override
    protected void createDefaultEditPolicies() {
        super.createDefaultEditPolicies();
        installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new RouterModuleLinkItemSemanticEditPolicy());
    }

    protected Connection createConnectionFigure() {
        PolylineConnectionEx figure = new PolylineConnectionEx();
        figure.setLineWidth(2);

        IOperationHistory oh = PlatformTransactionUtils.getWorkspaceOperationHistory();
        try {
            oh.execute(new AbstractEMFOperation(getEditingDomain(), "") {

                @Override
                protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                    LineStyle linestyle = (LineStyle) ((View) RouterModuleLinkEditPart.this.getModel())
                            .getStyle(NotationPackage.Literals.LINE_STYLE);
                    linestyle.setLineColor(10);
                    return Status.OK_STATUS;
                }
            }, null, null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
        }

        return figure;
    }

    /**
     * Installs the router and rearranges connections.
     */
    protected void installRouter() {
        RenderedDiagramRootEditPart rDiagram = (RenderedDiagramRootEditPart) this.getParent();
        HardwareDeviceEditPart page = (HardwareDeviceEditPart) rDiagram.getContents();
        this.getPrimaryShape().setConnectionRouter(Router.getInstance(page));
        refreshRouterChange();
        refreshChildren();
    }

    /**
     * @generated
     */
    public PolylineConnectionEx getPrimaryShape() {
        return (PolylineConnectionEx) getFigure();
    }

    /**
     * @generated
     * @return connection anchor
     */
    @Override
    protected ConnectionAnchor getSourceConnectionAnchor() {
        if (getSource() != null && getSource() instanceof NodeEditPart) {
            NodeEditPart npart = (NodeEditPart) getSource();
            return npart.getSourceConnectionAnchor(this);
        }
        return super.getSourceConnectionAnchor();
    }

    /**
     * @generated
     * @return connection anchor
     */
    @Override
    protected ConnectionAnchor getTargetConnectionAnchor() {
        if (getTarget() instanceof NodeEditPart) {
            RouterLinkModuleEditPart npart = (RouterLinkModuleEditPart) getTarget();
            return npart.getTargetConnectionAnchor(this, "WEST");
        }
        return super.getTargetConnectionAnchor();
    }

    /**
     * @generated
     */
    @Override
    protected void handleNotificationEvent(Notification event) {
        super.handleNotificationEvent(event);
    }
}
