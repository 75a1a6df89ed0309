package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

enum POUMapping$BoundsErrorType {
	/**
	 * Codes are kept as text: "1" for an index below the lower bound, "2" for one above the upper
	 * bound.
	 */
	indexTooLow("1"), indexTooHigh("2");
	
	final String code;

	private POUMapping$BoundsErrorType(String code) {
		this.code = code;
	}
	
	String getCode(){
		return code;
	}
}
