/*
 * Pairs an EObject with one of its EAttributes, so that each row of the attribute table carries
 * both the object and the attribute whose name and value it shows.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

public class EObjectAttributePair {

	private final EObject _eObject;
	private final EAttribute _eAttribute;
	
	public EObjectAttributePair(EObject eObject, EAttribute eAttribute) {
		_eObject = eObject;
		_eAttribute = eAttribute;
	}

	public EObject getEObject() {
		return _eObject;
	}
 
	public EAttribute getEAttribute() {
		return _eAttribute;
	} 
}
