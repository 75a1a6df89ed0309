/*
 * Holds three test pulse settings with values 0, 1 and 2, convertible among int value, name and
 * display literal. Static lookups return the matching constant, or null when none matches.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The hardware configuration's 'TestPulseType' enumeration: values run from 0 in the order the package
 * adds the literals; the value is what the runtime build writes into the module parameters.
 */
public enum TestPulseType implements Enumerator {
	/**
	 * The literal "24v" ends in a lower-case v, so get("24V") returns null while get("24v")
	 * returns TESTPULSE_24V.
	 */
	TESTPULSE_24V(0, "TESTPULSE_24V", "24v"),

	TESTPULSE_T0(1, "TESTPULSE_T0", "T0"),

	/**
	 * TESTPULSE_T1 carries value 2 and literal "T1", so its value does not follow the digit in its
	 * literal, and get(1) returns TESTPULSE_T0.
	 */
	TESTPULSE_T1(2, "TESTPULSE_T1", "T1");

	public static final int TESTPULSE_24V_VALUE = 0;

	public static final int TESTPULSE_T0_VALUE = 1;

	public static final int TESTPULSE_T1_VALUE = 2;

	private static final TestPulseType[] VALUES_ARRAY = new TestPulseType[] { TESTPULSE_24V, TESTPULSE_T0, TESTPULSE_T1, };

	public static final List<TestPulseType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static TestPulseType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TestPulseType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches the full identifier: getByName("TESTPULSE_T0") returns TESTPULSE_T0, while
	 * getByName("T0") returns null.
	 */
	public static TestPulseType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TestPulseType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Ints outside 0 to 2 leave the switch and return null.
	 */
	public static TestPulseType get(int value) {
		switch (value) {
		case TESTPULSE_24V_VALUE:
			return TESTPULSE_24V;
		case TESTPULSE_T0_VALUE:
			return TESTPULSE_T0;
		case TESTPULSE_T1_VALUE:
			return TESTPULSE_T1;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TestPulseType(int value, String name, String literal) {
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
