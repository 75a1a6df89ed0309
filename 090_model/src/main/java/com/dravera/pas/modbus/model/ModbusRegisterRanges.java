/*
 * Fixed set of six read and write register ranges as an EMF enumerator. Each constant keeps a
 * numeric value, a name and a literal. Here name and literal match, so both string lookups find
 * the same constant. Unknown input to any of the three lookups yields null rather than an
 * exception.
 */
package com.dravera.pas.modbus.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum ModbusRegisterRanges implements Enumerator {

	READ0X(0, "Read0x", "Read0x"),

	WRITE0X(1, "Write0x", "Write0x"),

	READ1X(2, "Read1x", "Read1x"),

	READ3X(3, "Read3x", "Read3x"),

	READ4X(4, "Read4x", "Read4x"),

	WRITE4X(5, "Write4x", "Write4x");

	public static final int READ0X_VALUE = 0;

	public static final int WRITE0X_VALUE = 1;

	public static final int READ1X_VALUE = 2;

	public static final int READ3X_VALUE = 3;

	public static final int READ4X_VALUE = 4;

	public static final int WRITE4X_VALUE = 5;

	private static final ModbusRegisterRanges[] VALUES_ARRAY = new ModbusRegisterRanges[]{
			READ0X,
			WRITE0X,
			READ1X,
			READ3X,
			READ4X,
			WRITE4X,
	};

	public static final List<ModbusRegisterRanges> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches against toString, which returns the literal; a null argument matches nothing and
	 * gives null.
	 */
	public static ModbusRegisterRanges get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ModbusRegisterRanges result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Linear scan over the six constants comparing getName, e.g. "Write4x" gives WRITE4X.
	 */
	public static ModbusRegisterRanges getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ModbusRegisterRanges result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values 0 to 5 map to their constants in declaration order; 6 or -1 give null.
	 */
	public static ModbusRegisterRanges get(int value) {
		switch (value) {
			case READ0X_VALUE:
				return READ0X;
			case WRITE0X_VALUE:
				return WRITE0X;
			case READ1X_VALUE:
				return READ1X;
			case READ3X_VALUE:
				return READ3X;
			case READ4X_VALUE:
				return READ4X;
			case WRITE4X_VALUE:
				return WRITE4X;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ModbusRegisterRanges(int value, String name, String literal) {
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
