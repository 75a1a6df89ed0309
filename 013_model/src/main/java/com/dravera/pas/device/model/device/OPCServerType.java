/*
 * Lists the OPC server kinds as EMF enumerators, each with a number, a name and a display literal.
 * Lookup by string compares the literal that toString returns, and lookup by number compares the
 * stored value. So get(1) and get("DA") both give DA, and an unknown input gives null instead of
 * throwing.
 */
package com.dravera.pas.device.model.device;

import org.eclipse.emf.common.util.Enumerator;

/** The OPC server a device runs; the value is what ISSPDevice.getOpcServerType reports (2 = OPC UA). */
public enum OPCServerType implements Enumerator {
	NONE(0, "NONE", "None"),
	DA(1, "DA", "DA"),
	UA(2, "UA", "UA");

	public static OPCServerType get(String literal) {
		for (OPCServerType result : values()) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static OPCServerType get(int value) {
		for (OPCServerType result : values()) {
			if (result.value == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private OPCServerType(int value, String name, String literal) {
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
