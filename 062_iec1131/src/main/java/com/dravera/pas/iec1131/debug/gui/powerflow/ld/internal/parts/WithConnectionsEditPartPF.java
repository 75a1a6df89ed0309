/*
 * Base for power-flow parts that take part in connections. Each part wraps a proxy and is
 * registered in the viewer's edit part registry under the proxy and under the underlying model, so
 * a lookup by either finds it. updateModel swaps in a new proxy by unregistering, setting the
 * model and registering again, in that order. Each of the four anchor methods returns a new
 * anchor: the figure's dynamic anchor if the figure implements WithAnchor, otherwise a chopbox
 * around the figure. Open requests, which GEF sends on double-click, are forwarded to
 * PowerFlowLDUtilility.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts;

import com.dravera.pas.iec1131.debug.gui.powerflow.utilities.PowerFlowLDUtilility;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.WithAnchor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel;

import java.util.Map;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;

public abstract class WithConnectionsEditPartPF extends CommonBaseEditPartPF
		implements NodeEditPart {

	public WithConnectionsEditPartPF(final ProxyModel model) {
		super();
		setModel(model);
	}


	@Override
	public ProxyModel getModel() {
		return (ProxyModel) super.getModel();
	}

	
	@Override
	protected final void registerModel() {
		super.registerModel();
		// The extra entry lets code that holds only the underlying model find this part.
		getViewer().getEditPartRegistry().put(getModel().getModel(), this);
	}

	@Override
	protected final void unregisterModel() {
		Map registry = getViewer().getEditPartRegistry();
		// The entry is removed only if it still points to this part, so another part later
		// registered for the same underlying model keeps its entry.
		if (registry.get(getModel().getModel()) == this) {
			registry.remove(getModel().getModel());
		}
		super.unregisterModel();
	}

	public void updateModel(final ProxyModel model) {
		// Unregistering must come first, since it reads the current model to find its entries;
		// registering afterwards adds entries for the new proxy.
		unregisterModel();
		setModel(model);
		registerModel();
	}

	/**
	 * Creates the appropriate ConnectionAnchor for this EditPart's figure.
	 * 
	 * @return the created ConnectionAnchor
	 */
	protected ConnectionAnchor createConnectionAnchor() {

		if (getFigure() instanceof WithAnchor) {
			WithAnchor withAnchor = (WithAnchor) getFigure();
			return withAnchor
					.getAnchor(WithAnchor.Position.DYNAMIC);
		}

		return new ChopboxAnchor(getFigure());

	}

	/**
	 * @see org.eclipse.gef.NodeEditPart#getSourceConnectionAnchor(org.eclipse.gef.ConnectionEditPart)
	 */
	public ConnectionAnchor getSourceConnectionAnchor(
			final ConnectionEditPart connection) {
		return createConnectionAnchor();

	}

	/**
	 * @see org.eclipse.gef.NodeEditPart#getTargetConnectionAnchor(org.eclipse.gef.ConnectionEditPart)
	 */
	public ConnectionAnchor getTargetConnectionAnchor(
			final ConnectionEditPart connection) {
		return createConnectionAnchor();
	}

	/**
	 * @see org.eclipse.gef.NodeEditPart#getSourceConnectionAnchor(org.eclipse.gef.Request)
	 */
	public ConnectionAnchor getSourceConnectionAnchor(final Request request) {
		return createConnectionAnchor();
	}

	/**
	 * @see org.eclipse.gef.NodeEditPart#getTargetConnectionAnchor(org.eclipse.gef.Request)
	 */
	public ConnectionAnchor getTargetConnectionAnchor(final Request request) {
		return createConnectionAnchor();
	}

	public void performRequest(Request req) {
		
		// Every other request type is ignored here and is not passed to the superclass.
		if (RequestConstants.REQ_OPEN.equals(req.getType())) {
			PowerFlowLDUtilility.checkComplexVarDbleClick(this);
			
		}
	}

}
