/*
 * Enumerates the counter evaluation mode, quadruple or single, as an EMF enumerator. Each constant
 * keeps an int value, a name and a display literal. Three static lookups, by literal, by name or
 * by int, map back to a constant and return null when nothing matches. toString returns the
 * literal, so the printed form round-trips through get(String).
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The hardware configuration's 'CounterEvaluationType' enumeration: values run from 0 in the order the package
 * adds the literals; the value is what the runtime build writes into the module parameters.
 */
public enum CounterEvaluationType implements Enumerator {
	QUADRUPLE(0, "QUADRUPLE", "Quadruple"),

	SINGLE(1, "SINGLE", "Single");

	public static final int QUADRUPLE_VALUE = 0;

	public static final int SINGLE_VALUE = 1;

	/**
	 * The order here is the search order of both string lookups.
	 */
	private static final CounterEvaluationType[] VALUES_ARRAY = new CounterEvaluationType[] { QUADRUPLE, SINGLE, };

	/**
	 * A read-only list over the array.
	 */
	public static final List<CounterEvaluationType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Literal match: "Quadruple" gives QUADRUPLE, while "QUADRUPLE" gives null.
	 */
	public static CounterEvaluationType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CounterEvaluationType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Name match: "SINGLE" gives SINGLE, while "Single" gives null.
	 */
	public static CounterEvaluationType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CounterEvaluationType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values outside 0 and 1 give null.
	 */
	public static CounterEvaluationType get(int value) {
		switch (value) {
		case QUADRUPLE_VALUE:
			return QUADRUPLE;
		case SINGLE_VALUE:
			return SINGLE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CounterEvaluationType(int value, String name, String literal) {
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
