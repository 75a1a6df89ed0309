package com.dravera.pas.librarymanagement;

import org.eclipse.emf.common.util.Enumerator;

/**
 * How a variable of a library element attaches to a block: as parameter, connection or
 * hardware input, or as output.
 */
public enum PointType implements Enumerator {
	IN_PARAMETER_POINT(0, "InParameterPoint", "InParameterPoint"),
	IN_CONNECTION_POINT(1, "InConnectionPoint", "InConnectionPoint"),
	IN_HARDWARE_POINT(2, "InHardwarePoint", "InHardwarePoint"),
	OUT_POINT(3, "OutPoint", "OutPoint"),
	OUT_HARDWARE_POINT(4, "OutHardwarePoint", "OutHardwarePoint");

	private final int value;
	private final String name;
	private final String literal;

	private PointType(int value, String name, String literal) {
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
