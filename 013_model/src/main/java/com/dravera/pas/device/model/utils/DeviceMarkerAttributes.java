/*
 * Gathers the string constants that device problem marker code shares. These are identifiers for
 * each kind of device problem, all under one common dotted prefix, plus the names of attributes
 * and the domain value stored with a marker. Being plain strings, they match only by exact text,
 * so renaming one breaks any place that still uses the old value.
 */
package com.dravera.pas.device.model.utils;

public class DeviceMarkerAttributes {

	public static final String DEVICE_PROBLEM_VIEW_MARKER = "com.dravera.pas.device.logic.deviceProblemMarker";
	public static final String DEVICE_INVALID_PROBLEM_VIEW_MARKER = "com.dravera.pas.device.logic.invalidDeviceProblemMarker";
	public static final String DEVICE_OPC_UA_INVALID_PROBLEM_VIEW_MARKER = "com.dravera.pas.device.logic.invalidOPCUADeviceProblemMarker";
	public static final String DEVICE_OPC_UA_INVALID_ARRAY_ACCESS_TYPE_PROBLEM_VIEW_MARKER = "com.dravera.pas.device.logic.invalidArrayAccessOPCUADeviceProblemMarker";
	public static final String DEVICE_OPC_CLASSIC_INVALID_PROBLEM_VIEW_MARKER = "com.dravera.pas.device.logic.invalidOPCClassicDeviceProblemMarker";
	public static final String MISSING_DEVICE_SETTINGS_PROBLEM_VIEW_MARKER = "com.dravera.pas.device.logic.missingDeviceSettingsProblemMarker";
	public static final String DEVICE_MUTUAL_EXCLUSIVE_ERROR = "com.dravera.pas.device.logic.deviceMutExProblemMarker";
	public static final String DEVICE_BIND_TO_SD_CARD_ERROR = "com.dravera.pas.device.logic.deviceBindToSdCardMarker";
	
	/**
	 * Unlike the dotted identifiers above, these attribute keys and the domain value are short
	 * words, in most cases the same as the constant's own name.
	 */
	public static final String DEVICE_NAME = "DEVICE_NAME";

	public static final String DEVICE_MARKER_DOMAIN = "DEVICE";

	public static final String PROBLEM_FEATURE = "PROBLEM_FEATURE";

}
