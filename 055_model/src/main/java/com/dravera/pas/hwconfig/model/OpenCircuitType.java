/*
 * Converts the open-circuit setting between an int value, a name and a display literal. Static
 * lookups by each form return the constant, or null when none matches.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The hardware configuration's 'OpenCircuitType' enumeration: values run from 0 in the order the package
 * adds the literals; the value is what the runtime build writes into the module parameters.
 */
public enum OpenCircuitType implements Enumerator {
	/**
	 * YES carries value 0 and NO value 1, so a check such as getValue() != 0 is true for NO, not
	 * for YES.
	 */
	YES(0, "YES", "Yes"),

	NO(1, "NO", "No");

	public static final int YES_VALUE = 0;

	public static final int NO_VALUE = 1;

	private static final OpenCircuitType[] VALUES_ARRAY = new OpenCircuitType[] { YES, NO, };

	public static final List<OpenCircuitType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * The match is exact and case-sensitive on the literal: get("Yes") returns YES, while
	 * get("YES") and get(null) both return null.
	 */
	public static OpenCircuitType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OpenCircuitType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static OpenCircuitType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OpenCircuitType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Ints outside 0 and 1 return null.
	 */
	public static OpenCircuitType get(int value) {
		switch (value) {
		case YES_VALUE:
			return YES;
		case NO_VALUE:
			return NO;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private OpenCircuitType(int value, String name, String literal) {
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
