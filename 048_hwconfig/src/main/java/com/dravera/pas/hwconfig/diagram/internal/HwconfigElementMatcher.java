package com.dravera.pas.hwconfig.diagram.internal;

import com.dravera.pas.hwconfig.model.HwconfigPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.IElementMatcher;

/**
 * The Class provides the EObject matcher for the Adapter registration
 */
public class HwconfigElementMatcher implements IElementMatcher {

	/**
	 * matches the Object with the Predicate
	 * @param candidate
	 * @return true if the object's class belongs to the hwconfig package
	 */
	public boolean matches(EObject candidate) {
		// Compares the EPackage of the candidate's class. Classes from any other package never
		// match, even if they extend hwconfig types.
		if (HwconfigPackage.eINSTANCE.equals(candidate.eClass().getEPackage())) {
			return true;
		}
		return false;
	}

}
