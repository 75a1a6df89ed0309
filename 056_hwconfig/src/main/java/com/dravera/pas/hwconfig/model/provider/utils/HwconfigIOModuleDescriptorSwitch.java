/*
 * Maps each supported IO module type to the names of the model features that describe it. Each
 * name is read once from the generated package literals when the class loads. Most case methods
 * return one shared constant array, so module families with the same properties get back the very
 * same instance. Only caseKFFCU looks at model state: it reads the FCU module mode from the
 * context passed to the constructor.
 */
package com.dravera.pas.hwconfig.model.provider.utils;

import com.dravera.pas.hwconfig.model.FCUModuleModeType;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;

import org.eclipse.emf.ecore.EObject;

/**
 * This class returns the list of property names which belong to the module
 * type. There is a single string array for each of the module types; for the
 * FCU module the list depends on its configured module mode.
 */
public class HwconfigIOModuleDescriptorSwitch extends HwconfigModuleSwitch<String[]> {

	public HwconfigIOModuleDescriptorSwitch() {
	}

	/**
	 * The context is handed to the superclass, and caseKFFCU reads it back through the inherited
	 * context field to pick its list.
	 */
	public HwconfigIOModuleDescriptorSwitch(EObject context) {
		super(context);
	}

	/**
	 * The arrays are returned as they are, not copied, so callers must not write into them;
	 * otherwise every later lookup for that module family sees the change.
	 */
	private static final String[] FS_DIG_DIOZ_MODULE = { HwconfigPackage.Literals.IO_MODULE__OPEN_CIRCUIT_DETECTION.getName() };
	private static final String[] ST_DIG_COUNTER_MODULE = {
			HwconfigPackage.Literals.IO_MODULE__MODULE_OPERATING_MODE.getName() };
	private static final String[] ST_ANALOG_IN_MODULE = { HwconfigPackage.Literals.IO_MODULE__MODULE_OPERATING_MODE.getName() };
	private static final String[] ST_ANALOG_OUT_MODULE = { HwconfigPackage.Literals.IO_MODULE__MODULE_OPERATING_MODE.getName() };
	private static final String[] EFAI_MODULE = { HwconfigPackage.Literals.IO_MODULE__EFAI_TEST_VALUE_ENABLED.getName() };
	private static final String[] ST_ANALOG_SERIAL_MODULE = {
			HwconfigPackage.Literals.IO_MODULE__MODULE_OPERATING_MODE.getName() };
	/**
	 * Both FCU lists lead with the FCU module mode, so it appears whichever mode is active. Fast
	 * mode splits the filter time into two input ranges. Pulse-stretch mode uses one filter time
	 * for I00 to I11, plus a pulse stretching time for I00 to I07.
	 */
	private static final String[] FCU_MODULE_FAST_MODE = {
			HwconfigPackage.Literals.IO_MODULE__FCU_MODULE_MODE.getName(),
			HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I0_0TO_I07.getName(),
			HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I08_TO_I11.getName() };
	private static final String[] FCU_MODULE_PULSE_STRETCH_MODE = {
			HwconfigPackage.Literals.IO_MODULE__FCU_MODULE_MODE.getName(),
			HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I00_TO_I11.getName(),
			HwconfigPackage.Literals.IO_MODULE__PULSE_STRETCHING_TIME_I00_TO_I07.getName() };
	/**
	 * The FAU list mixes a general module feature, the IP address, with three IO module features.
	 */
	private static final String[] FAU_MODULE = { HwconfigPackage.Literals.MODULE__IP_ADDRESS.getName(),
			HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I00_TO_I03.getName(),
			HwconfigPackage.Literals.IO_MODULE__OVER_RUN_DISTANCE_FOR_PROTECTION_AREA.getName(),
			HwconfigPackage.Literals.IO_MODULE__RECEIVER_POSITION.getName() };

	@Override
	public String[] caseEFDIOZ() {
		return FS_DIG_DIOZ_MODULE;
	}

	@Override
	public String[] caseES2AIISE() {
		return ST_ANALOG_IN_MODULE;
	}

	@Override
	public String[] caseEFAIU() {
		return EFAI_MODULE;
	}

	@Override
	public String[] caseEFAII() {
		return EFAI_MODULE;
	}

	@Override
	public String[] caseEFAIU_V2() {
		return EFAI_MODULE;
	}

	@Override
	public String[] caseEFAII_V2() {
		return EFAI_MODULE;
	}

	@Override
	public String[] caseKFFCU() {
		// Only an IO module has an FCU mode to read, so any other context falls through to the
		// fast-mode list. Example: an IOModule context in PULSE_STRETCH_MODE yields the three
		// pulse-stretch names. Any other mode, or a context that is not an IO module, yields the
		// three fast-mode names.
		if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(context)) {
			IOModule fcuModule = (IOModule) context;
			if (fcuModule.getFcuModuleMode().equals(FCUModuleModeType.PULSE_STRETCH_MODE)) {
				return FCU_MODULE_PULSE_STRETCH_MODE;
			}
		}
		return FCU_MODULE_FAST_MODE;

	}

	@Override
	public String[] caseKFFAUB() {
		return FAU_MODULE;
	}

	@Override
	public String[] caseKFFAUP() {
		return FAU_MODULE;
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

	@Override
	public String[] caseES232() {
		return ST_ANALOG_SERIAL_MODULE;
	}

	@Override
	public String[] caseES485() {
		return ST_ANALOG_SERIAL_MODULE;
	}

	/**
	 * The PVM modules defer to defaultCase and so get no properties from this switch, though the
	 * power switch does give them current properties.
	 */
	@Override
	public String[] caseEFPVMI() {
		return defaultCase();
	}

	@Override
	public String[] caseEFPVMU() {
		return defaultCase();
	}

	@Override
	public String[] defaultCase() {
		// A new empty array is built on each call, unlike the shared constants above, so this
		// result has length zero and is never shared.
		return new String[] {};
	}
}
