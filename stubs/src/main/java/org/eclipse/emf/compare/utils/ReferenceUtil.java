// Stand-in for org.eclipse.emf.compare.utils.ReferenceUtil (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.utils;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/** Reading features safely. */
public final class ReferenceUtil {

	private ReferenceUtil() {
	}

	/** @return the feature's value, or null when the object is null or lacks the feature */
	public static Object safeEGet(EObject object, EStructuralFeature feature) {
		if (object == null || feature == null || !object.eClass().getEAllStructuralFeatures().contains(feature)) {
			return null;
		}
		return object.eGet(feature, false);
	}
}
