package com.dravera.pas.ethip.module.config;

/**
 * This is a helper data class for the EtherIP module configuration. It manages
 * module data.
 */
public class EthipModuleConfigHelper {

	private static final String INPUT_COMM_DIRECTION = "input";
	private static final String OUTPUT_COMM_DIRECTION = "output";

	/**
	 * Tells, whether the module is an INPUT module
	 */
	public static boolean isInputDirection(final String commDirection) {
		return INPUT_COMM_DIRECTION.equalsIgnoreCase(commDirection);
	}

	/**
	 * Tells, whether the module is an OUTPUT module
	 */
	public static boolean isOutputDirection(final String commDirection) {
		return OUTPUT_COMM_DIRECTION.equalsIgnoreCase(commDirection);
	}

}
