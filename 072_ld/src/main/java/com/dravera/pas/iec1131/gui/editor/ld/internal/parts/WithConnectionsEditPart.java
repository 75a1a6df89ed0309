package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel;

import java.util.Map;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;

/**
 * Base for parts with connections (nodes and their anchors). Each one is registered in the viewer
 * registry under its proxy and also under the wrapped model element.
 */
public abstract class WithConnectionsEditPart extends CommonBaseEditPart implements NodeEditPart {

	public WithConnectionsEditPart(final ProxyModel model) {
		super();
		setModel(model);
	}

	@Override
	public ProxyModel getModel() {
		return (ProxyModel) super.getModel();
	}

	@Override
	protected void registerModel() {
		super.registerModel();
		getViewer().getEditPartRegistry().put(getModel().getModel(), this);
	}

	@Override
	protected void unregisterModel() {
		Map registry = getViewer().getEditPartRegistry();
		if (registry.get(getModel().getModel()) == this) {
			registry.remove(getModel().getModel());
		}
		super.unregisterModel();
	}

	/** Points this part at a new proxy of the same model element (after the rung was re-read). */
	public void updateModel(final ProxyModel model) {
		unregisterModel();
		setModel(model);
		registerModel();
	}

	protected ConnectionAnchor createConnectionAnchor() {
		return new ChopboxAnchor(getFigure());
	}

	public ConnectionAnchor getSourceConnectionAnchor(final ConnectionEditPart connection) {
		return createConnectionAnchor();
	}

	public ConnectionAnchor getTargetConnectionAnchor(final ConnectionEditPart connection) {
		return createConnectionAnchor();
	}

	public ConnectionAnchor getSourceConnectionAnchor(final Request request) {
		return createConnectionAnchor();
	}

	public ConnectionAnchor getTargetConnectionAnchor(final Request request) {
		return createConnectionAnchor();
	}
}
