/*
 * Holds shared EtherNet/IP settings: byte limits for assemblies, the instance-number range and its
 * scanner defaults, endianness and data-name strings, module-kind labels and the file extension.
 */
package com.dravera.pas.ethip.model.info;

public interface EthipConstants {

	public static final int MAX_NBR_ST_INPUT_BYTES  = 508;
	/**
	 * getBytesRemaining of the output assembly starts from this limit.
	 */
	public static final int MAX_NBR_ST_OUTPUT_BYTES = 508;
	
	public static final int SCANNER_INPUT_ASSEMBLY_DEFAULT_NBR  = 101;
	public static final int SCANNER_OUTPUT_ASSEMBLY_DEFAULT_NBR = 100;
	
	public static final String BIG_ENDIAN     = "big";
	public static final String LITTLE_ENDIAN  = "little";
	
	public static final int PRODUCT_NAME_MAX_LENGTH = 32;
	
	public static final String VALID_BIT_NAME = "valid-bit";
	
	public static final String OUTPUT_DATA = "OutputData";
	public static final String INPUT_DATA = "InputData";
	
	public static final String IW_MODULE = "IW";
	public static final String OW_MODULE = "OW";
	
	public static final String ID_MODULE = "ID";
	public static final String OD_MODULE = "OD";
	
	public static final String ETHIP_FILE_EXTENSION = ".ethip";
	
	public static final int ETHIP_INSTANCE_NUMBER_MIN = 100;
	public static final int ETHIP_INSTANCE_NUMBER_MAX = 198;
	
	/**
	 * Subtracted from an assembly's remaining bytes when its status word is in use.
	 */
	public static final int ETHIP_USE_STATUS_WORD_BYTE_SIZE = 2;
	public static final int ETHIP_RUN_IDLE_BYTE_SIZE = 4;
	
	public static final String AUTO = "Auto";
	
	public static final int NO_ETHIP_SUPPORT_VERSION = 7;
}
