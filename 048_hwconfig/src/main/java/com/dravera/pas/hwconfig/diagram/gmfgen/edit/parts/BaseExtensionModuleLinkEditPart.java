package com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies.BaseExtensionModuleLinkItemSemanticEditPolicy;
import com.dravera.pas.hwconfig.diagram.internal.edit.parts.IHwconfigNoPropertiesNodeMarker;
import com.dravera.pas.hwconfig.diagram.internal.utils.Router;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ITreeBranchEditPart;
import org.eclipse.gmf.runtime.diagram.ui.render.editparts.RenderedDiagramRootEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;
import org.eclipse.gmf.runtime.notation.View;

/**
 * An EditPart for a CBaseExtensionModuleLink.
 */
public class BaseExtensionModuleLinkEditPart extends ConnectionNodeEditPart implements ITreeBranchEditPart,
IHwconfigNoPropertiesNodeMarker
{

	/**
	 * @generated
	 */
	public final static int VISUAL_ID = 3005;

	/**
	 * @generated
	 */
	public BaseExtensionModuleLinkEditPart(View view)
	{
		super(view);
	}

	@Override
	protected void createDefaultEditPolicies()
	{
		super.createDefaultEditPolicies();

		//Install the semantic edit policy
		installEditPolicy("SemanticPolicy", new BaseExtensionModuleLinkItemSemanticEditPolicy());
	}

	/**
	 * Override this method to install a custom connection router that should be used for the connections.
	 */
	@Override
	protected void installRouter()
	{
		//custom router install
		RenderedDiagramRootEditPart rDiagram = (RenderedDiagramRootEditPart) getParent();
		HardwareDeviceEditPart page = (HardwareDeviceEditPart) rDiagram.getContents();

		getPrimaryShape().setConnectionRouter(Router.getInstance(page));

		refreshRouterChange();
		refreshChildren();
	}

	/**
	 * @generated NOT
	 */
	@Override
	protected Connection createConnectionFigure()
	{
		PolylineConnectionEx figure = new PolylineConnectionEx();
		figure.setLineWidth(2);
		return figure;
	}

	/**
	 * @generated
	 */
	public PolylineConnectionEx getPrimaryShape()
	{
		return (PolylineConnectionEx) getFigure();
	}

	@Override
	protected ConnectionAnchor getSourceConnectionAnchor()
	{
		if(getSource() != null && getSource() instanceof NodeEditPart)
		{
			NodeEditPart editPart = (NodeEditPart) getSource();
			return editPart.getSourceConnectionAnchor(this);
		}

		return super.getSourceConnectionAnchor();
	}

	@Override
	protected ConnectionAnchor getTargetConnectionAnchor()
	{
		if(getTarget() instanceof NodeEditPart)
		{
			RemoteExtensionModuleEditPart editPart = (RemoteExtensionModuleEditPart) getTarget();
			return editPart.getTargetConnectionAnchor(this, "WEST");
		}

		return super.getTargetConnectionAnchor();
	}

	@Override
	protected void handleNotificationEvent(final Notification event)
	{
		super.handleNotificationEvent(event);
	}

	@Override
	public boolean isSelectable()
	{
		return false;
	}

}
