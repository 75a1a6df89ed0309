/*
 * Restricts EMF validation to objects whose class belongs to the pmulti model package, so objects
 * from any other package are not selected.
 */
package com.dravera.pas.pmulti.validation.constraints;

import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.model.IClientSelector;

/**
 * Client selector for the validation.
 *
 */
public class PmultiValidationClientSelector implements IClientSelector{
	public boolean selects(Object object) {
		boolean selected = false;
		// Input that is not an EObject, including null, keeps the default of false.
		if (object instanceof EObject) {
			EObject eobject = (EObject) object;
			selected = eobject.eClass().getEPackage().equals( PmultiPackage.eINSTANCE );
		}
		
		return selected;
	}
}
