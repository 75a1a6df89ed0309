package com.dravera.pas.platform.integration.Ddt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Type</b></em>': the kind of hardware
 * element a {@link HardwareRefType} or an {@link Iopoint} points at. Name and literal of each value
 * are the name of the hardware configuration class it stands for, so a caller can look a value up by
 * an EClass name with {@link #getByName(String)}.
 */
public enum Type implements Enumerator {
	HARDWARE_DEVICE(0, "HardwareDevice", "HardwareDevice"),

	HEAD_MODULE(1, "HeadModule", "HeadModule"),

	MODULE(2, "Module", "Module"),

	INPUT(3, "Input", "Input"),

	OUTPUT(4, "Output", "Output");

	public static final int HARDWARE_DEVICE_VALUE = 0;

	public static final int HEAD_MODULE_VALUE = 1;

	public static final int MODULE_VALUE = 2;

	public static final int INPUT_VALUE = 3;

	public static final int OUTPUT_VALUE = 4;

	private static final Type[] VALUES_ARRAY = new Type[] { HARDWARE_DEVICE, HEAD_MODULE, MODULE, INPUT, OUTPUT, };

	/**
	 * A public read-only list of all the '<em><b>Type</b></em>' enumerators.
	 */
	public static final List<Type> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Type</b></em>' literal with the specified literal value, or null.
	 */
	public static Type get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Type result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Type</b></em>' literal with the specified name, or null.
	 */
	public static Type getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Type result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Type</b></em>' literal with the specified integer value, or null.
	 */
	public static Type get(int value) {
		switch (value) {
			case HARDWARE_DEVICE_VALUE: return HARDWARE_DEVICE;
			case HEAD_MODULE_VALUE: return HEAD_MODULE;
			case MODULE_VALUE: return MODULE;
			case INPUT_VALUE: return INPUT;
			case OUTPUT_VALUE: return OUTPUT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private Type(int value, String name, String literal) {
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
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		return literal;
	}

} //Type
