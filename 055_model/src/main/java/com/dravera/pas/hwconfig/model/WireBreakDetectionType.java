/*
 * Two-valued wire-break detection setting that implements EMF's Enumerator, so each constant
 * carries an int value, a name and a display literal. Three static lookups turn a literal, a name
 * or an int back into a constant, and each returns null for input it does not recognise.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The hardware configuration's 'WireBreakDetectionType' enumeration: values run from 0 in the order the package
 * adds the literals; the value is what the runtime build writes into the module parameters.
 */
public enum WireBreakDetectionType implements Enumerator {
	OFF(0, "OFF", "Off"),

	ON(1, "ON", "On");

	public static final int OFF_VALUE = 0;

	public static final int ON_VALUE = 1;

	/**
	 * Declaration order is kept here, and the string lookups scan the constants in this order.
	 */
	private static final WireBreakDetectionType[] VALUES_ARRAY = new WireBreakDetectionType[] { OFF, ON, };

	public static final List<WireBreakDetectionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static WireBreakDetectionType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			WireBreakDetectionType result = VALUES_ARRAY[i];
			// toString returns the literal, so "On" finds ON but "ON" gives null. A null argument
			// also gives null, because equals(null) is false.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static WireBreakDetectionType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			WireBreakDetectionType result = VALUES_ARRAY[i];
			// Matches the name instead, so "ON" finds ON while "On" gives null.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static WireBreakDetectionType get(int value) {
		// Any int other than 0 or 1, for example 2 or -1, falls through to null.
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

	private WireBreakDetectionType(int value, String name, String literal) {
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
