package com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies.BaseWirelessModuleLinkItemSemanticEditPolicy;
import com.dravera.pas.hwconfig.diagram.internal.edit.parts.IHwconfigNoPropertiesNodeMarker;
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
import org.eclipse.draw2d.Graphics;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ITreeBranchEditPart;
import org.eclipse.gmf.runtime.diagram.ui.render.editparts.RenderedDiagramRootEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;
import org.eclipse.gmf.runtime.notation.LineStyle;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

/**
 * An EditPart to represent a BaseWirelessModuleLink.
 */
public class BaseWirelessModuleLinkEditPart extends ConnectionNodeEditPart implements
ITreeBranchEditPart, IHwconfigNoPropertiesNodeMarker
{

	/**
	 * @generated
	 */
	public final static int VISUAL_ID = 3003;

	/**
	 * @generated
	 */
	public BaseWirelessModuleLinkEditPart(View view)
	{
		super(view);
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
			RemoteWirelessModuleEditPart editPart = (RemoteWirelessModuleEditPart) getTarget();
			return editPart.getTargetConnectionAnchor(this, "WEST");
		}
		return super.getTargetConnectionAnchor();
	}

	/**
	 * @generated
	 */
	@Override
	protected void createDefaultEditPolicies()
	{
		super.createDefaultEditPolicies();
		installEditPolicy("SemanticPolicy", new BaseWirelessModuleLinkItemSemanticEditPolicy());
	}

	/**
	 * @generated
	 */
	@Override
	protected Connection createConnectionFigure()
	{
		PolylineConnectionEx figure = new PolylineConnectionEx();
		figure.setLineWidth(2);
		figure.setLineStyle(Graphics.LINE_DASH);
		int[] dash = { 1, 2 };
		figure.setLineDash(dash);

		IOperationHistory oh = PlatformTransactionUtils
				.getWorkspaceOperationHistory();

		try
		{
			oh.execute(new AbstractEMFOperation(getEditingDomain(), "")
			{
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
						throws ExecutionException
						{
					LineStyle linestyle = (LineStyle) ((View) getModel())
							.getStyle(NotationPackage.Literals.LINE_STYLE);
					linestyle.setLineColor(10);
					return Status.OK_STATUS;
						}
			}, null, null);
		}
		catch(ExecutionException e)
		{
			ExceptionLogger.logException(e);
		}

		return figure;
	}

	/**
	 * @generated
	 */
	public PolylineConnectionEx getPrimaryShape()
	{
		return (PolylineConnectionEx) getFigure();
	}
}
