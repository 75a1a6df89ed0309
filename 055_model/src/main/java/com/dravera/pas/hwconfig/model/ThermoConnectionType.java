/*
 * Holds three conductor-connection settings with values 0, 1 and 2, convertible among int value,
 * name and display literal. Lookups by literal, name or value return the constant, or null when
 * none matches.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The hardware configuration's 'ThermoConnectionType' enumeration: values run from 0 in the order the package
 * adds the literals; the value is what the runtime build writes into the module parameters.
 */
public enum ThermoConnectionType implements Enumerator {
	/**
	 * The value is 0 although the literal says "2 Conductors". For all three constants the
	 * conductor count in the literal is the value plus 2, so getValue() must not be used as the
	 * count.
	 */
	TWO_CONDUCTORS(0, "TWO_CONDUCTORS", "2 Conductors"),

	THREE_CONDUCTORS(1, "THREE_CONDUCTORS", "3 Conductors"),

	FOUR_CONDUCTORS(2, "FOUR_CONDUCTORS", "4 Conductors");

	public static final int TWO_CONDUCTORS_VALUE = 0;

	public static final int THREE_CONDUCTORS_VALUE = 1;

	public static final int FOUR_CONDUCTORS_VALUE = 2;

	private static final ThermoConnectionType[] VALUES_ARRAY = new ThermoConnectionType[] { TWO_CONDUCTORS, THREE_CONDUCTORS, FOUR_CONDUCTORS, };

	public static final List<ThermoConnectionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * The literal match is exact: get("3 Conductors") returns THREE_CONDUCTORS, while get("3
	 * conductors") or get("3") returns null.
	 */
	public static ThermoConnectionType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ThermoConnectionType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ThermoConnectionType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ThermoConnectionType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * get(2) returns FOUR_CONDUCTORS, not TWO_CONDUCTORS. Any int outside 0 to 2 returns null.
	 */
	public static ThermoConnectionType get(int value) {
		switch (value) {
		case TWO_CONDUCTORS_VALUE:
			return TWO_CONDUCTORS;
		case THREE_CONDUCTORS_VALUE:
			return THREE_CONDUCTORS;
		case FOUR_CONDUCTORS_VALUE:
			return FOUR_CONDUCTORS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	/**
	 * All three fields are final and assigned only in this constructor, so a constant's value,
	 * name and literal never change after class initialisation.
	 */
	private ThermoConnectionType(int value, String name, String literal) {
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
