/*
 * Pairs an EObject with one of its EReferences to form the reference-level nodes of the project
 * tree. isSet asks the object whether that reference holds a value.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

public class EObjectReferencePair {

	private final EObject _eObject;
	private final EReference _eReference;
	
	public EObjectReferencePair(EObject eObject, EReference eReference) {
		_eObject = eObject;
		_eReference = eReference;
	}

	public EObject getEObject() {
		return _eObject;
	}
 
	public EReference getEReference() {
		return _eReference;
	}
	
	public boolean isSet () {
		return _eObject.eIsSet(_eReference);
	}
}
