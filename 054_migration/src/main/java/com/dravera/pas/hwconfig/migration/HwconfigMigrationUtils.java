/*
 * Static helpers that get, set, unset, test for and test the set state of an EMF feature, looked
 * up by name on the object's own EClass, so callers can reach features that their compile-time
 * types do not declare.
 */
package com.dravera.pas.hwconfig.migration;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class HwconfigMigrationUtils {

	public static void setFeature(EObject eoject, String name, Object value) {
		Assert.isNotNull(eoject);
		Assert.isNotNull(name);
		// Assert.isNotNull throws AssertionFailedException for a null object or name, and an
		// unknown name makes getEStructuralFeature return null.
		EStructuralFeature structuralFeature = eoject.eClass().getEStructuralFeature(name);
		eoject.eSet(structuralFeature, value);
	}

	public static void unsetFeature(EObject eoject, String name) {
		Assert.isNotNull(eoject);
		Assert.isNotNull(name);
		EStructuralFeature structuralFeature = eoject.eClass().getEStructuralFeature(name);
		eoject.eUnset(structuralFeature);
	}

	public static Object getFeature(EObject eoject, String name) {
		Assert.isNotNull(eoject);
		Assert.isNotNull(name);
		EStructuralFeature structuralFeature = eoject.eClass().getEStructuralFeature(name);
		return eoject.eGet(structuralFeature);
	}

	public static boolean doesFeatureExist(EObject eoject, String name) {
		Assert.isNotNull(eoject);
		Assert.isNotNull(name);
		EStructuralFeature structuralFeature = eoject.eClass().getEStructuralFeature(name);
		// The check uses the runtime class, so a subclass that adds the feature gives true.
		if (structuralFeature != null) {
			return true;
		}
		return false;

	}

	public static boolean isFeatureSet(EObject eoject, String name) {
		Assert.isNotNull(eoject);
		Assert.isNotNull(name);
		EStructuralFeature structuralFeature = eoject.eClass().getEStructuralFeature(name);
		return eoject.eIsSet(structuralFeature);
	}

}
