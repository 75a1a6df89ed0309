package com.dravera.pas.hwconfig.diagram.gmfgen.providers;

/**
 * @generated
 */
public class HwconfigMarkerConstants {
	/**
	 * @generated
	 */
	public static final String HWCONFIG_PROBLEM_VIEW_MARKER = "HWCONFIG_PROBLEM_VIEW_MARKER";
	public static final String SLID = "SLID";

	/**
	 * @generated
	 */
	private HwconfigMarkerConstants() {
		// to prevent instantiation
	}
}
