/*
 * Defines two EMF enumerator constants numbered 0 and 1, whose names and literals are the same
 * text. get(String) compares the literal with case, so get("FAILSAFE") gives FAILSAFE and
 * get("failsafe") gives null. get(int) returns null for any number other than 0 and 1.
 */
package com.dravera.pas.device.model.device;

import org.eclipse.emf.common.util.Enumerator;

/** Whether a resource of a device runs standard or failsafe units. */
public enum ResourceType implements Enumerator {
	STANDARD(0, "STANDARD", "STANDARD"),
	FAILSAFE(1, "FAILSAFE", "FAILSAFE");

	public static ResourceType get(String literal) {
		for (ResourceType result : values()) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ResourceType get(int value) {
		for (ResourceType result : values()) {
			if (result.value == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private ResourceType(int value, String name, String literal) {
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
