package com.dravera.pas.device.gui.compare.provider.model;

import org.eclipse.emf.ecore.EObject;

/**
 * A compare element that names the model object it shows, so a go-to opens that object.
 */
public interface IModelReferenceCompareElement {

	EObject getModel();
}
