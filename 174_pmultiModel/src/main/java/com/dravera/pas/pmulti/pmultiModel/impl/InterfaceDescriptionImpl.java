package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.pmulti.pmultiModel.*;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object <b>InterfaceDescription</b>: its own features are kept in the
 * dynamic settings of the object, found by name (reflective feature delegation).
 */
public class InterfaceDescriptionImpl extends EObjectImpl implements InterfaceDescription {

	private static final long serialVersionUID = 1L;

	protected InterfaceDescriptionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.INTERFACE_DESCRIPTION;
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

	public void setName(String value) {
		dynamicSet("name", value);
	}

	public String getType() {
		return (String) dynamicGet("type");
	}

	public void setType(String value) {
		dynamicSet("type", value);
	}

	public InterfaceCategory getCategory() {
		return (InterfaceCategory) dynamicGet("category");
	}

	public void setCategory(InterfaceCategory newCategory) {
		dynamicSet("category", newCategory);
	}

	public boolean isVisible() {
		return (Boolean) dynamicGet("visible");
	}

	public void setVisible(boolean newVisible) {
		dynamicSet("visible", newVisible);
	}

	public boolean isNegated() {
		return (Boolean) dynamicGet("negated");
	}

	public void setNegated(boolean value) {
		dynamicSet("negated", value);
	}

	public Safetytype getSafetyType() {
		return (Safetytype) dynamicGet("safetyType");
	}

	public void setSafetyType(Safetytype value) {
		dynamicSet("safetyType", value);
	}

	/** The getter of the 'value' attribute (named getValue_2 in the model's interface). */
	public String getValue() {
		return (String) dynamicGet("value");
	}

	public void setValue(String value) {
		dynamicSet("value", value);
	}

	public String getLinkAddress() {
		return (String) dynamicGet("linkAddress");
	}

	public void setLinkAddress(String newValue) {
		dynamicSet("linkAddress", newValue);
	}
}
