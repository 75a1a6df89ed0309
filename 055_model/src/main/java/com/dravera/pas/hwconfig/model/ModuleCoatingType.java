/*
 * Converts module coating settings between int value, name and display literal, through static
 * lookups that return null when no constant matches. UNCOATED holds value 0 and COATED value 1.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The hardware configuration's 'ModuleCoatingType' enumeration: values run from 0 in the order the package
 * adds the literals; the value is what the runtime build writes into the module parameters.
 */
public enum ModuleCoatingType implements Enumerator {
	UNCOATED(0, "UNCOATED", "Uncoated"),

	COATED(1, "COATED", "Coated");

	public static final int UNCOATED_VALUE = 0;

	/**
	 * This is a case label in get(int), so it must stay equal to COATED's constructor value.
	 * Otherwise get(int) and getValue() drift apart.
	 */
	public static final int COATED_VALUE = 1;

	private static final ModuleCoatingType[] VALUES_ARRAY = new ModuleCoatingType[] { UNCOATED, COATED, };

	public static final List<ModuleCoatingType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static ModuleCoatingType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ModuleCoatingType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches the upper-case identifier: getByName("COATED") returns COATED and
	 * getByName("Coated") returns null. A null name never matches and yields null.
	 */
	public static ModuleCoatingType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ModuleCoatingType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static ModuleCoatingType get(int value) {
		switch (value) {
		case UNCOATED_VALUE:
			return UNCOATED;
		case COATED_VALUE:
			return COATED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	/**
	 * All three fields are final and set only here, so each constant's value, name and literal
	 * stay fixed once the class is loaded.
	 */
	private ModuleCoatingType(int value, String name, String literal) {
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
