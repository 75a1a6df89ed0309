package com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies.RemoteWirelessModuleLinkItemSemanticEditPolicy;
import com.dravera.pas.hwconfig.diagram.internal.edit.parts.IHwconfigNoPropertiesNodeMarker;
import com.dravera.pas.hwconfig.diagram.internal.utils.Router;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Graphics;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ITreeBranchEditPart;
import org.eclipse.gmf.runtime.diagram.ui.render.editparts.RenderedDiagramRootEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class RemoteWirelessModuleLinkEditPart extends ConnectionNodeEditPart implements ITreeBranchEditPart,
		IHwconfigNoPropertiesNodeMarker {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 3004;

	/**
         * Constructor
	 * @param view
         * 
	 * @generated
	 */
	public RemoteWirelessModuleLinkEditPart(View view) {
		super(view);
	}

	/**
	 * @generated
	 */
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy("SemanticPolicy",
				new RemoteWirelessModuleLinkItemSemanticEditPolicy());
	}

	/**
         * Replaces the Router with the custom Router of the hardware device page
	 * @generated NOT
	 */
	protected void installRouter() {
		RenderedDiagramRootEditPart rDiagram = (RenderedDiagramRootEditPart) getParent();
		HardwareDeviceEditPart page = (HardwareDeviceEditPart) rDiagram
				.getContents();
		((org.eclipse.draw2d.Connection) getPrimaryShape())
				.setConnectionRouter(Router.getInstance(page));
		refreshRouterChange();
		this.refreshChildren();
		
	}
	
	/**
         * Overridden to obtain the source anchor from the source {@link NodeEditPart}
	 * @generated NOT
	 */
	protected ConnectionAnchor getSourceConnectionAnchor() {
         if ( getSource() !=null && getSource() instanceof NodeEditPart ){
            NodeEditPart editPart =( NodeEditPart)getSource();
            return editPart.getSourceConnectionAnchor(this);
         }   
     
         else {
            return super.getSourceConnectionAnchor();
         }
	}
	/**
         * Overridden to use {@link RemoteWirelessModuleEditPart#getTargetConnectionAnchor(ConnectionEditPart, String)} to obtain the west anchor of the target module.
	 * @generated NOT
	 */
	protected ConnectionAnchor getTargetConnectionAnchor() {
        if (getTarget() instanceof NodeEditPart  ) {
            RemoteWirelessModuleEditPart editPart = (RemoteWirelessModuleEditPart) getTarget();
            return editPart.getTargetConnectionAnchor(
                    this, "WEST");
        } else {
            return super.getTargetConnectionAnchor();
        }
	}	
	
	/**
	 * @generated
	 */
	protected Connection createConnectionFigure() {
		return new WirelessRemoteConnectionFigure();
	}

	/**
	 * @generated
	 */
	public WirelessRemoteConnectionFigure getPrimaryShape() {
		return (WirelessRemoteConnectionFigure) getFigure();
	}

	/**
	 * @generated
	 */
	public class WirelessRemoteConnectionFigure extends PolylineConnectionEx {

		/**
		 * @generated NOT
		 */
		public WirelessRemoteConnectionFigure() {
			this.setLineStyle(Graphics.LINE_DASHDOTDOT);
		}
	}

}
