/*
 * Converts the reference-temperature-measuring switch between an int value, a name and a display
 * literal. Lookups by literal, name or value return the constant, or null on no match.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The hardware configuration's 'ReferenceTemperatureMeasuringType' enumeration: values run from 0 in the order the package
 * adds the literals; the value is what the runtime build writes into the module parameters.
 */
public enum ReferenceTemperatureMeasuringType implements Enumerator {
	/**
	 * The literal "Off" differs in case from the name "OFF". So get("OFF") returns null while
	 * getByName("OFF") returns OFF.
	 */
	OFF(0, "OFF", "Off"),

	ON(1, "ON", "On");

	public static final int OFF_VALUE = 0;

	public static final int ON_VALUE = 1;

	private static final ReferenceTemperatureMeasuringType[] VALUES_ARRAY = new ReferenceTemperatureMeasuringType[] { OFF, ON, };

	/**
	 * The list is unmodifiable, so add or set calls on it throw. It lists OFF then ON, the same
	 * order the string lookups scan.
	 */
	public static final List<ReferenceTemperatureMeasuringType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static ReferenceTemperatureMeasuringType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ReferenceTemperatureMeasuringType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ReferenceTemperatureMeasuringType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ReferenceTemperatureMeasuringType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * get(0) returns OFF and get(1) returns ON; any other value, such as 2, returns null.
	 */
	public static ReferenceTemperatureMeasuringType get(int value) {
		switch (value) {
		case OFF_VALUE:
			return OFF;
		case ON_VALUE:
			return ON;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ReferenceTemperatureMeasuringType(int value, String name, String literal) {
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
