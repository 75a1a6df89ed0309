/*
 * Enumerates whether a base module is extended, as an EMF enumerator with two constants. Each
 * constant holds an int value, a name and a display literal. Three static lookups, by literal, by
 * name and by int value, map back to a constant and give null when none matches. toString returns
 * the literal, so the printed form is what get(String) expects.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The hardware configuration's 'BaseModuleExtendedType' enumeration: values run from 0 in the order the package
 * adds the literals; the value is what the runtime build writes into the module parameters.
 */
public enum BaseModuleExtendedType implements Enumerator {
	NOT_EXTENDED(0, "NOT_EXTENDED", "Not extended"),

	EXTENDED(1, "EXTENDED", "Extended");

	public static final int NOT_EXTENDED_VALUE = 0;

	public static final int EXTENDED_VALUE = 1;

	/**
	 * The string lookups search this array from first to last.
	 */
	private static final BaseModuleExtendedType[] VALUES_ARRAY = new BaseModuleExtendedType[] { NOT_EXTENDED, EXTENDED, };

	/**
	 * A read-only view over the array, in the same order.
	 */
	public static final List<BaseModuleExtendedType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares literals: "Not extended" gives NOT_EXTENDED, and "NOT_EXTENDED" gives null.
	 */
	public static BaseModuleExtendedType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			BaseModuleExtendedType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Compares names: "EXTENDED" gives EXTENDED, and "Extended" gives null.
	 */
	public static BaseModuleExtendedType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			BaseModuleExtendedType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Only 0 and 1 map to constants; every other value returns null.
	 */
	public static BaseModuleExtendedType get(int value) {
		switch (value) {
		case NOT_EXTENDED_VALUE:
			return NOT_EXTENDED;
		case EXTENDED_VALUE:
			return EXTENDED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private BaseModuleExtendedType(int value, String name, String literal) {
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
