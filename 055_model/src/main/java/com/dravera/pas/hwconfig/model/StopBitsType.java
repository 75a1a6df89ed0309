/*
 * Holds two stop-bit settings, each with an int value, a name and a literal. Static lookups by
 * literal, name and value return the constant, or null when nothing matches.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The hardware configuration's 'StopBitsType' enumeration: values run from 0 in the order the package
 * adds the literals; the value is what the runtime build writes into the module parameters.
 */
public enum StopBitsType implements Enumerator {
	/**
	 * The literal "1" is what get(String) matches, while getValue() is 0. So get("1") returns ONE
	 * but get(1) returns TWO, and the string and int lookups must not be mixed.
	 */
	ONE(0, "ONE", "1"),

	TWO(1, "TWO", "2");

	public static final int ONE_VALUE = 0;

	public static final int TWO_VALUE = 1;

	private static final StopBitsType[] VALUES_ARRAY = new StopBitsType[] { ONE, TWO, };

	public static final List<StopBitsType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static StopBitsType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			StopBitsType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static StopBitsType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			StopBitsType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Ints other than 0 and 1 return null.
	 */
	public static StopBitsType get(int value) {
		switch (value) {
		case ONE_VALUE:
			return ONE;
		case TWO_VALUE:
			return TWO;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private StopBitsType(int value, String name, String literal) {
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
	 * toString gives "1" or "2" rather than the enum name, so String.valueOf(TWO) yields "2",
	 * which get(String) maps back to TWO.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
