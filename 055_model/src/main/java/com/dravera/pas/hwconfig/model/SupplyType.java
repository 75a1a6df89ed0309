/*
 * Converts the two supply settings between int value, name and literal. Lookups by literal, name
 * and value return the constant, or null when none matches.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The hardware configuration's 'SupplyType' enumeration: values run from 0 in the order the package
 * adds the literals; the value is what the runtime build writes into the module parameters.
 */
public enum SupplyType implements Enumerator {
	/**
	 * SIMPLE has value 0 here but value 2 in MultipleEvaluationType. getByName("SIMPLE") only
	 * resolves within the enum it is called on.
	 */
	SIMPLE(0, "SIMPLE", "Simple"),

	DOUBLE(1, "DOUBLE", "Double");

	public static final int SIMPLE_VALUE = 0;

	public static final int DOUBLE_VALUE = 1;

	private static final SupplyType[] VALUES_ARRAY = new SupplyType[] { SIMPLE, DOUBLE, };

	public static final List<SupplyType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static SupplyType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SupplyType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * The name comparison uses equals, so it is case-sensitive, and a null argument returns null.
	 */
	public static SupplyType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SupplyType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * get(0) returns SIMPLE and get(1) returns DOUBLE; any other int, such as 2, returns null.
	 */
	public static SupplyType get(int value) {
		switch (value) {
		case SIMPLE_VALUE:
			return SIMPLE;
		case DOUBLE_VALUE:
			return DOUBLE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private SupplyType(int value, String name, String literal) {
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
