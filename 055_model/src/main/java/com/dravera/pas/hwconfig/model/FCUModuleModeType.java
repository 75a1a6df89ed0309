/*
 * Maps each module mode between an int value, a name and a literal, and looks constants up by any
 * of the three. A lookup returns null when nothing matches. Name and literal are the same string
 * for both constants here, so get(String) and getByName accept the same input.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The hardware configuration's 'FCUModuleModeType' enumeration: values run from 0 in the order the package
 * adds the literals; the value is what the runtime build writes into the module parameters.
 */
public enum FCUModuleModeType implements Enumerator {
	FAST_MODE(0, "FAST_MODE", "FAST_MODE"),

	PULSE_STRETCH_MODE(1, "PULSE_STRETCH_MODE", "PULSE_STRETCH_MODE");

	public static final int FAST_MODE_VALUE = 0;

	public static final int PULSE_STRETCH_MODE_VALUE = 1;

	/**
	 * The array stays private and only the unmodifiable VALUES list is exposed, so callers cannot
	 * reorder or replace the constants the string lookups scan.
	 */
	private static final FCUModuleModeType[] VALUES_ARRAY = new FCUModuleModeType[] { FAST_MODE, PULSE_STRETCH_MODE, };

	public static final List<FCUModuleModeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static FCUModuleModeType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FCUModuleModeType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static FCUModuleModeType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FCUModuleModeType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any int other than 0 or 1 falls through the switch to null, for example a stored value of 2
	 * or -1.
	 */
	public static FCUModuleModeType get(int value) {
		switch (value) {
		case FAST_MODE_VALUE:
			return FAST_MODE;
		case PULSE_STRETCH_MODE_VALUE:
			return PULSE_STRETCH_MODE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private FCUModuleModeType(int value, String name, String literal) {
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
	 * String concatenation and logging show the literal, which here equals the name.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
