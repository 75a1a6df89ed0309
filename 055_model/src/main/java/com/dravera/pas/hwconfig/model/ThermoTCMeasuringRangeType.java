/*
 * Enumerates thermocouple types and millivolt ranges as an EMF Enumerator, giving each constant a
 * value from 0 to 10, a name and a display literal. Lookups by literal, name or value return the
 * matching constant or null, and VALUES lists them read-only in value order.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum ThermoTCMeasuringRangeType implements Enumerator {
	/**
	 * The Java constant names drop the underscore used in the name: RTYPE has name "R_TYPE", so
	 * getByName("R_TYPE") finds it while getByName("RTYPE") returns null; the built-in valueOf
	 * works the other way round.
	 */
	RTYPE(0, "R_TYPE", "R Type"),

	STYPE(1, "S_TYPE", "S Type"),

	BTYPE(2, "B_TYPE", "B Type"),

	JTYPE(3, "J_TYPE", "J Type"),

	TTYPE(4, "T_TYPE", "T Type"),

	ETYPE(5, "E_TYPE", "E Type"),

	KTYPE(6, "K_TYPE", "K Type"),

	NTYPE(7, "N_TYPE", "N Type"),

	/**
	 * Literal matching is exact, including spacing: "+/-30mV" has no space before the unit,
	 * whereas "+/-60 mV" and "+/-120 mV" have one.
	 */
	THIRTY_MV(8, "THIRTY_MV", "+/-30mV"),

	SIXTY_MV(9, "SIXTY_MV", "+/-60 mV"),

	ONE_HUNDRED_AND_TWENTY_MV(10, "ONE_HUNDRED_AND_TWENTY_MV", "+/-120 mV");

	public static final int RTYPE_VALUE = 0;

	public static final int STYPE_VALUE = 1;

	public static final int BTYPE_VALUE = 2;

	public static final int JTYPE_VALUE = 3;

	public static final int TTYPE_VALUE = 4;

	public static final int ETYPE_VALUE = 5;

	public static final int KTYPE_VALUE = 6;

	public static final int NTYPE_VALUE = 7;

	public static final int THIRTY_MV_VALUE = 8;

	public static final int SIXTY_MV_VALUE = 9;

	public static final int ONE_HUNDRED_AND_TWENTY_MV_VALUE = 10;

	private static final ThermoTCMeasuringRangeType[] VALUES_ARRAY = new ThermoTCMeasuringRangeType[] { RTYPE, STYPE, BTYPE, JTYPE, TTYPE, ETYPE, KTYPE, NTYPE, THIRTY_MV, SIXTY_MV, ONE_HUNDRED_AND_TWENTY_MV, };

	public static final List<ThermoTCMeasuringRangeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares toString, that is the literal, so get("K Type") returns KTYPE, and any unmatched
	 * text returns null.
	 */
	public static ThermoTCMeasuringRangeType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ThermoTCMeasuringRangeType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ThermoTCMeasuringRangeType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ThermoTCMeasuringRangeType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Covers 0..10; for example, get(8) returns THIRTY_MV and get(11) returns null.
	 */
	public static ThermoTCMeasuringRangeType get(int value) {
		switch (value) {
		case RTYPE_VALUE:
			return RTYPE;
		case STYPE_VALUE:
			return STYPE;
		case BTYPE_VALUE:
			return BTYPE;
		case JTYPE_VALUE:
			return JTYPE;
		case TTYPE_VALUE:
			return TTYPE;
		case ETYPE_VALUE:
			return ETYPE;
		case KTYPE_VALUE:
			return KTYPE;
		case NTYPE_VALUE:
			return NTYPE;
		case THIRTY_MV_VALUE:
			return THIRTY_MV;
		case SIXTY_MV_VALUE:
			return SIXTY_MV;
		case ONE_HUNDRED_AND_TWENTY_MV_VALUE:
			return ONE_HUNDRED_AND_TWENTY_MV;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ThermoTCMeasuringRangeType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getLiteral() {
		return literal;
	}

	/**
	 * Overridden to give the literal, which get(String) relies on.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
