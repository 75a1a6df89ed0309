/*
 * Converts three status input settings among int value, name and literal. The string lookups scan
 * VALUES_ARRAY and the int lookup switches on the _VALUE constants; both return null when nothing
 * matches.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The hardware configuration's 'StatusInputType' enumeration: values run from 0 in the order the package
 * adds the literals; the value is what the runtime build writes into the module parameters.
 */
public enum StatusInputType implements Enumerator {
	/**
	 * The value is 0 even though the literal reads "1 Bit", so getValue() is not the bit count.
	 * TWO_BIT likewise carries value 1.
	 */
	ONE_BIT(0, "ONE_BIT", "1 Bit"),

	TWO_BIT(1, "TWO_BIT", "2 Bit"),

	TWO_BIT_DIVERSITY(2, "TWO_BIT_DIVERSITY", "2 Bit diversity");

	public static final int ONE_BIT_VALUE = 0;

	public static final int TWO_BIT_VALUE = 1;

	public static final int TWO_BIT_DIVERSITY_VALUE = 2;

	private static final StatusInputType[] VALUES_ARRAY = new StatusInputType[] { ONE_BIT, TWO_BIT, TWO_BIT_DIVERSITY, };

	public static final List<StatusInputType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * The match against the literal is exact and case-sensitive: get("2 Bit") returns TWO_BIT,
	 * get("2 Bit diversity") returns TWO_BIT_DIVERSITY, and get("2 bit") returns null.
	 */
	public static StatusInputType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			StatusInputType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static StatusInputType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			StatusInputType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values 0 to 2 map to the three constants; anything outside that range returns null.
	 */
	public static StatusInputType get(int value) {
		switch (value) {
		case ONE_BIT_VALUE:
			return ONE_BIT;
		case TWO_BIT_VALUE:
			return TWO_BIT;
		case TWO_BIT_DIVERSITY_VALUE:
			return TWO_BIT_DIVERSITY;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private StatusInputType(int value, String name, String literal) {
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
