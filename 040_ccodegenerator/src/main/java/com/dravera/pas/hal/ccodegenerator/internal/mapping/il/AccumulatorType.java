/*
 * Maps IEC type names to the C names used for the accumulator, where each SAFE type shares its
 * plain type's name, so SAFEINT and INT both give crInt. Lookups go by constant name: the static
 * get takes another type enum's name, the instance valueOf takes an IType's type name, and
 * hasConst tests a name without throwing.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.il;

import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.IDataTypeEnum;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

import java.util.ArrayList;
import java.util.List;

public enum AccumulatorType implements IDataTypeEnum{
	BOOL("crBool"), BYTE("crByte"), WORD("crWord"), DWORD("crDword"), LWORD("crLword"),
	SINT("crSint"), INT("crInt"), DINT("crDint"), LINT("crLint"),
	USINT("crUsint"), UINT("crUint"), UDINT("crUdint"), ULINT("crUlint"), 
	REAL("crReal"), LREAL("crLreal"), TIME("crTime"),
	DATE("crDate"), TIME_OF_DAY("crTod"), DATE_AND_TIME("crDt"),
	
	SAFEBOOL("crBool"), SAFEBYTE("crByte"), SAFEWORD("crWord"), SAFEDWORD("crDword"), SAFELWORD("crLword"),
	SAFESINT("crSint"), SAFEINT("crInt"), SAFEDINT("crDint"), SAFELINT("crLint"),
	SAFEUSINT("crUsint"), SAFEUINT("crUint"), SAFEUDINT("crUdint"), SAFEULINT("crUlint"), 
	SAFEREAL("crReal"), SAFELREAL("crLreal"), SAFETIME("crTime"),
	SAFEDATE("crDate"), SAFETIME_OF_DAY("crTod"), SAFEDATE_AND_TIME("crDt"),

	INT16U("crEnum"), TADDRESS("crAddress"),
	
	GET_INSTANCE("");
	
	private final String cName;
	/**
	 * Each constant holds its own list, which getLongIntTypes fills lazily.
	 */
	ArrayList<AccumulatorType> longIntTypes = new ArrayList<AccumulatorType>(4);

	AccumulatorType(final String cName) {
		this.cName = cName;
	}

	public String get() {
		return cName;
	}

	public static String get(IDataTypeEnum type){
		// Throws IllegalArgumentException when no constant has the given enum's name.
		return valueOf(type.toString()).get();
	}
	
	public static boolean hasConst(final String value) {
		for (final AccumulatorType at : AccumulatorType.values()) {
			if (at.toString().equals(value)) {
				return true;
			}
		}

		return false;
	}

	@Override
	public AccumulatorType valueOf(IType type) {
		if(type != null){
			return valueOf(type.getTypeName());
		}
		return null;
	}

	public List<AccumulatorType> getLongIntTypes() {
		// Fills the list on the first call only, and later calls return that same list, so changes
		// made through the returned list persist.
		if(longIntTypes.isEmpty()){
			longIntTypes.add(LINT);
			longIntTypes.add(ULINT);
			longIntTypes.add(SAFELINT);
			longIntTypes.add(SAFEULINT);
		}
		return longIntTypes;
	}
}
