/*
 * Static helpers that reach EMF features by name. Each one asserts that the object and the feature
 * name are non-null; Eclipse's Assert throws an AssertionFailedException otherwise. It then looks
 * the feature up on the object's own EClass and tests, reads, sets or unsets it. Because the
 * lookup uses the runtime EClass, the same helper works on source and copied objects of either
 * model version.
 */
package com.dravera.pas.device.migration;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This class contains helper methods to get/set/unset attributes of an EObject
 */
public class DeviceMigratorUtils {

	/**
	 * Namespace URIs the migrators pass to getSourcePackage to find the device and interaspect
	 * packages of the source model.
	 */
	public static final String DEVICE_URI = "http://www.dravera.com/pas/device/1.0.0"; //$NON-NLS-1$
	public static final String INTERASPECT_URI = "http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0"; //$NON-NLS-1$

	public static boolean isFeatureSet(EObject eObject, String featureName) {
		Assert.isNotNull(eObject);
		Assert.isNotNull(featureName);
		EStructuralFeature feature = eObject.eClass().getEStructuralFeature(featureName);
		return eObject.eIsSet(feature);
	}

	public static void unSetFeature(EObject eObject, String featureName) {
		Assert.isNotNull(eObject);
		Assert.isNotNull(featureName);
		EStructuralFeature eStructuralFeature = eObject.eClass().getEStructuralFeature(featureName);
		eObject.eUnset(eStructuralFeature);
	}

	public static void setFeature(EObject eObject, String featureName, Object value) {
		Assert.isNotNull(eObject);
		Assert.isNotNull(featureName);
		EStructuralFeature eStructuralFeature = eObject.eClass().getEStructuralFeature(featureName);
		eObject.eSet(eStructuralFeature, value);
	}

	/**
	 * eGet on a feature that is not set yields that feature's default value.
	 */
	public static Object getFeature(EObject eObject, String featureName) {
		Assert.isNotNull(eObject);
		Assert.isNotNull(featureName);
		EStructuralFeature feature = eObject.eClass().getEStructuralFeature(featureName);
		eObject.eIsSet(feature);
		return eObject.eGet(feature);
	}

}
