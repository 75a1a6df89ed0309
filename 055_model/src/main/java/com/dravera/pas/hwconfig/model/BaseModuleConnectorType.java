/*
 * Enumerates a base module's connector kind, cage clamp or screw terminal, as an EMF enumerator.
 * Each constant carries an int value, a name and a display literal. Static lookups by literal, by
 * name and by value each turn one of these back into a constant, returning null when nothing
 * matches. Because toString gives the literal, a constant's printed form always looks up to itself
 * through get(String).
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The hardware configuration's 'BaseModuleConnectorType' enumeration: values run from 0 in the order the package
 * adds the literals; the value is what the runtime build writes into the module parameters.
 */
public enum BaseModuleConnectorType implements Enumerator {
	CAGE_CLAMP(0, "CAGE_CLAMP", "Cage clamp"),

	SCREW_TERMINAL(1, "SCREW_TERMINAL", "Screw terminal");

	public static final int CAGE_CLAMP_VALUE = 0;

	public static final int SCREW_TERMINAL_VALUE = 1;

	/**
	 * Both string lookups walk this array in order.
	 */
	private static final BaseModuleConnectorType[] VALUES_ARRAY = new BaseModuleConnectorType[] { CAGE_CLAMP, SCREW_TERMINAL, };

	public static final List<BaseModuleConnectorType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches the display literal: "Screw terminal" gives SCREW_TERMINAL, while "SCREW_TERMINAL"
	 * or null gives null.
	 */
	public static BaseModuleConnectorType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			BaseModuleConnectorType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches the name, so "CAGE_CLAMP" finds CAGE_CLAMP but "Cage clamp" does not.
	 */
	public static BaseModuleConnectorType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			BaseModuleConnectorType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values other than 0 and 1, such as 2 or a negative number, return null.
	 */
	public static BaseModuleConnectorType get(int value) {
		switch (value) {
		case CAGE_CLAMP_VALUE:
			return CAGE_CLAMP;
		case SCREW_TERMINAL_VALUE:
			return SCREW_TERMINAL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private BaseModuleConnectorType(int value, String name, String literal) {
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
