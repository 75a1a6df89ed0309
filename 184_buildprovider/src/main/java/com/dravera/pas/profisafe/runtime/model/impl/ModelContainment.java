package com.dravera.pas.profisafe.runtime.model.impl;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.BasicEObjectImpl;

/**
 * Sets a single-valued containment of the runtime model: the old child leaves the owner, the new
 * one leaves its former container and takes the owner as its container.
 */
final class ModelContainment {

	private ModelContainment() {
	}

	static <T extends EObject> T set(InternalEObject owner, T oldValue, T newValue, int featureID) {
		if (oldValue == newValue) {
			return newValue;
		}
		NotificationChain msgs = null;
		if (oldValue != null) {
			msgs = ((InternalEObject) oldValue).eInverseRemove(owner, BasicEObjectImpl.EOPPOSITE_FEATURE_BASE - featureID, null, msgs);
		}
		if (newValue != null) {
			msgs = ((InternalEObject) newValue).eInverseAdd(owner, BasicEObjectImpl.EOPPOSITE_FEATURE_BASE - featureID, null, msgs);
		}
		if (msgs != null) {
			msgs.dispatch();
		}
		return newValue;
	}
}
