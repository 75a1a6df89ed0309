/*
 * Lists the selectable resistance-thermometer ranges as an EMF Enumerator with an int value, a
 * name and a display literal per constant. Static lookups resolve a literal, a name or a value
 * back to a constant and yield null on no match, while VALUES offers the constants read-only in
 * value order.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum ThermoRTDMeasuringRangeType implements Enumerator {
	PT_ONE_HUNDRED(0, "PT_ONE_HUNDRED", "Pt100"),

	PT_TWO_HUNDRED(1, "PT_TWO_HUNDRED", "Pt200"),

	PT_FIVE_HUNDRED(2, "PT_FIVE_HUNDRED", "Pt500"),

	PT_ONE_THOUSAND(3, "PT_ONE_THOUSAND", "Pt1000"),

	NI_ONE_HUNDRED(4, "NI_ONE_HUNDRED", "Ni100"),

	NI_ONE_HUNDRED_AND_TWENTY(5, "NI_ONE_HUNDRED_AND_TWENTY", "Ni120"),

	NI_ONE_THOUSAND(6, "NI_ONE_THOUSAND", "Ni1000"),

	/**
	 * Its literal uses commas as decimal marks, so get(String) only finds it with exactly
	 * "0,0..4000,0".
	 */
	ZERO_TO_FOUR_THOUSAND_OHM(7, "ZERO_TO_FOUR_THOUSAND_OHM", "0,0..4000,0");

	public static final int PT_ONE_HUNDRED_VALUE = 0;

	public static final int PT_TWO_HUNDRED_VALUE = 1;

	public static final int PT_FIVE_HUNDRED_VALUE = 2;

	public static final int PT_ONE_THOUSAND_VALUE = 3;

	public static final int NI_ONE_HUNDRED_VALUE = 4;

	public static final int NI_ONE_HUNDRED_AND_TWENTY_VALUE = 5;

	public static final int NI_ONE_THOUSAND_VALUE = 6;

	public static final int ZERO_TO_FOUR_THOUSAND_OHM_VALUE = 7;

	/**
	 * Listed in value order, so array index and getValue() agree; for example, index 4 holds
	 * NI_ONE_HUNDRED with value 4.
	 */
	private static final ThermoRTDMeasuringRangeType[] VALUES_ARRAY = new ThermoRTDMeasuringRangeType[] { PT_ONE_HUNDRED, PT_TWO_HUNDRED, PT_FIVE_HUNDRED, PT_ONE_THOUSAND, NI_ONE_HUNDRED, NI_ONE_HUNDRED_AND_TWENTY, NI_ONE_THOUSAND, ZERO_TO_FOUR_THOUSAND_OHM, };

	public static final List<ThermoRTDMeasuringRangeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Linear scan comparing toString (the literal) with equals: get("Pt500") returns
	 * PT_FIVE_HUNDRED, while "pt500" or "PT_FIVE_HUNDRED" return null because the match is exact
	 * and case-sensitive.
	 */
	public static ThermoRTDMeasuringRangeType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ThermoRTDMeasuringRangeType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Compares the name instead, which for every constant of this type equals the Java constant
	 * name; null or unknown input returns null.
	 */
	public static ThermoRTDMeasuringRangeType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ThermoRTDMeasuringRangeType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values 0..7 map through the switch, and any other int returns null.
	 */
	public static ThermoRTDMeasuringRangeType get(int value) {
		switch (value) {
		case PT_ONE_HUNDRED_VALUE:
			return PT_ONE_HUNDRED;
		case PT_TWO_HUNDRED_VALUE:
			return PT_TWO_HUNDRED;
		case PT_FIVE_HUNDRED_VALUE:
			return PT_FIVE_HUNDRED;
		case PT_ONE_THOUSAND_VALUE:
			return PT_ONE_THOUSAND;
		case NI_ONE_HUNDRED_VALUE:
			return NI_ONE_HUNDRED;
		case NI_ONE_HUNDRED_AND_TWENTY_VALUE:
			return NI_ONE_HUNDRED_AND_TWENTY;
		case NI_ONE_THOUSAND_VALUE:
			return NI_ONE_THOUSAND;
		case ZERO_TO_FOUR_THOUSAND_OHM_VALUE:
			return ZERO_TO_FOUR_THOUSAND_OHM;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ThermoRTDMeasuringRangeType(int value, String name, String literal) {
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

	@Override
	public String toString() {
		return literal;
	}
}
