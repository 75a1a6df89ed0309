package com.dravera.pas.librarymanagement;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The category a library element is filed under. The literal is the text stored as the
 * element location, so {@link #get(String)} maps a location text back to its category.
 * USER_DEFINED has the value 6, the value of the user defined palette group.
 */
public enum ElementLocationType implements Enumerator {
	UNDEFINED(0, "Undefined", "Undefined"),
	HARDWARE_RELATED_BLOCKS(1, "HardwareRelatedBlocks", "Hardware related blocks"),
	GENERAL_FS_BLOCKS(2, "GeneralFsBlocks", "General FS blocks"),
	GENERAL_ST_BLOCKS(3, "GeneralStBlocks", "General ST blocks"),
	PRESS_BLOCKS(4, "PressBlocks", "Press blocks"),
	BURNER_MANAGEMENT_BLOCKS(5, "BurnerManagementBlocks", "Burner management blocks"),
	USER_DEFINED(6, "UserDefined", "User defined blocks"),
	PILZ_DERIVED_DATA_TYPES(7, "PilzDerivedDataTypes", "Derived data types");

	/**
	 * @return the literal with the given literal text, or null
	 */
	public static ElementLocationType get(String literal) {
		for (ElementLocationType result : values()) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private ElementLocationType(int value, String name, String literal) {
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
