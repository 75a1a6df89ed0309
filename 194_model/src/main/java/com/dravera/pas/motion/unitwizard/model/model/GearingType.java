package com.dravera.pas.motion.unitwizard.model.model;

import org.eclipse.emf.common.util.Enumerator;

/**
 * How a gearing between motor and load is given: as a ratio of revolutions or by the teeth of its
 * gear wheels.
 */
public enum GearingType implements Enumerator {
	RATIO(0, "Ratio"), //$NON-NLS-1$
	TEETH(1, "Teeth"); //$NON-NLS-1$

	private final int value;
	private final String literal;

	private GearingType(int value, String literal) {
		this.value = value;
		this.literal = literal;
	}

	/** @return the gearing type of the given literal, or null */
	public static GearingType get(String literal) {
		for (GearingType type : values()) {
			if (type.literal.equals(literal)) {
				return type;
			}
		}
		return null;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name();
	}

	@Override
	public String getLiteral() {
		return literal;
	}
}
