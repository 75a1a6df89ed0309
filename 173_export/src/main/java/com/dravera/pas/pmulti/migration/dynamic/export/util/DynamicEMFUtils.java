package com.dravera.pas.pmulti.migration.dynamic.export.util;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

/**
 * Reads and writes the features of objects of a model known only by its package (a model of an
 * earlier or later version), by the features' names.
 */
public final class DynamicEMFUtils {

	private DynamicEMFUtils() {
	}

	/** The object the named single reference of the object points at. */
	public static EObject getEReferenceFeatureValue(EObject object, String featureName) {
		return (EObject) object.eGet(object.eClass().getEStructuralFeature(featureName));
	}

	/** The objects of the named many-valued reference of the object. */
	@SuppressWarnings("unchecked")
	public static EList<EObject> getEListFeatureValue(EObject object, String featureName) {
		return (EList<EObject>) object.eGet(object.eClass().getEStructuralFeature(featureName));
	}

	/** A new object of the package's class of that name. */
	public static EObject createEObject(EPackage ePackage, String className) {
		return ePackage.getEFactoryInstance().create((EClass) ePackage.getEClassifier(className));
	}

	/** Sets the named feature of the object. */
	public static void setFeatureValue(EObject object, String featureName, Object value) {
		object.eSet(object.eClass().getEStructuralFeature(featureName), value);
	}
}
