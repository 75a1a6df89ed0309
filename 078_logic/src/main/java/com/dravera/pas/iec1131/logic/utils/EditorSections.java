package com.dravera.pas.iec1131.logic.utils;

/**
 * Refers to the different sections of a pou
 */
public enum EditorSections {

	/**
	 * This refers to the variable section of a pou. It is where variables are
	 * declared.
	 */
	VAR_SECTION,

	/**
	 * This refers to the code section of a pou displayed in st source view
	 */
	CODE_SECTION,

	/**
	 * This refers to the code section of a GlobalVarConfiguration.
	 */
	GLOBAL_SECTION,

	/**
	 * This refers to type section of a pou.
	 */
	TYPE_SECTION;
}
