/*
 * Immutable tree node that stands for one reference value: the referring object, the EReference
 * and the object it points to.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

public class ReferenceShortCut {
	
	private final EObject _referencedObject;
	private final EObject _referee;
	private final EReference _eReference;

	/**
	 * Argument order is referee, reference, then target, not the getter order.
	 */
	public ReferenceShortCut(EObject referee, EReference eReference, EObject referenceObject) {
		_referencedObject = referenceObject;
		_referee = referee;
		_eReference = eReference;
	}
	
	public EObject getReferencedObject() {
		return _referencedObject;
	}
	
	public EObject getReferee() {
		return _referee;
	}
	
	public EReference getEReference() {
		return _eReference;
	}
}
