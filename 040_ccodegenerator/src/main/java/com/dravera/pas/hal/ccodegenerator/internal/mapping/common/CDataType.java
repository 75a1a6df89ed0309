package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;

import java.util.ArrayList;
import java.util.List;

/**
 * The data types of the generated C code, named as their IEC types; TADDRESS is the type of an
 * address operand and INT16U the type enumerations are stored in.
 */
public enum CDataType implements IDataTypeEnum {
	BOOL, BYTE, WORD, DWORD, LWORD,
	SINT, INT, DINT, LINT,
	USINT, UINT, UDINT, ULINT,
	REAL, LREAL, TIME,
	DATE, TIME_OF_DAY, DATE_AND_TIME,

	SAFEBOOL, SAFEBYTE, SAFEWORD, SAFEDWORD, SAFELWORD,
	SAFESINT, SAFEINT, SAFEDINT, SAFELINT,
	SAFEUSINT, SAFEUINT, SAFEUDINT, SAFEULINT,
	SAFEREAL, SAFELREAL, SAFETIME,
	SAFEDATE, SAFETIME_OF_DAY, SAFEDATE_AND_TIME,

	INT16U, TADDRESS,

	GET_INSTANCE;

	/**
	 * Each constant holds its own list. getLongIntTypes fills it on the first call and reuses it
	 * afterwards.
	 */
	ArrayList<CDataType> longIntTypes = new ArrayList<CDataType>(4);

	public static boolean hasConst(final String value) {
		for (final CDataType type : CDataType.values()) {
			if (type.toString().equals(value)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A null type returns null. A type name that matches no constant throws
	 * IllegalArgumentException.
	 */
	@Override
	public CDataType valueOf(IType type) {
		if (type != null) {
			return valueOf(type.getTypeName());
		}
		return null;
	}

	public List<CDataType> getLongIntTypes() {
		if (longIntTypes.isEmpty()) {
			longIntTypes.add(LINT);
			longIntTypes.add(ULINT);
			longIntTypes.add(SAFELINT);
			longIntTypes.add(SAFEULINT);
		}
		return longIntTypes;
	}
}
