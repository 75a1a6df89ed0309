/*
 * Names the two INC function settings and converts each constant between its int value, its
 * identifier-style name and its display text. A lookup by text, name or value returns the matching
 * constant, or null when none matches.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The hardware configuration's 'INCFunctionType' enumeration: values run from 0 in the order the package
 * adds the literals; the value is what the runtime build writes into the module parameters.
 */
public enum INCFunctionType implements Enumerator {
	PERIOD_MEASURING(0, "PERIOD_MEASURING", "Period measuring"),

	/**
	 * The display literal "Latch function" differs from the name EXT_LATCH_FUNCTION, so
	 * get(String) and getByName need different inputs for this constant.
	 */
	EXT_LATCH_FUNCTION(1, "EXT_LATCH_FUNCTION", "Latch function");

	public static final int PERIOD_MEASURING_VALUE = 0;

	public static final int EXT_LATCH_FUNCTION_VALUE = 1;

	private static final INCFunctionType[] VALUES_ARRAY = new INCFunctionType[] { PERIOD_MEASURING, EXT_LATCH_FUNCTION, };

	public static final List<INCFunctionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Scans in declaration order and returns the first constant whose literal equals the argument
	 * exactly, case included. For example, get("period measuring") returns null because of the
	 * lower-case p.
	 */
	public static INCFunctionType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			INCFunctionType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static INCFunctionType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			INCFunctionType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values 0 and 1 map to the two constants; any other int returns null, which callers must
	 * handle.
	 */
	public static INCFunctionType get(int value) {
		switch (value) {
		case PERIOD_MEASURING_VALUE:
			return PERIOD_MEASURING;
		case EXT_LATCH_FUNCTION_VALUE:
			return EXT_LATCH_FUNCTION;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private INCFunctionType(int value, String name, String literal) {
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
