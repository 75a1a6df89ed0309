/*
 * Maps each supported IO module type to the names of its current consumption features. Every case
 * method returns a fixed static array and reads no model state, so the answer depends on the
 * module type alone. Each list holds the periphery module current and the module current. The
 * three-entry lists also add the periphery load current; these serve the digital and analog output
 * families, FCU, FAU, DIOZ, KS8DI8DO and KFEI.
 */
package com.dravera.pas.hwconfig.model.provider.utils;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;

/**
 * This class returns the list of current consumption property names which
 * belong to the module type. There is a single string array for each of the
 * module types.
 */
public class HwconfigIOPowerPropertyDescriptorSwitch extends HwconfigModuleSwitch<String[]> {

	/**
	 * Many constants below hold the same names in the same order, yet each is its own array, so
	 * changing one family's list does not carry over to another. Each entry is a feature name read
	 * through getName() when the class initialises, and callers must not write into the returned
	 * arrays.
	 */
	private static final String[] FS_ALG_MODULE = {
			HwconfigPackage.Literals.IO_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION.getName(),
			HwconfigPackage.Literals.MODULE__MODULE_CURRENT_CONSUMPTION.getName() };
	private static final String[] FS_ALG_PVM_MODULE = {
			HwconfigPackage.Literals.IO_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION.getName(),
			HwconfigPackage.Literals.MODULE__MODULE_CURRENT_CONSUMPTION.getName() };
	private static final String[] FS_DIG_IN_MODULE = {
			HwconfigPackage.Literals.IO_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION.getName(),
			HwconfigPackage.Literals.MODULE__MODULE_CURRENT_CONSUMPTION.getName() };
	/**
	 * Every list keeps one order: the periphery module current first, then the periphery load
	 * current where present, then the module current last.
	 */
	private static final String[] FS_DIG_OUT_MODULE = {
			HwconfigPackage.Literals.IO_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION.getName(),
			HwconfigPackage.Literals.IO_MODULE__PERIPHERY_LOAD_CURRENT_CONSUMPTION.getName(),
			HwconfigPackage.Literals.MODULE__MODULE_CURRENT_CONSUMPTION.getName() };
	private static final String[] FS_DIG_DIOZ_MODULE = {
			HwconfigPackage.Literals.IO_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION.getName(),
			HwconfigPackage.Literals.IO_MODULE__PERIPHERY_LOAD_CURRENT_CONSUMPTION.getName(),
			HwconfigPackage.Literals.MODULE__MODULE_CURRENT_CONSUMPTION.getName() };
	private static final String[] ST_DIG_KS8DI8DO_MODULE = {
			HwconfigPackage.Literals.IO_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION.getName(),
			HwconfigPackage.Literals.IO_MODULE__PERIPHERY_LOAD_CURRENT_CONSUMPTION.getName(),
			HwconfigPackage.Literals.MODULE__MODULE_CURRENT_CONSUMPTION.getName() };
	/**
	 * The FCU list is fixed, so the current properties are the same in every FCU module mode. The
	 * property switch, by contrast, varies its list with that mode.
	 */
	private static final String[] FS_DIG_KFFCU_MODULE = {
			HwconfigPackage.Literals.IO_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION.getName(),
			HwconfigPackage.Literals.IO_MODULE__PERIPHERY_LOAD_CURRENT_CONSUMPTION.getName(),
			HwconfigPackage.Literals.MODULE__MODULE_CURRENT_CONSUMPTION.getName() };
	private static final String[] FS_DIG_KFFAU_MODULE = {
			HwconfigPackage.Literals.IO_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION.getName(),
			HwconfigPackage.Literals.IO_MODULE__PERIPHERY_LOAD_CURRENT_CONSUMPTION.getName(),
			HwconfigPackage.Literals.MODULE__MODULE_CURRENT_CONSUMPTION.getName() };
	private static final String[] ST_DIG_OUT_MODULE = {
			HwconfigPackage.Literals.IO_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION.getName(),
			HwconfigPackage.Literals.IO_MODULE__PERIPHERY_LOAD_CURRENT_CONSUMPTION.getName(),
			HwconfigPackage.Literals.MODULE__MODULE_CURRENT_CONSUMPTION.getName() };
	private static final String[] ST_DIG_IN_MODULE = {
			HwconfigPackage.Literals.IO_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION.getName(),
			HwconfigPackage.Literals.MODULE__MODULE_CURRENT_CONSUMPTION.getName() };
	private static final String[] ST_DIG_COUNTER_MODULE = {
			HwconfigPackage.Literals.IO_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION.getName(),
			HwconfigPackage.Literals.MODULE__MODULE_CURRENT_CONSUMPTION.getName() };
	private static final String[] ST_ANALOG_IN_MODULE = {
			HwconfigPackage.Literals.IO_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION.getName(),
			HwconfigPackage.Literals.MODULE__MODULE_CURRENT_CONSUMPTION.getName() };
	private static final String[] ST_ANALOG_OUT_MODULE = {
			HwconfigPackage.Literals.IO_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION.getName(),
			HwconfigPackage.Literals.IO_MODULE__PERIPHERY_LOAD_CURRENT_CONSUMPTION.getName(),
			HwconfigPackage.Literals.MODULE__MODULE_CURRENT_CONSUMPTION.getName() };
	private static final String[] ST_ANALOG_SERIAL_MODULE = {
			HwconfigPackage.Literals.IO_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION.getName(),
			HwconfigPackage.Literals.MODULE__MODULE_CURRENT_CONSUMPTION.getName() };
	private static final String[] FS_ANALOG_KFEI_MODULE = {
			HwconfigPackage.Literals.IO_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION.getName(),
			HwconfigPackage.Literals.IO_MODULE__PERIPHERY_LOAD_CURRENT_CONSUMPTION.getName(),
			HwconfigPackage.Literals.MODULE__MODULE_CURRENT_CONSUMPTION.getName() };

