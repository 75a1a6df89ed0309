package com.dravera.pas.hal.debug.core.values;

/**
 * The IEC 61131 data types as the controller's services code them in "para_dataAnyRepresentation".
 */
public enum SSPAnyTypes {
	SFW_ANY_1131_UNDEFINED(0),
	SFW_ANY_1131_BOOL(1),
	SFW_ANY_1131_SINT(2),
	SFW_ANY_1131_INT(3),
	SFW_ANY_1131_DINT(4),
	SFW_ANY_1131_LINT(5),
	SFW_ANY_1131_USINT(6),
	SFW_ANY_1131_UINT(7),
	SFW_ANY_1131_UDINT(8),
	SFW_ANY_1131_ULINT(9),
	SFW_ANY_1131_REAL(10),
	SFW_ANY_1131_LREAL(11),
	SFW_ANY_1131_TIME(12),
	SFW_ANY_1131_DATE(13),
	SFW_ANY_1131_TIME_OF_DAY(14),
	SFW_ANY_1131_DATE_AND_TIME(15),
	SFW_ANY_1131_STRING(16),
	SFW_ANY_1131_BYTE(17),
	SFW_ANY_1131_WORD(18),
	SFW_ANY_1131_DWORD(19),
	SFW_ANY_1131_LWORD(20),
	SFW_ANY_1131_WSTRING(21);

	private final int _code;

	SSPAnyTypes(int code) {
		_code = code;
	}

	public int getCode() {
		return _code;
	}

	/**
	 * The type with this code; an unknown code gives SFW_ANY_1131_UNDEFINED.
	 */
	public static SSPAnyTypes createInstance(int code) {
		for (SSPAnyTypes type : values()) {
			if (type._code == code) {
				return type;
			}
		}
		return SFW_ANY_1131_UNDEFINED;
	}
}
