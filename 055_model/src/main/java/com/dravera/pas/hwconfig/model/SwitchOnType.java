/*
 * Converts the switch-on setting between an int value, a name and a short display literal. Static
 * lookups by literal, name and value return the constant, or null on no match.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The hardware configuration's 'SwitchOnType' enumeration: values run from 0 in the order the package
 * adds the literals; the value is what the runtime build writes into the module parameters.
 */
public enum SwitchOnType implements Enumerator {
	/**
	 * The literal "Manufacturer" differs from the name MANUFACTURER_SWITCHON, so get(String) and
	 * getByName need different inputs.
	 */
	MANUFACTURER_SWITCHON(0, "MANUFACTURER_SWITCHON", "Manufacturer"),

	USER_SWITCHON(1, "USER_SWITCHON", "User");

	public static final int MANUFACTURER_SWITCHON_VALUE = 0;

	public static final int USER_SWITCHON_VALUE = 1;

	/**
	 * Declaration order fixes both VALUES and the scan order of the string lookups;
	 * MANUFACTURER_SWITCHON comes first, at value 0.
	 */
	private static final SwitchOnType[] VALUES_ARRAY = new SwitchOnType[] { MANUFACTURER_SWITCHON, USER_SWITCHON, };

	public static final List<SwitchOnType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * get("User") returns USER_SWITCHON, while get("USER_SWITCHON") and get("user") return null
	 * because the match is exact.
	 */
	public static SwitchOnType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SwitchOnType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SwitchOnType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SwitchOnType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Only 0 and 1 map to constants; every other int returns null.
	 */
	public static SwitchOnType get(int value) {
		switch (value) {
		case MANUFACTURER_SWITCHON_VALUE:
			return MANUFACTURER_SWITCHON;
		case USER_SWITCHON_VALUE:
			return USER_SWITCHON;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private SwitchOnType(int value, String name, String literal) {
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