	/**
	 * No context is consulted here; every FCU module gets the same three names.
	 */
	@Override
	public String[] caseKFFCU() {
		return FS_DIG_KFFCU_MODULE;
	}

	@Override
	public String[] caseKFFAUB() {
		return FS_DIG_KFFAU_MODULE;
	}

	/**
	 * KFFAUB and KFFAUP share FS_DIG_KFFAU_MODULE, so editing it changes both.
	 */
	@Override
	public String[] caseKFFAUP() {
		return FS_DIG_KFFAU_MODULE;
	}

	@Override
	public String[] caseEF4DI() {
		return FS_DIG_IN_MODULE;
	}

	@Override
	public String[] caseEF2DI60() {
		return FS_DIG_IN_MODULE;
	}

	@Override
	public String[] caseEF2DO2() {
		return FS_DIG_OUT_MODULE;
	}

	@Override
	public String[] caseEF2DOR8() {
		return FS_DIG_OUT_MODULE;
	}

	@Override
	public String[] caseEF4DO() {
		return FS_DIG_OUT_MODULE;
	}

	@Override
	public String[] caseEFDIOZ() {
		return FS_DIG_DIOZ_MODULE;
	}

	@Override
	public String[] caseES2AIISE() {
		return ST_ANALOG_IN_MODULE;
	}

	@Override
	public String[] caseES2AIU() {
		return ST_ANALOG_IN_MODULE;
	}

	@Override
	public String[] caseES2AIRTD() {
		return ST_ANALOG_IN_MODULE;
	}

	@Override
	public String[] caseES2AITC() {
		return ST_ANALOG_IN_MODULE;
	}

	@Override
	public String[] caseES4AIU() {
		return ST_ANALOG_IN_MODULE;
	}

	/**
	 * KS8DI8DO has its own three-entry list, while KS16DI below gets the two-entry input list.
	 * Only KS8DI8DO therefore exposes the periphery load current.
	 */
	@Override
	public String[] caseKS8DI8DO() {
		return ST_DIG_KS8DI8DO_MODULE;
	}

