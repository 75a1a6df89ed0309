package com.dravera.pas.hwconfig.config;

/**
 * The build variants of a safety controller's hardware: the module configurations are looked up
 * per variant, and the M12 variants share the configurations of their base variant.
 */
public enum VariantType {
	DEFAULT_VARIANT(0, "default"),

	RAIL_VARIANT(1, "rail"),

	RUGGED_VARIANT(2, "rugged"),

	M12_RAIL_VARIANT(3, "m12rail"),

	M12_RUGGED_VARIANT(4, "m12rugged");

	private final int value;

	private final String literal;

	private VariantType(int value, String literal) {
		this.value = value;
		this.literal = literal;
	}

	/**
	 * The variant with the given literal (as a device stores it), or null.
	 */
	public static VariantType get(String literal) {
		for (VariantType type : values()) {
			if (type.literal.equals(literal)) {
				return type;
			}
		}
		return null;
	}

	public int getValue() {
		return value;
	}

	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		return literal;
	}
}
