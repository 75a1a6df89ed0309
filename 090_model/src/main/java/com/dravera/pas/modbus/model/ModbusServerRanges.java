/*
 * Fixed set of four Modbus server ranges as an EMF enumerator, each with a numeric value, a name
 * and a short literal. Values skip 2, so they are not positions in VALUES. Lookups by literal,
 * name or value return null for anything not listed.
 */
package com.dravera.pas.modbus.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum ModbusServerRanges implements Enumerator {

	RANGE_0X(0, "Range_0x", "0x"),

	RANGE_1X(1, "Range_1x", "1x"),

	RANGE_3X(3, "Range_3x", "3x"),

	RANGE_4X(4, "Range_4x", "4x");

	public static final int RANGE_0X_VALUE = 0;

	public static final int RANGE_1X_VALUE = 1;

	public static final int RANGE_3X_VALUE = 3;

	public static final int RANGE_4X_VALUE = 4;

	private static final ModbusServerRanges[] VALUES_ARRAY = new ModbusServerRanges[]{
			RANGE_0X,
			RANGE_1X,
			RANGE_3X,
			RANGE_4X,
	};

	public static final List<ModbusServerRanges> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares with the literal via toString, so "4x" gives RANGE_4X while "Range_4x" gives null.
	 */
	public static ModbusServerRanges get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ModbusServerRanges result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Compares with the longer name, so "Range_4x" finds RANGE_4X but "4x" does not.
	 */
	public static ModbusServerRanges getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ModbusServerRanges result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Value 2 has no constant and falls through to null, like any other unlisted number.
	 */
	public static ModbusServerRanges get(int value) {
		switch (value) {
			case RANGE_0X_VALUE:
				return RANGE_0X;
			case RANGE_1X_VALUE:
				return RANGE_1X;
			case RANGE_3X_VALUE:
				return RANGE_3X;
			case RANGE_4X_VALUE:
				return RANGE_4X;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ModbusServerRanges(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
	  return value;
	}

	public String getName() {
	  return name;
	}

	public String getLiteral() {
	  return literal;
	}

	@Override
	public String toString() {
		return literal;
	}
}