	@Override
	public String[] caseKS16DI() {
		return ST_DIG_IN_MODULE;
	}

	@Override
	public String[] caseKS16DO() {
		return ST_DIG_OUT_MODULE;
	}

	@Override
	public String[] caseES4DI() {
		return ST_DIG_IN_MODULE;
	}

	@Override
	public String[] caseES4DID() {
		return ST_DIG_IN_MODULE;
	}

	@Override
	public String[] caseES4DOD() {
		return ST_DIG_OUT_MODULE;
	}

	@Override
	public String[] caseESPDD() {
		return ST_DIG_OUT_MODULE;
	}

	@Override
	public String[] caseES2DO2D() {
		return ST_DIG_OUT_MODULE;
	}

	@Override
	public String[] caseES2AOI() {
		return ST_ANALOG_OUT_MODULE;
	}

	@Override
	public String[] caseES2AOU() {
		return ST_ANALOG_OUT_MODULE;
	}

	@Override
	public String[] caseES4AOU() {
		return ST_ANALOG_OUT_MODULE;
	}

	@Override
	public String[] caseES2DO2() {
		return ST_DIG_OUT_MODULE;
	}

	@Override
	public String[] caseES2DOR10() {
		return ST_DIG_OUT_MODULE;
	}

	@Override
	public String[] caseES2DOR2() {
		return ST_DIG_OUT_MODULE;
	}

	@Override
	public String[] caseES4DO() {
		return ST_DIG_OUT_MODULE;
	}

	/**
	 * All five counter and SSI types share the two-entry counter list, with no load current.
	 */
	@Override
	public String[] caseESINC() {
		return ST_DIG_COUNTER_MODULE;
	}

	@Override
	public String[] caseESINC24V() {
		return ST_DIG_COUNTER_MODULE;
	}

	@Override
	public String[] caseEFINC() {
		return ST_DIG_COUNTER_MODULE;
	}
	
	@Override
	public String[] caseESSSI() {
		return ST_DIG_COUNTER_MODULE;
	}

	@Override
	public String[] caseEFSSI() {
		return ST_DIG_COUNTER_MODULE;
	}

	/**
	 * The serial types use their own two-entry list, matching the analog input one in content.
	 */
	@Override
	public String[] caseES232() {
		return ST_ANALOG_SERIAL_MODULE;
	}

	@Override
	public String[] caseES485() {
		return ST_ANALOG_SERIAL_MODULE;
	}

	/**
	 * The PVM modules get no properties from the descriptor switch but do get these two current
	 * properties here. FS_ALG_PVM_MODULE is a separate array, though equal in content to
	 * FS_ALG_MODULE.
	 */
	@Override
	public String[] caseEFPVMI() {
		return FS_ALG_PVM_MODULE;
	}

	@Override
	public String[] caseEFPVMU() {
		return FS_ALG_PVM_MODULE;
	}

	@Override
	public String[] caseEFAII() {
		return FS_ALG_MODULE;
	}

	@Override
	public String[] caseEFAIU() {
		return FS_ALG_MODULE;
	}

	@Override
	public String[] caseEFAIU_V2() {
		return FS_ALG_MODULE;
	}

	@Override
	public String[] caseEFAII_V2() {
		return FS_ALG_MODULE;
	}

	/**
	 * Both KFEI variants share the three-entry list and so carry the periphery load current as
	 * well.
	 */
	@Override
	public String[] caseKFEI() {
		return FS_ANALOG_KFEI_MODULE;
	}

	@Override
	public String[] caseKFEICV() {
		return FS_ANALOG_KFEI_MODULE;
	}

	@Override
	public String[] defaultCase() {
		// Returns a fresh empty array, so a module type answered by the default case shows no
		// current consumption properties. Its result has length zero and is distinct from every
		// shared constant.
		return new String[] {};
	}

}
