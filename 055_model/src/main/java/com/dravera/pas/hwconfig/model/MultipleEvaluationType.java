/*
 * Holds three evaluation settings, QUADRUPLE, DOUBLE and SIMPLE, with values 0, 1 and 2. Static
 * lookups convert between value, name and literal and return null when nothing matches.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The hardware configuration's 'MultipleEvaluationType' enumeration: values run from 0 in the order the package
 * adds the literals; the value is what the runtime build writes into the module parameters.
 */
public enum MultipleEvaluationType implements Enumerator {
	QUADRUPLE(0, "QUADRUPLE", "Quadruple"),

	DOUBLE(1, "DOUBLE", "Double"),

	/**
	 * SIMPLE has value 2 here while SupplyType.SIMPLE has value 0. The two enums share constant
	 * names but not values, so an int meant for one must not be decoded with the other's get(int).
	 */
	SIMPLE(2, "SIMPLE", "Simple");

	public static final int QUADRUPLE_VALUE = 0;

	public static final int DOUBLE_VALUE = 1;

	public static final int SIMPLE_VALUE = 2;

	/**
	 * Declaration order sets the order of VALUES and the scan order of both string lookups. It
	 * matches the values, so VALUES.get(i).getValue() equals i for i from 0 to 2.
	 */
	private static final MultipleEvaluationType[] VALUES_ARRAY = new MultipleEvaluationType[] { QUADRUPLE, DOUBLE, SIMPLE, };

	public static final List<MultipleEvaluationType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static MultipleEvaluationType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MultipleEvaluationType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static MultipleEvaluationType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MultipleEvaluationType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * For example, get(1) returns DOUBLE, while get(3) or any negative value leaves the switch and
	 * returns null.
	 */
	public static MultipleEvaluationType get(int value) {
		switch (value) {
		case QUADRUPLE_VALUE:
			return QUADRUPLE;
		case DOUBLE_VALUE:
			return DOUBLE;
		case SIMPLE_VALUE:
			return SIMPLE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private MultipleEvaluationType(int value, String name, String literal) {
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
