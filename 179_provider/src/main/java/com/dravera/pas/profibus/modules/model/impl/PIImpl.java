/*
 * Abstract base for the PII and PIO model objects, holding five attributes: namespace name, PAS
 * name, safety type, data type and aspect ID. No fields are declared. Every accessor passes both
 * the feature ID and the feature object to the dynamic get or set of MinimalEObjectImpl.Container,
 * so values live in the inherited settings array. Subclasses override only eStaticClass and
 * inherit these accessors and the zero static feature count.
 */
package com.dravera.pas.profibus.modules.model.impl;

import com.dravera.pas.profibus.modules.model.PI;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * The PI; its features are kept as the base class's dynamic settings.
 */
public abstract class PIImpl extends MinimalEObjectImpl.Container implements PI {

	protected PIImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProfibusModuleDefinitionPackage.Literals.PI;
	}

	/**
	 * Returning 0 makes EMF use each PI__ feature ID directly as the settings slot. PII and PIO
	 * rely on this too, since PI is their only supertype and its features keep the same IDs in
	 * them.
	 */
	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@Override
	public String getNamespaceName() {
		return (String) eDynamicGet(ProfibusModuleDefinitionPackage.PI__NAMESPACE_NAME, ProfibusModuleDefinitionPackage.Literals.PI__NAMESPACE_NAME, true, true);
	}

	/**
	 * Setting goes through eDynamicSet, which also sends the change notification to attached
	 * adapters.
	 */
	@Override
	public void setNamespaceName(String newValue) {
		eDynamicSet(ProfibusModuleDefinitionPackage.PI__NAMESPACE_NAME, ProfibusModuleDefinitionPackage.Literals.PI__NAMESPACE_NAME, newValue);
	}

	@Override
	public String getPasName() {
		return (String) eDynamicGet(ProfibusModuleDefinitionPackage.PI__PAS_NAME, ProfibusModuleDefinitionPackage.Literals.PI__PAS_NAME, true, true);
	}

	@Override
	public void setPasName(String newValue) {
		eDynamicSet(ProfibusModuleDefinitionPackage.PI__PAS_NAME, ProfibusModuleDefinitionPackage.Literals.PI__PAS_NAME, newValue);
	}

	@Override
	public String getSafetyType() {
		return (String) eDynamicGet(ProfibusModuleDefinitionPackage.PI__SAFETY_TYPE, ProfibusModuleDefinitionPackage.Literals.PI__SAFETY_TYPE, true, true);
	}

	@Override
	public void setSafetyType(String newValue) {
		eDynamicSet(ProfibusModuleDefinitionPackage.PI__SAFETY_TYPE, ProfibusModuleDefinitionPackage.Literals.PI__SAFETY_TYPE, newValue);
	}

	@Override
	public String getDataType() {
		return (String) eDynamicGet(ProfibusModuleDefinitionPackage.PI__DATA_TYPE, ProfibusModuleDefinitionPackage.Literals.PI__DATA_TYPE, true, true);
	}

	@Override
	public void setDataType(String newValue) {
		eDynamicSet(ProfibusModuleDefinitionPackage.PI__DATA_TYPE, ProfibusModuleDefinitionPackage.Literals.PI__DATA_TYPE, newValue);
	}

	@Override
	public int getAspectId() {
		// An unset aspect ID comes back as the EInt default 0, which keeps the Integer unboxing
		// from meeting null.
		return (Integer) eDynamicGet(ProfibusModuleDefinitionPackage.PI__ASPECT_ID, ProfibusModuleDefinitionPackage.Literals.PI__ASPECT_ID, true, true);
	}

	@Override
	public void setAspectId(int newValue) {
		eDynamicSet(ProfibusModuleDefinitionPackage.PI__ASPECT_ID, ProfibusModuleDefinitionPackage.Literals.PI__ASPECT_ID, newValue);
	}

}
