package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.pmulti.pmultiModel.*;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object <b>DDTSubElement</b>: its own features are kept in the
 * dynamic settings of the object, found by name (reflective feature delegation).
 */
public class DDTSubElementImpl extends EObjectImpl implements DDTSubElement {

	private static final long serialVersionUID = 1L;

	protected DDTSubElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.DDT_SUB_ELEMENT;
	}

	/** The features of the superclass are held in its fields, this class's own in the dynamic settings. */
	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	private Object dynamicGet(String featureName) {
		EStructuralFeature feature = eClass().getEStructuralFeature(featureName);
		return eDynamicGet(eClass().getFeatureID(feature) - eStaticFeatureCount(), feature, true, true);
	}

	private void dynamicSet(String featureName, Object value) {
		EStructuralFeature feature = eClass().getEStructuralFeature(featureName);
		eDynamicSet(eClass().getFeatureID(feature) - eStaticFeatureCount(), feature, value);
	}

	public String getName() {
		return (String) dynamicGet("name");
	}

	public void setName(String newName) {
		dynamicSet("name", newName);
	}

	public String getDataType() {
		return (String) dynamicGet("dataType");
	}

	public void setDataType(String newType) {
		dynamicSet("dataType", newType);
	}

	public boolean isInError() {
		return (Boolean) dynamicGet("inError");
	}

	public void setInError(boolean newInError) {
		dynamicSet("inError", newInError);
	}
}
