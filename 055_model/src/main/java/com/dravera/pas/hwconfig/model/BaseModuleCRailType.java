/*
 * Enumerates whether a base module has a C-rail, as an EMF enumerator with two constants. Each
 * constant carries an int value, a name and a display literal. Three static lookups map a literal,
 * a name or an int back to a constant, and each returns null when nothing matches. toString gives
 * the literal, so it can be passed to get(String).
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The hardware configuration's 'BaseModuleCRailType' enumeration: values run from 0 in the order the package
 * adds the literals; the value is what the runtime build writes into the module parameters.
 */
public enum BaseModuleCRailType implements Enumerator {
	WITHOUT_CRAIL(0, "WITHOUT_CRAIL", "Without C-rail"),

	WITH_CRAIL(1, "WITH_CRAIL", "With C-rail");

	public static final int WITHOUT_CRAIL_VALUE = 0;

	public static final int WITH_CRAIL_VALUE = 1;

	/**
	 * The array order is the search order of both string lookups.
	 */
	private static final BaseModuleCRailType[] VALUES_ARRAY = new BaseModuleCRailType[] { WITHOUT_CRAIL, WITH_CRAIL, };

	/**
	 * The public list wraps the array read-only, so callers cannot change it.
	 */
	public static final List<BaseModuleCRailType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against the literal, not the name: "With C-rail" gives WITH_CRAIL, while
	 * "WITH_CRAIL" gives null.
	 */
	public static BaseModuleCRailType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			BaseModuleCRailType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches the upper-case name; a literal such as "Without C-rail" finds nothing here.
	 */
	public static BaseModuleCRailType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			BaseModuleCRailType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any value other than 0 or 1 falls through the switch to null.
	 */
	public static BaseModuleCRailType get(int value) {
		switch (value) {
		case WITHOUT_CRAIL_VALUE:
			return WITHOUT_CRAIL;
		case WITH_CRAIL_VALUE:
			return WITH_CRAIL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private BaseModuleCRailType(int value, String name, String literal) {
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
