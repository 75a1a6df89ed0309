/*
 * Model object for one PROFIBUS module definition. It has string attributes for names, types,
 * description, checksum and comment; boolean flags for array, fixed, producer and consumer; an
 * integer I/O count; a list of integer configuration values; and a contained list of fixed
 * submodule positions. No fields are declared: each accessor hands its feature ID and feature to
 * eDynamicGet or eDynamicSet, and with a static feature count of zero the ID is the slot in the
 * inherited settings array. The two lists have getters only, because callers change them in place
 * and EMF creates each list on its first read.
 */
package com.dravera.pas.profibus.modules.model.impl;

import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;
import com.dravera.pas.profibus.modules.model.FixedSubmodulePosition;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * The ProfibusModuleDefinition; its features are kept as the base class's dynamic settings.
 */
public class ProfibusModuleDefinitionImpl extends MinimalEObjectImpl.Container implements ProfibusModuleDefinition {

	protected ProfibusModuleDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION;
	}

	/**
	 * Must stay 0 while every feature is kept dynamically; a larger count would shift each feature
	 * ID onto a different settings slot.
	 */
	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@Override
	public String getDpModuleName() {
		// The final two arguments ask EMF to resolve proxies and to return the core value, the
		// same choice every getter in this class makes.
		return (String) eDynamicGet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__DP_MODULE_NAME, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__DP_MODULE_NAME, true, true);
	}

	@Override
	public void setDpModuleName(String newValue) {
		// Setters store the new value as given, null included for strings, with no validation, and
		// send a change notification through eDynamicSet.
		eDynamicSet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__DP_MODULE_NAME, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__DP_MODULE_NAME, newValue);
	}

	@Override
	public String getPSS4000ModuleDefinition() {
		return (String) eDynamicGet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__PSS4000_MODULE_DEFINITION, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__PSS4000_MODULE_DEFINITION, true, true);
	}

	@Override
	public void setPSS4000ModuleDefinition(String newValue) {
		eDynamicSet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__PSS4000_MODULE_DEFINITION, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__PSS4000_MODULE_DEFINITION, newValue);
	}

	@Override
	public String getMod_Name() {
		return (String) eDynamicGet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__MOD_NAME, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__MOD_NAME, true, true);
	}

	@Override
	public void setMod_Name(String newValue) {
		// mod_Name keeps its underscore both in the accessor and in the feature name the package
		// registers.
		eDynamicSet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__MOD_NAME, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__MOD_NAME, newValue);
	}

	@Override
	public EList<Integer> getConfig() {
		// The cast is unchecked and relies on config being typed EInt in the package. The
		// attribute is many-valued and therefore not unique, so repeated values such as 7, 7 are
		// both kept.
		return (EList<Integer>) eDynamicGet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__CONFIG, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__CONFIG, true, true);
	}

	@Override
	public boolean isArray() {
		// An unset flag reads as false, the EBoolean default, so the Boolean unboxing does not
		// meet null.
		return (Boolean) eDynamicGet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__ARRAY, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__ARRAY, true, true);
	}

	@Override
	public void setArray(boolean newValue) {
		eDynamicSet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__ARRAY, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__ARRAY, newValue);
	}

	@Override
	public boolean isFixed() {
		return (Boolean) eDynamicGet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__FIXED, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__FIXED, true, true);
	}

	@Override
	public void setFixed(boolean newValue) {
		eDynamicSet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__FIXED, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__FIXED, newValue);
	}

	@Override
	public int getNumberOfIos() {
		// Unset reads as 0. No check links this count to the config list or to the submodule
		// positions, and any int, negatives included, is stored as given.
		return (Integer) eDynamicGet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__NUMBER_OF_IOS, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__NUMBER_OF_IOS, true, true);
	}

	@Override
	public void setNumberOfIos(int newValue) {
		eDynamicSet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__NUMBER_OF_IOS, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__NUMBER_OF_IOS, newValue);
	}

	@Override
	public String getDataType() {
		// This dataType and the safetyType below belong to the module itself and are separate from
		// the like-named PI features of PII and PIO objects; changing one does not touch the
		// other.
		return (String) eDynamicGet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__DATA_TYPE, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__DATA_TYPE, true, true);
	}

	@Override
	public void setDataType(String newValue) {
		eDynamicSet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__DATA_TYPE, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__DATA_TYPE, newValue);
	}

	@Override
	public String getSafetyType() {
		return (String) eDynamicGet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__SAFETY_TYPE, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__SAFETY_TYPE, true, true);
	}

	@Override
	public void setSafetyType(String newValue) {
		eDynamicSet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__SAFETY_TYPE, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__SAFETY_TYPE, newValue);
	}

	@Override
	public boolean isProducer() {
		// producer and consumer are independent flags, and nothing here excludes both being true
		// or both being false.
		return (Boolean) eDynamicGet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__PRODUCER, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__PRODUCER, true, true);
	}

	@Override
	public void setProducer(boolean newValue) {
		eDynamicSet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__PRODUCER, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__PRODUCER, newValue);
	}

	@Override
	public boolean isConsumer() {
		return (Boolean) eDynamicGet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__CONSUMER, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__CONSUMER, true, true);
	}

	@Override
	public void setConsumer(boolean newValue) {
		eDynamicSet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__CONSUMER, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__CONSUMER, newValue);
	}

	@Override
	public String getDescription() {
		return (String) eDynamicGet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__DESCRIPTION, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__DESCRIPTION, true, true);
	}

	@Override
	public void setDescription(String newValue) {
		eDynamicSet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__DESCRIPTION, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__DESCRIPTION, newValue);
	}

	@Override
	public EList<FixedSubmodulePosition> getFixedSubmodulePositions() {
		// The reference is containment, so adding a position here makes this definition its
		// container and removes it from any earlier container's list.
		return (EList<FixedSubmodulePosition>) eDynamicGet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__FIXED_SUBMODULE_POSITIONS, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__FIXED_SUBMODULE_POSITIONS, true, true);
	}

	@Override
	public String getChecksum() {
		// The checksum is only stored and returned; nothing in this class computes or compares it.
		return (String) eDynamicGet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__CHECKSUM, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__CHECKSUM, true, true);
	}

	@Override
	public void setChecksum(String newValue) {
		eDynamicSet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__CHECKSUM, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__CHECKSUM, newValue);
	}

	@Override
	public String getComment() {
		return (String) eDynamicGet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__COMMENT, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__COMMENT, true, true);
	}

	@Override
	public void setComment(String newValue) {
		eDynamicSet(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__COMMENT, ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__COMMENT, newValue);
	}

}
