/*
 * Defines a fixed set of filter settings as an EMF Enumerator, each constant carrying an int
 * value, a name and a display literal. Three static lookups map back from a literal, a name or a
 * value, returning null when nothing matches, and VALUES exposes the constants in value order as a
 * read-only list.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum ThermoFilterType implements Enumerator {
	FILTER_103MS_90DB(0, "FILTER_103MS_90DB", "103ms, 90dB (60Hz)"),

	FILTER_122MS_80DB(1, "FILTER_122MS_80DB", "122ms, 80dB (50Hz)"),

	FILTER_122MS_65DB(2, "FILTER_122MS_65DB", "122ms, 65dB (50Hz and 60Hz)"),

	FILTER_160MS_66DB(3, "FILTER_160MS_66DB", "160ms, 66dB (50Hz and 60Hz)"),

	FILTER_202MS_69DB(4, "FILTER_202MS_69DB", "202ms, 69dB (50 and 60Hz)"),

	FILTER_240MS_70DB(5, "FILTER_240MS_70DB", "240ms, 70dB (50Hz and 60Hz)"),

	FILTER_320MS_72DB(6, "FILTER_320MS_72DB", "320ms, 72dB (50Hz and 60Hz)"),

	FILTER_482MS_74DB(7, "FILTER_482MS_74DB", "482ms, 74dB (50Hz and 60Hz)");

	/**
	 * Each value equals its constant's first constructor argument, and get(int) needs these
	 * compile-time constants as case labels.
	 */
	public static final int FILTER_103MS_90DB_VALUE = 0;

	public static final int FILTER_122MS_80DB_VALUE = 1;

	public static final int FILTER_122MS_65DB_VALUE = 2;

	public static final int FILTER_160MS_66DB_VALUE = 3;

	public static final int FILTER_202MS_69DB_VALUE = 4;

	public static final int FILTER_240MS_70DB_VALUE = 5;

	public static final int FILTER_320MS_72DB_VALUE = 6;

	public static final int FILTER_482MS_74DB_VALUE = 7;

	/**
	 * Order follows value, so VALUES.get(i).getValue() == i for i in 0..7.
	 */
	private static final ThermoFilterType[] VALUES_ARRAY = new ThermoFilterType[] { FILTER_103MS_90DB, FILTER_122MS_80DB, FILTER_122MS_65DB, FILTER_160MS_66DB, FILTER_202MS_69DB, FILTER_240MS_70DB, FILTER_320MS_72DB, FILTER_482MS_74DB, };

	public static final List<ThermoFilterType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches the display literal through toString, not the name: get("122ms, 80dB (50Hz)")
	 * returns FILTER_122MS_80DB, but get("FILTER_122MS_80DB") returns null. A null argument falls
	 * through to null.
	 */
	public static ThermoFilterType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ThermoFilterType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ThermoFilterType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ThermoFilterType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any int outside 0..7 falls past the switch and returns null rather than throwing.
	 */
	public static ThermoFilterType get(int value) {
		switch (value) {
		case FILTER_103MS_90DB_VALUE:
			return FILTER_103MS_90DB;
		case FILTER_122MS_80DB_VALUE:
			return FILTER_122MS_80DB;
		case FILTER_122MS_65DB_VALUE:
			return FILTER_122MS_65DB;
		case FILTER_160MS_66DB_VALUE:
			return FILTER_160MS_66DB;
		case FILTER_202MS_69DB_VALUE:
			return FILTER_202MS_69DB;
		case FILTER_240MS_70DB_VALUE:
			return FILTER_240MS_70DB;
		case FILTER_320MS_72DB_VALUE:
			return FILTER_320MS_72DB;
		case FILTER_482MS_74DB_VALUE:
			return FILTER_482MS_74DB;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ThermoFilterType(int value, String name, String literal) {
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
	 * Returning the literal makes toString the key that get(String) compares against.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
