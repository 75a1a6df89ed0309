/*
 * Enumerates the composite type and program-unit kinds, each holding the keyword text that get()
 * returns.
 */
package com.dravera.pas.hal.types;

public enum  CompositeTypeConstants{


	ENUMERATED("ENUMERATED"),
	STRUCTURE("STRUCTURE"),
	ARRAY("ARRAY"),
	SUBRANGE("SUBRANGE"),
	FUNCTION_BLOCK("FUNCTION_BLOCK"),
	PROGRAM("PROGRAM"),
	FUNCTION("FUNCTION"),
        UNDEFINED("");

	private final String _type;

	CompositeTypeConstants(String type) {
		_type = type;
	}

	public String get() {
		return _type;
	}
	
	
}
