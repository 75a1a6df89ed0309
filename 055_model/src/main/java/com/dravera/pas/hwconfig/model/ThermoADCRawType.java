/*
 * Holds three raw-value settings for the thermo ADC with values 0, 1 and 2. Static lookups convert
 * between int value, name and literal and return null on no match.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The hardware configuration's 'ThermoADCRawType' enumeration: values run from 0 in the order the package
 * adds the literals; the value is what the runtime build writes into the module parameters.
 */
public enum ThermoADCRawType implements Enumerator {
	/**
	 * Because the constant is named NO_RAW_VALUE, its int constant is NO_RAW_VALUE_VALUE; the
	 * _VALUE suffix is added to every constant's name.
	 */
	NO_RAW_VALUE(0, "NO_RAW_VALUE", "No raw value"),

	RAW_VALUE_SENSOR(1, "RAW_VALUE_SENSOR", "Raw value sensor"),

	RAW_VALUE_WIRE(2, "RAW_VALUE_WIRE", "Raw value wire");

	public static final int NO_RAW_VALUE_VALUE = 0;

	public static final int RAW_VALUE_SENSOR_VALUE = 1;

	public static final int RAW_VALUE_WIRE_VALUE = 2;

	/**
	 * The array order must follow the values so that VALUES.get(i).getValue() equals i. This holds
	 * here for i from 0 to 2.
	 */
	private static final ThermoADCRawType[] VALUES_ARRAY = new ThermoADCRawType[] { NO_RAW_VALUE, RAW_VALUE_SENSOR, RAW_VALUE_WIRE, };

	public static final List<ThermoADCRawType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * get("Raw value wire") returns RAW_VALUE_WIRE, while get("RAW_VALUE_WIRE") returns null,
	 * because this lookup compares literals, not names.
	 */
	public static ThermoADCRawType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ThermoADCRawType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ThermoADCRawType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ThermoADCRawType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * For example, get(2) returns RAW_VALUE_WIRE; 3 or any negative int returns null.
	 */
	public static ThermoADCRawType get(int value) {
		switch (value) {
		case NO_RAW_VALUE_VALUE:
			return NO_RAW_VALUE;
		case RAW_VALUE_SENSOR_VALUE:
			return RAW_VALUE_SENSOR;
		case RAW_VALUE_WIRE_VALUE:
			return RAW_VALUE_WIRE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ThermoADCRawType(int value, String name, String literal) {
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
