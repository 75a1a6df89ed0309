package com.dravera.pas.platform.usermanagement.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Base of the user database's objects: the PObject features are the generated ones, the user
 * database's own features are kept as EMF's dynamic settings.
 */
abstract class UserManagementObjectImpl extends PObjectImpl {

	private static final long serialVersionUID = 1L;

	@Override
	protected int eStaticFeatureCount() {
		return FrameworkPackage.POBJECT_FEATURE_COUNT;
	}

	protected Object get(EStructuralFeature feature) {
		return eGet(feature);
	}

	protected void set(EStructuralFeature feature, Object value) {
		eSet(feature, value);
	}
}
