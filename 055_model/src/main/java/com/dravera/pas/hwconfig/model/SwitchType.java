/*
 * Converts the switch signal level between an int value, a name and a display literal. Lookups by
 * literal, name and value return the constant, or null when nothing matches.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The hardware configuration's 'SwitchType' enumeration: values run from 0 in the order the package
 * adds the literals; the value is what the runtime build writes into the module parameters.
 */
public enum SwitchType implements Enumerator {
	/**
	 * The value 0 matches the digit in the literal "0 signal", but get(String) still needs the
	 * full literal. get("0") returns null.
	 */
	ZERO_SIGNAL(0, "ZERO_SIGNAL", "0 signal"),

	ONE_SIGNAL(1, "ONE_SIGNAL", "1 signal");

	public static final int ZERO_SIGNAL_VALUE = 0;

	public static final int ONE_SIGNAL_VALUE = 1;

	private static final SwitchType[] VALUES_ARRAY = new SwitchType[] { ZERO_SIGNAL, ONE_SIGNAL, };

	public static final List<SwitchType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * The scan compares toString(), which returns the literal, so it finds ONE_SIGNAL for "1
	 * signal" but not for "ONE_SIGNAL" or "1 Signal".
	 */
	public static SwitchType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SwitchType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SwitchType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SwitchType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * get(1) returns ONE_SIGNAL; values other than 0 and 1 return null.
	 */
	public static SwitchType get(int value) {
		switch (value) {
		case ZERO_SIGNAL_VALUE:
			return ZERO_SIGNAL;
		case ONE_SIGNAL_VALUE:
			return ONE_SIGNAL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private SwitchType(int value, String name, String literal) {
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
