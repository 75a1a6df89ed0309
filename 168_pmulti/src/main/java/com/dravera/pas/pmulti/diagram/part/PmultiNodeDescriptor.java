/*
 * Holds a single EMF model element, fixed at construction, and returns it unchanged.
 */
package com.dravera.pas.pmulti.diagram.part;

import org.eclipse.emf.ecore.EObject;

public class PmultiNodeDescriptor {

	private final EObject myModelElement;

	public PmultiNodeDescriptor(EObject modelElement) {
		myModelElement = modelElement;
	}

	public EObject getModelElement() {
		return myModelElement;
	}

}
