/*
 * Enumerates the directions of a raw connection as an EMF Enumerator. Each constant carries an int
 * value, a name and a literal. Lookups by literal, by name or by value return null when nothing
 * matches, and VALUES is a read-only list in declaration order.
 */
package com.dravera.pas.modbus.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The directions a raw (UDP or TCP) connection carries data in: it sends, receives, or both.
 * TRANSMISSION is the default of a new connection.
 */
public enum RawCommunicationTypes implements Enumerator {
	/**
	 * Values 0 to 2 must equal the *_VALUE constants, which get(int) switches on; here the name
	 * and literal of each constant are the same text.
	 */
	TRANSMISSION(0, "Transmission", "Transmission"),
	RECEPTION(1, "Reception", "Reception"),
	TRANSMISSION_RECEPTION(2, "TransmissionReception", "TransmissionReception");

	/**
	 * Kept as compile-time constants so they can serve as case labels in get(int).
	 */
	public static final int TRANSMISSION_VALUE = 0;
	public static final int RECEPTION_VALUE = 1;
	public static final int TRANSMISSION_RECEPTION_VALUE = 2;

	private static final RawCommunicationTypes[] VALUES_ARRAY = new RawCommunicationTypes[] { TRANSMISSION, RECEPTION,
			TRANSMISSION_RECEPTION, };

	public static final List<RawCommunicationTypes> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches on toString, which returns the literal; "TransmissionReception" gives
	 * TRANSMISSION_RECEPTION, and an unknown or null literal gives null.
	 */
	public static RawCommunicationTypes get(String literal) {
		for (RawCommunicationTypes result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * getName is this enum's name field, not Enum.name(), so "RECEPTION" gives null while
	 * "Reception" gives RECEPTION.
	 */
	public static RawCommunicationTypes getByName(String name) {
		for (RawCommunicationTypes result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any value outside 0 to 2, such as 3 or -1, returns null.
	 */
	public static RawCommunicationTypes get(int value) {
		switch (value) {
		case TRANSMISSION_VALUE:
			return TRANSMISSION;
		case RECEPTION_VALUE:
			return RECEPTION;
		case TRANSMISSION_RECEPTION_VALUE:
			return TRANSMISSION_RECEPTION;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private RawCommunicationTypes(int value, String name, String literal) {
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
		// Returns the literal instead of the constant name, so TRANSMISSION_RECEPTION prints as
		// "TransmissionReception".
		return literal;
	}
}
