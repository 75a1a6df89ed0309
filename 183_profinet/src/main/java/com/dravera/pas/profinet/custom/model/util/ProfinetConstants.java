/*
 * Holds string keys and the numeric limits that size a Profinet configuration.
 */
package com.dravera.pas.profinet.custom.model.util;

/**
 * This class contains constants required to work with the Profinet configuration.
 * 
 */
public class ProfinetConstants {

	private ProfinetConstants() {
		// Throws even when the constructor is reached by reflection.
		throw new AssertionError();
	}

	public static final String COMM_INPUT = "input"; //$NON-NLS-1$
	public static final String COMM_OUTPUT = "output"; //$NON-NLS-1$

	public static final String INPUTDATA = "InputData"; //$NON-NLS-1$
	public static final String OUTPUTDATA = "OutputData"; //$NON-NLS-1$

	public static final String AUTO = "Auto"; //$NON-NLS-1$

	public static final String VALIDBIT_INST = "valid"; //$NON-NLS-1$
	public static final String VALIDBIT_TYPE = "VALIDBIT"; //$NON-NLS-1$

	public static final String IW_MODULE = "IW"; //$NON-NLS-1$
	public static final String OW_MODULE = "OW"; //$NON-NLS-1$
	public static final String ID_MODULE = "ID"; //$NON-NLS-1$
	public static final String OD_MODULE = "OD"; //$NON-NLS-1$

	/**
	 * ProfinetModelUtils starts each send and receive budget here, takes 6 off once any module
	 * exists, and charges each module its byte size on its own direction plus 1 on both, so one
	 * 2-byte input module leaves 1431 to receive and 1433 to send.
	 */
	public static final int BYTE_CAPACITY = 1440;
	/**
	 * getModulesRemaining returns 64 minus the current module count.
	 */
	public static final int VIRTUAL_MODULE_CAPACITY = 64;
	public static final int ADDITIONAL_BYTE_BUFFER = 6;
	public static final int VIRTUAL_MODULE_BYTE_BUFFER = 1;
	public static final int PRODUCT_NAME_MAX_LENGTH = 32;

	public static final String OUTPUT_DATA = "OutputData"; //$NON-NLS-1$
	public static final String INPUT_DATA = "InputData"; //$NON-NLS-1$
	public static final String PROFINET_IO_DEV = "ProfinetIODev"; //$NON-NLS-1$
	public static final String DOT_PROFINET = ".profinet"; //$NON-NLS-1$

}
