/*
 * Lists the selectable transmission rates as an EMF Enumerator with a value, name and display
 * literal per constant, and resolves each of those three back to a constant, or null on no match.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum TransmissionType implements Enumerator {
	/**
	 * Values are not contiguous: 1 and 2 are unused, so from CENT_KHZ on getValue() differs from
	 * ordinal(); CENT_KHZ has ordinal 1 but value 3.
	 */
	SIXTY_KHZ(0, "SIXTY_KHZ", "62.5 kHz"),

	CENT_KHZ(3, "CENT_KHZ", "100 kHz"),

	CENTPLUS_KHZ(4, "CENTPLUS_KHZ", "125 kHz"),

	TWOCENT_KHZ(5, "TWOCENT_KHZ", "250 kHz"),

	FIVECENT_KHZ(6, "FIVECENT_KHZ", "500 kHz"),

	ONE_MHZ(7, "ONE_MHZ", "1 MHz"),

	ONE_HALF_MHZ(8, "ONE_HALF_MHZ", "1.5 MHz");

	public static final int SIXTY_KHZ_VALUE = 0;

	public static final int CENT_KHZ_VALUE = 3;

	public static final int CENTPLUS_KHZ_VALUE = 4;

	public static final int TWOCENT_KHZ_VALUE = 5;

	public static final int FIVECENT_KHZ_VALUE = 6;

	public static final int ONE_MHZ_VALUE = 7;

	public static final int ONE_HALF_MHZ_VALUE = 8;

	/**
	 * Kept in declaration order, so a VALUES index is the ordinal, not the value: VALUES.get(3) is
	 * TWOCENT_KHZ with value 5.
	 */
	private static final TransmissionType[] VALUES_ARRAY = new TransmissionType[] { SIXTY_KHZ, CENT_KHZ, CENTPLUS_KHZ, TWOCENT_KHZ, FIVECENT_KHZ, ONE_MHZ, ONE_HALF_MHZ, };

	public static final List<TransmissionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Exact match on the display literal; for example, "1.5 MHz" returns ONE_HALF_MHZ.
	 */
	public static TransmissionType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TransmissionType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static TransmissionType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TransmissionType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Only 0 and 3..8 resolve; get(1), get(2) and any other int return null, so callers cannot
	 * assume a dense range.
	 */
	public static TransmissionType get(int value) {
		switch (value) {
		case SIXTY_KHZ_VALUE:
			return SIXTY_KHZ;
		case CENT_KHZ_VALUE:
			return CENT_KHZ;
		case CENTPLUS_KHZ_VALUE:
			return CENTPLUS_KHZ;
		case TWOCENT_KHZ_VALUE:
			return TWOCENT_KHZ;
		case FIVECENT_KHZ_VALUE:
			return FIVECENT_KHZ;
		case ONE_MHZ_VALUE:
			return ONE_MHZ;
		case ONE_HALF_MHZ_VALUE:
			return ONE_HALF_MHZ;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TransmissionType(int value, String name, String literal) {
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
