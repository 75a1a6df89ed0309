/*
 * Builds the figure for one ladder connection in the power-flow view. When the view has a
 * rung-colouring controller and both ends resolve to nodes with a known edge, it draws the edge's
 * gate state; otherwise it falls back to the default GEF connection figure.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts;

import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.RCEdge;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.RCPolyline;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.Connection;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;

public class LadderConnectionEditPartPF extends AbstractConnectionEditPart {

	private LadderPowerFlowView _ldPowerflowView;
	
	public LadderConnectionEditPartPF(Connection connection, LadderPowerFlowView ldPowerflowView) {
		this._ldPowerflowView = ldPowerflowView;		
		setModel(connection);
	}

	@Override
	protected void createEditPolicies() {
		// No edit policies are installed
	}
	
	@Override
	protected IFigure createFigure() {		
		// Without a controller there is no colouring data, so the default figure is used.
		if (_ldPowerflowView.getRungColouringController() != null) {
			
			Object src = ((Connection)getModel()).getSource().getModel();
			Object trg = ((Connection)getModel()).getTarget().getModel();
			
			if (src instanceof ISocket && trg instanceof ISocket) {
			
				// The sockets' containing EMF objects are the nodes the controller uses to look up
				// the edge.
				EObject srcNode = ((ISocket) src).eContainer();
				EObject trgNode = ((ISocket) trg).eContainer();
				
				if (srcNode instanceof INode && trgNode instanceof INode) {
					
					RCEdge edge = _ldPowerflowView.getRungColouringController().findEdgeFromNodes((INode)srcNode, (INode)trgNode);
					
					// A null edge means the controller knows no edge between these two nodes, so
					// control falls through to the default figure.
					if (edge != null) {	
						
						PolylineConnection polyline = new RCPolyline(edge);		
						polyline.setForegroundColor(edge.getGateState().getColor());
						polyline.setLineWidth(edge.getGateState().getLineWidth());
						// The edge keeps the polyline it was drawn with, linking the colouring
						// graph to this figure.
						edge.setPolyline(polyline);
						
						return polyline;
					}
				}
			}
		}		
		
		return super.createFigure();
	}

}
