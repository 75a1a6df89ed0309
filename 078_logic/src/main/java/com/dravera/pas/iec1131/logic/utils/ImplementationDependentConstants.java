package com.dravera.pas.iec1131.logic.utils;

/**
 * Fields declared without modifiers are still public static final, as every interface field is.
 */
public interface ImplementationDependentConstants {
	/** The Constant MAX_ERROR_LEVEL. */
	public static final int MAX_ERROR_LEVEL = 1000;
	
	/** The Constant MAX_FILE_NAME_NUM_CHARS. */
	int MAX_FILE_NAME_NUM_CHARS = 128;
	
  /** The Constant MAX_FILE_PATH_LENGTH. */
  int MAX_FILE_PATH_LENGTH = 40;
	
	/** The Constant MAX_FILE_TEXT_LENGTH. */
	int MAX_FILE_TEXT_LENGTH = 20;
	
	/** The Constant MAX_MNEMONIC_SIZE. */
	public static final int MAX_MNEMONIC_SIZE = 9;
	
	/** The Constant MAX_INITIAL_VALUE_LENGTH. */
  public static final int MAX_INITIAL_VALUE_LENGTH = 255;
}
