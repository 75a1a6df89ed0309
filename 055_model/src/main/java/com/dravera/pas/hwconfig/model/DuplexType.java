/*
 * Maps each duplex setting between three forms: an int value, a constant-style name and a display
 * literal. Static lookups lead from each form back to the constant. When nothing matches they
 * return null rather than throwing.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The hardware configuration's 'DuplexType' enumeration: values run from 0 in the order the package
 * adds the literals; the value is what the runtime build writes into the module parameters.
 */
public enum DuplexType implements Enumerator {
	FULL_DUPLEX(0, "FULL_DUPLEX", "Full Duplex"),

	HALF_DUPLEX(1, "HALF_DUPLEX", "Half Duplex");

	/**
	 * Must equal the value passed to FULL_DUPLEX's constructor, because get(int) switches on these
	 * constants and not on the stored field.
	 */
	public static final int FULL_DUPLEX_VALUE = 0;

	public static final int HALF_DUPLEX_VALUE = 1;

	private static final DuplexType[] VALUES_ARRAY = new DuplexType[] { FULL_DUPLEX, HALF_DUPLEX, };

	public static final List<DuplexType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DuplexType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DuplexType result = VALUES_ARRAY[i];
			// Compares against the display literal, so get("Full Duplex") finds FULL_DUPLEX while
			// get("FULL_DUPLEX") returns null. A null argument also yields null, since
			// equals(null) is false.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DuplexType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DuplexType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DuplexType get(int value) {
		switch (value) {
		case FULL_DUPLEX_VALUE:
			return FULL_DUPLEX;
		case HALF_DUPLEX_VALUE:
			return HALF_DUPLEX;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DuplexType(int value, String name, String literal) {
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
	 * Returning the literal lets get(String) turn a printed constant back into the same constant.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
