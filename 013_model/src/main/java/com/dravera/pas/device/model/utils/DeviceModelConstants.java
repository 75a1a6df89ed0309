package com.dravera.pas.device.model.utils;

import com.dravera.pas.device.model.device.DevicePackage;

import org.eclipse.emf.ecore.EAttribute;

/**
 * Product and device class values are compared with String.equals, so they must match exactly,
 * including the space in "PMI 5".
 */
public final class DeviceModelConstants {

	/**
	 * This is the PSSu Ethernet SD Card head module's product class
	 */
	public static final String PSSU_H_M_F_DP_ETH_SD_PRODUCT_CLASS = "312060";
	
	/**
	 * This is the PSSu SN SD Card head module's product class
	 */
	public static final String PSSU_H_M_F_DP_SN_SD_PRODUCT_CLASS = "312065";
	
	/**
	 * This is the device class for PC
	 */
	public static final String PERFORMANCE_CLASS_PC = "PC";
	
	/**
	 * This is the device class for PMI5
	 */
	public static final String PERFORMANCE_CLASS_PMI5 = "PMI 5";
	
	/**
	 * This is the device class for PMI4
	 */
	public static final String PERFORMANCE_CLASS_PMI4 = "PMI 4";

	private DeviceModelConstants() {
		// prevents instantiation
	}

	public static final boolean VALIDATE_MODEL = true;

	/**
	 * Not final, unlike VALIDATE_MODEL, so it can be changed at runtime for all callers.
	 */
	public static boolean THROW_VALIDATION_FAILURE = false;

	public static final String CHANGE_DEVICE_OPERATION_ID  = "CHANGE_DEVICE_OPERATION_ID";
	
	/**
	 * Also mutable; assigning it changes the placeholder for every caller.
	 */
	public static String UNKNOWN = "?";
	
	public static final EAttribute[] YES_NO_LIST = { DevicePackage.Literals.DEVICE__BIND_TO_SD_CARD };
}
