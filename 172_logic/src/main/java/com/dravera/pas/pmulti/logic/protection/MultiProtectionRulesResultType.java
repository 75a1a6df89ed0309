package com.dravera.pas.pmulti.logic.protection;

/**
 * The Rule results type status
 * 
 * 
 */
public enum MultiProtectionRulesResultType {

	/**
	 * Only PAGE_IN_ERROR and IEC1131_ERRORS get display text; the others map to an empty string.
	 */
	NO_ERROR,
	PAGE_IN_ERROR,
	IEC1131_ERRORS,
	IEC1131_CANCEL,
	EXTERNAL_RULES_FAIL
}
