/*
 * Gives each IEC type name, including its SAFE variant, a C hex literal for an all-ones mask as
 * wide as that type: 8, 16, 32 or 64 bits, with the 64-bit ones suffixed LL. get returns the
 * literal text, and hasConst tells whether a name has an entry.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

public enum MaskValues {
	BOOL("0xff"), BYTE("0xff"), WORD("0xffff"), DWORD("0xffffffff"), LWORD("0xffffffffffffffffLL"),
	SINT("0xff"), INT("0xffff"), DINT("0xffffffff"), LINT("0xffffffffffffffffLL"),
	USINT("0xff"), UINT("0xffff"), UDINT("0xffffffff"), ULINT("0xffffffffffffffffLL"), 
	REAL("0xffffffff"), LREAL("0xffffffffffffffffLL"), TIME("0xffffffffffffffffLL"),
	DATE("0xffffffffffffffffLL"), TIME_OF_DAY("0xffffffffffffffffLL"), DATE_AND_TIME("0xffffffffffffffffLL"),
	
	SAFEBOOL("0xff"), SAFEBYTE("0xff"), SAFEWORD("0xffff"), SAFEDWORD("0xffffffff"), SAFELWORD("0xffffffffffffffffLL"),
	SAFESINT("0xff"), SAFEINT("0xffff"), SAFEDINT("0xffffffff"), SAFELINT("0xffffffffffffffffLL"),
	SAFEUSINT("0xff"), SAFEUINT("0xffff"), SAFEUDINT("0xffffffff"), SAFEULINT("0xffffffffffffffffLL"), 
	SAFEREAL("0xffffffff"), SAFELREAL("0xffffffffffffffffLL"), SAFETIME("0xffffffffffffffffLL"),
	SAFEDATE("0xffffffffffffffffLL"), SAFETIME_OF_DAY("0xffffffffffffffffLL"), SAFEDATE_AND_TIME("0xffffffffffffffffLL");
	;
	
	private final String mask;

	private MaskValues(String mask) {
		this.mask = mask;
	}
	
	public String get() {
		return mask;
	}
	
	/**
	 * Scans every constant and matches its enum name exactly and case-sensitively, so "DINT" gives
	 * true while "dint" or null gives false.
	 */
	public static boolean hasConst(String dataType) {
		for (MaskValues d : MaskValues.values()) {
			if(d.toString().equals(dataType)) {
				return true;
			}
		}
		return false;
	}
}
