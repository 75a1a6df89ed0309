package com.dravera.pas.pmulti.pmultiModel.compare;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Equality used by the multi-program compare: two objects (an interface description or parameter
 * point of a block, and the one of the other side or of the block's type) are equivalent when each
 * attribute of one has the same value in the attribute of that name of the other.
 */
public final class MultiCompareEqualityHelper {

	private MultiCompareEqualityHelper() {
	}

	public static boolean areEObjectsEquivalent(EObject first, EObject second) {
		if (first == second) {
			return true;
		}
		if (first == null || second == null) {
			return false;
		}
		return haveSameAttributeValues(first, second) && haveSameAttributeValues(second, first);
	}

	private static boolean haveSameAttributeValues(EObject object, EObject other) {
		for (EAttribute attribute : object.eClass().getEAllAttributes()) {
			EStructuralFeature otherAttribute = other.eClass().getEStructuralFeature(attribute.getName());
			if (!(otherAttribute instanceof EAttribute)) {
				return false;
			}
			Object value = object.eGet(attribute);
			Object otherValue = other.eGet(otherAttribute);
			if (value == null ? otherValue != null : !value.equals(otherValue)) {
				return false;
			}
		}
		return true;
	}
}
