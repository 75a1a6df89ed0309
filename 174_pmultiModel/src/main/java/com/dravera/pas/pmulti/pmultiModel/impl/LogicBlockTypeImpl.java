package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.pmulti.pmultiModel.*;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * An implementation of the model object <b>LogicBlockType</b>: its own features are kept in the
 * dynamic settings of the object, found by name (reflective feature delegation).
 */
public class LogicBlockTypeImpl extends BlockTypeImpl implements LogicBlockType {

	private static final long serialVersionUID = 1L;

	protected LogicBlockTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.LOGIC_BLOCK_TYPE;
	}

	/** The features of the superclass are held in its fields, this class's own in the dynamic settings. */
	@Override
	protected int eStaticFeatureCount() {
		return PmultiPackage.Literals.BLOCK_TYPE.getFeatureCount();
	}

	private Object dynamicGet(String featureName) {
		EStructuralFeature feature = eClass().getEStructuralFeature(featureName);
		return eDynamicGet(eClass().getFeatureID(feature) - eStaticFeatureCount(), feature, true, true);
	}

	private void dynamicSet(String featureName, Object value) {
		EStructuralFeature feature = eClass().getEStructuralFeature(featureName);
		eDynamicSet(eClass().getFeatureID(feature) - eStaticFeatureCount(), feature, value);
	}

	public Safetytype getSafetyType() {
		return (Safetytype) dynamicGet("safetyType");
	}

	public void setSafetyType(Safetytype value) {
		dynamicSet("safetyType", value);
	}
}
