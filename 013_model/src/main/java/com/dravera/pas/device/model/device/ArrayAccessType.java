/*
 * Lists three array access variants as EMF enumerators, each with a number, a name and a display
 * literal. get(String) matches the literal that toString returns, so get("0.1") gives V0_1 while
 * get("V0_1") gives null. get(int) matches the number, and either lookup returns null when nothing
 * matches.
 */
package com.dravera.pas.device.model.device;

import org.eclipse.emf.common.util.Enumerator;

/** How the OPC UA server of a device addresses arrays; 0 is index based access. */
public enum ArrayAccessType implements Enumerator {
	NONE(0, "NONE", "None"),
	V0_1(1, "V0_1", "0.1"),
	V0_2(2, "V0_2", "0.2");

	public static ArrayAccessType get(String literal) {
		for (ArrayAccessType result : values()) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ArrayAccessType get(int value) {
		for (ArrayAccessType result : values()) {
			if (result.value == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private ArrayAccessType(int value, String name, String literal) {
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
