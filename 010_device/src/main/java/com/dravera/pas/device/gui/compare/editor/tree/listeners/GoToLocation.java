package com.dravera.pas.device.gui.compare.editor.tree.listeners;

import org.eclipse.emf.ecore.EObject;

/**
 * Where a go-to from the device compare editor leads: the model object of the row and the
 * property the row shows.
 */
public class GoToLocation {

	private final EObject model;

	private final Object property;

	public GoToLocation(EObject model, Object property) {
		this.model = model;
		this.property = property;
	}

	public EObject getModel() {
		return model;
	}

	public Object getProperty() {
		return property;
	}
}
