package com.dravera.pas.hwconfig.model.util;

import com.dravera.pas.hwconfig.model.HwconfigPackage;

import org.eclipse.emf.ecore.EAttribute;

/**
 * Contains the constants that are used by the Hwconfig model, but not by the {@link HwconfigPackage} class.
 * 
 */
public interface IHwconfigModelConstants {

	/**
	 * Interface fields are implicitly public static final. These int and String values are
	 * compile-time constants that get copied into the classes using them, so changing one means
	 * those classes must be rebuilt.
	 */
	int MAX_REMOTE_WIRELESS_MODULES = 4;

	int MAX_ROUTER_MODULES = 5;

	String FAILSAFE_MODULE_TYPE = "failsafe";

	String STANDARD_MODULE_TYPE = "standard";

	String OTHER_MODULE_TYPE = "other";

	/**
	 * The attribute arrays below are final references, but any code holding them can still
	 * reassign their elements, and every user sees the change.
	 */
	String HARDWARE_DEVICE_TYPE = "HardwareDevice";

	/**
	 * A {@link EAttribute} list, which contain attributes which Yes/No values.
	 * 
	 */
	EAttribute[] YES_NO_LIST = new EAttribute[] {	HwconfigPackage.Literals.OUTPUT__ACTIVATED,
													HwconfigPackage.Literals.OUTPUT__LIST_RESULT_LOGIC_OP,
													HwconfigPackage.Literals.OUTPUT__ACTIVATE_FUNC_STO,
													HwconfigPackage.Literals.INPUT__TRACK_SCONFIGURED_KFEI,
													HwconfigPackage.Literals.INPUT__USE_USER_DEFINED_UNIT_FOR_POSITION_KFEI,
													HwconfigPackage.Literals.INPUT__USE_USER_DEFINED_UNIT_FOR_SPEED_KFEI,
													HwconfigPackage.Literals.INPUT__INVERT_DIRECTION_OF_ROTATION_KFEI,
													HwconfigPackage.Literals.INPUT__ENABLE_CASCADING_KFEI,
													HwconfigPackage.Literals.INPUT__ACTIVATE_TOLERANCE_ZONE_KFEI,
													HwconfigPackage.Literals.IO_MODULE__EFAI_TEST_VALUE_ENABLED };

	/**
	 * A {@link EAttribute} list, which contain attributes which On/Off values.
	 * 
	 */
	EAttribute[] ON_OFF_LIST = new EAttribute[] {	HwconfigPackage.Literals.OUTPUT__ON_TEST,
													HwconfigPackage.Literals.OUTPUT__OFF_TEST,
													HwconfigPackage.Literals.OUTPUT__FAST_SWITCH_OFF_ENABLED };

	/**
	 * A {@link EAttribute} list, which contain attributes which Left/Right values.
	 * 
	 */
	EAttribute[] LEFT_RIGHT_LIST = new EAttribute[] {	HwconfigPackage.Literals.IO_MODULE__RECEIVER_POSITION };
}
