package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.pmulti.pmultiModel.*;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * An implementation of the model object <b>InputContainer</b>: its own features are kept in the
 * dynamic settings of the object, found by name (reflective feature delegation).
 */
public class InputContainerImpl extends LadderContainerImpl implements InputContainer {

	private static final long serialVersionUID = 1L;

	protected InputContainerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.INPUT_CONTAINER;
	}

	private Object dynamicGet(String featureName) {
		EStructuralFeature feature = eClass().getEStructuralFeature(featureName);
		return eDynamicGet(eClass().getFeatureID(feature) - eStaticFeatureCount(), feature, true, true);
	}

	private void dynamicSet(String featureName, Object value) {
		EStructuralFeature feature = eClass().getEStructuralFeature(featureName);
		eDynamicSet(eClass().getFeatureID(feature) - eStaticFeatureCount(), feature, value);
	}


}
