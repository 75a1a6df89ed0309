/*
 * Enumerates whether a base module is recommended, as an EMF enumerator with two constants. Each
 * constant stores an int value, a name and a display literal. Static lookups turn a literal, a
 * name or an int value back into a constant, and each returns null when there is no match.
 * toString returns the literal, which is the form get(String) searches for.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The hardware configuration's 'BaseModuleRecommendedType' enumeration: values run from 0 in the order the package
 * adds the literals; the value is what the runtime build writes into the module parameters.
 */
public enum BaseModuleRecommendedType implements Enumerator {
	RECOMMENDED(0, "RECOMMENDED", "Recommended"),

	NOT_RECOMMENDED(1, "NOT_RECOMMENDED", "Not recommended");

	public static final int RECOMMENDED_VALUE = 0;

	public static final int NOT_RECOMMENDED_VALUE = 1;

	/**
	 * The string lookups walk this array in order; it holds both constants.
	 */
	private static final BaseModuleRecommendedType[] VALUES_ARRAY = new BaseModuleRecommendedType[] { RECOMMENDED, NOT_RECOMMENDED, };

	/**
	 * The array is wrapped read-only before being made public.
	 */
	public static final List<BaseModuleRecommendedType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches literals exactly, case included: "Not recommended" gives NOT_RECOMMENDED, while "not
	 * recommended" gives null.
	 */
	public static BaseModuleRecommendedType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			BaseModuleRecommendedType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches names: "RECOMMENDED" finds RECOMMENDED, and the literal "Recommended" finds nothing.
	 */
	public static BaseModuleRecommendedType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			BaseModuleRecommendedType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Here 0 means RECOMMENDED and 1 means NOT_RECOMMENDED; any other value gives null.
	 */
	public static BaseModuleRecommendedType get(int value) {
		switch (value) {
		case RECOMMENDED_VALUE:
			return RECOMMENDED;
		case NOT_RECOMMENDED_VALUE:
			return NOT_RECOMMENDED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private BaseModuleRecommendedType(int value, String name, String literal) {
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
