package com.dravera.pas.device.gui.compare.util;

import org.eclipse.emf.ecore.EObject;

/**
 * Checks on model objects taken into a compare.
 */
public final class ModelExaminer {

	private ModelExaminer() {
	}

	/**
	 * @return whether the object is resolved and still held by a resource (not deleted)
	 */
	public static boolean exists(EObject model) {
		return model != null && !model.eIsProxy() && model.eResource() != null;
	}
}
