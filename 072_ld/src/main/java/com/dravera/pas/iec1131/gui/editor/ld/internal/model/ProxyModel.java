package com.dravera.pas.iec1131.gui.editor.ld.internal.model;

/**
 * The edit parts' model: a proxy standing for one ladder object (a node, a socket, a rung, a
 * comment or the diagram), which it holds as its model.
 */
public class ProxyModel {

	protected Object _model;

	public ProxyModel() {
	}

	public ProxyModel(Object model) {
		_model = model;
	}

	public Object getModel() {
		return _model;
	}

	public void setModel(Object model) {
		_model = model;
	}
}
