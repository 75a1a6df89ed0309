/*
 * Tells GMF which EMF objects belong to the multi model: an object matches when it is an instance
 * of the package's AbstractBlock, AbstractContainer or Page EClass.
 */
package com.dravera.pas.pmulti.diagram;

import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.IElementMatcher;

/**
 * Matches multi model elements for the gmf-based generated code.
 * 
 * 
 */
public class PMultiElementMatcher
	implements IElementMatcher {
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gmf.runtime.emf.type.core.IElementMatcher#matches(org.eclipse
	 * .emf.ecore.EObject)
	 */
	public boolean matches(EObject object) {
		// EClass.isInstance also accepts instances of subclasses, so every subtype of these three
		// classes matches.
		if (PmultiPackage.eINSTANCE.getAbstractBlock().isInstance(object)) {
			return true;
		}
		if (PmultiPackage.eINSTANCE.getAbstractContainer().isInstance(object)) {
			return true;
		}
		if (PmultiPackage.eINSTANCE.getPage().isInstance(object)) {
			return true;
		}
		// Any object outside the three classes is rejected.
		return false;
	}

}
