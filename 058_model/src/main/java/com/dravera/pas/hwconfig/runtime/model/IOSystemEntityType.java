package com.dravera.pas.hwconfig.runtime.model;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The kind of an IO system entity: simulated IO of the standard or failsafe side, module IO of
 * either side, or module IO of both. The first literal, ST_SIMUIO, is the default.
 */
public enum IOSystemEntityType implements Enumerator {
	ST_SIMUIO(0, "ST_SIMUIO", "ST_SIMUIO"),
	FS_SIMUIO(1, "FS_SIMUIO", "FS_SIMUIO"),
	ST_MODIO(2, "ST_MODIO", "ST_MODIO"),
	FS_MODIO(3, "FS_MODIO", "FS_MODIO"),
	MODIO(4, "MODIO", "MODIO");

	/**
	 * Returns the literal with the given literal text, or null if there is none.
	 */
	public static IOSystemEntityType get(String literal) {
		for (IOSystemEntityType result : values()) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private IOSystemEntityType(int value, String name, String literal) {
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

	/**
	 * Returns the literal text; this is what a saved model holds.
	 */
	@Override
	public String toString() {
		return literal;
	}

} // IOSystemEntityType
