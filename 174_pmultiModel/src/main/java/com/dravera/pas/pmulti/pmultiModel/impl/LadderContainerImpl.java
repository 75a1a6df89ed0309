package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.pmulti.pmultiModel.*;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * An implementation of the model object <b>LadderContainer</b>: its own features are kept in the
 * dynamic settings of the object, found by name (reflective feature delegation).
 */
public abstract class LadderContainerImpl extends AbstractContainerImpl implements LadderContainer {

	private static final long serialVersionUID = 1L;

	protected LadderContainerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.LADDER_CONTAINER;
	}

	/** The features of the superclass are held in its fields, this class's own in the dynamic settings. */
	@Override
	protected int eStaticFeatureCount() {
		return PmultiPackage.Literals.ABSTRACT_CONTAINER.getFeatureCount();
	}

	private Object dynamicGet(String featureName) {
		EStructuralFeature feature = eClass().getEStructuralFeature(featureName);
		return eDynamicGet(eClass().getFeatureID(feature) - eStaticFeatureCount(), feature, true, true);
	}

	private void dynamicSet(String featureName, Object value) {
		EStructuralFeature feature = eClass().getEStructuralFeature(featureName);
		eDynamicSet(eClass().getFeatureID(feature) - eStaticFeatureCount(), feature, value);
	}

	public int getRow() {
		return (Integer) dynamicGet("row");
	}

	public void setRow(int newRow) {
		dynamicSet("row", newRow);
	}
}
