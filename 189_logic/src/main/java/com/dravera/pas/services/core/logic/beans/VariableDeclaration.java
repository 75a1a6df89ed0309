package com.dravera.pas.services.core.logic.beans;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Class representing the different combination of variable declaration type.
 */
public enum VariableDeclaration implements Enumerator {
	/** Unknown parameter */
		UNKNOWN(-1, "UNKNOWN", "UNKNOWN"),
		/** FS Global variable */
		FS_NOT_PI_GLOBAL_SYMBOLIC(0, "FS_NOT_PI_GLOBAL_SYMBOLIC", "FS_NOT_PI_GLOBAL_SYMBOLIC"),
		/** ST Global variable */
		ST_NOT_PI_GLOBAL_SYMBOLIC(1, "ST_NOT_PI_GLOBAL_SYMBOLIC", "ST_NOT_PI_GLOBAL_SYMBOLIC"),
		/** FS Global Direct variable */
		FS_I_PI_GLOBAL_DIRECT(2, "FS_I_PI_GLOBAL_DIRECT", "FS_I_PI_GLOBAL_DIRECT"),
		/** ST Global Direct variable */
		ST_I_PI_GLOBAL_DIRECT(3, "ST_I_PI_GLOBAL_DIRECT", "ST_I_PI_GLOBAL_DIRECT"),
		/** FS Global Direct variable */
		FS_O_PI_GLOBAL_DIRECT(4, "FS_O_PI_GLOBAL_DIRECT", "FS_O_PI_GLOBAL_DIRECT"),
		/** ST Global Direct variable */
		ST_O_PI_GLOBAL_DIRECT(5, "ST_O_PI_GLOBAL_DIRECT", "ST_O_PI_GLOBAL_DIRECT"),
		/** FS Symbolic variable */
		FS_NOT_PI_SYMBOLIC(6, "FS_NOT_PI_SYMBOLIC", "FS_NOT_PI_SYMBOLIC"),
		/** ST Symbolic variable */
		ST_NOT_PI_SYMBOLIC(7, "ST_NOT_PI_SYMBOLIC", "ST_NOT_PI_SYMBOLIC"),	
		/** FS Direct variable */
		FS_I_PI_DIRECT(8, "FS_I_PI_DIRECT", "FS_I_PI_DIRECT"), 
		/** ST Direct variable */
		ST_I_PI_DIRECT(9, "ST_I_PI_DIRECT", "ST_I_PI_DIRECT"),
		/** FS Direct variable */
		FS_O_PI_DIRECT(10, "FS_O_PI_DIRECT", "FS_O_PI_DIRECT"),
		/** ST Direct variable */
		ST_O_PI_DIRECT(11, "ST_O_PI_DIRECT", "ST_O_PI_DIRECT"),
		/** FS Input variable */
		FS_INPUT(12, "FS_INPUT", "FS_INPUT"),
		/** ST Input variable */
		ST_INPUT(13, "ST_INPUT", "ST_INPUT"),
		/** FS Output variable */
		FS_OUTPUT(14, "FS_OUTPUT", "FS_OUTPUT"),
		/** ST Output variable */
		ST_OUTPUT(15, "ST_OUTPUT", "ST_OUTPUT"),
		/** FS In_out variable */
		FS_IN_OUT(16, "FS_IN_OUT", "FS_IN_OUT"),
		/** ST In_out variable */
		ST_IN_OUT(17, "ST_IN_OUT", "ST_IN_OUT"),
		/** FS External variable */
		FS_EXTERNAL(18, "FS_EXTERNAL", "FS_EXTERNAL"),
		/** ST External variable */
		ST_EXTERNAL(19, "ST_EXTERNAL", "ST_EXTERNAL"),
		/** FS Temp variable */
		FS_TEMP(20, "FS_TEMP", "FS_TEMP"),
		/** ST Temp variable */
		ST_TEMP(21, "ST_TEMP", "ST_TEMP"),
		;

	/**
	 * Lookups search only this array, so a constant added above but left out here is never
	 * returned by get.
	 */
	private static final VariableDeclaration[] SUPPORTED_DECLARATIONS = {
		UNKNOWN, FS_NOT_PI_GLOBAL_SYMBOLIC, ST_NOT_PI_GLOBAL_SYMBOLIC, FS_I_PI_GLOBAL_DIRECT,
		ST_I_PI_GLOBAL_DIRECT, FS_O_PI_GLOBAL_DIRECT, ST_O_PI_GLOBAL_DIRECT, FS_NOT_PI_SYMBOLIC,
		ST_NOT_PI_SYMBOLIC, FS_I_PI_DIRECT, ST_I_PI_DIRECT, FS_O_PI_DIRECT, ST_O_PI_DIRECT,
		FS_INPUT, ST_INPUT, FS_OUTPUT, ST_OUTPUT, FS_IN_OUT, ST_IN_OUT, FS_EXTERNAL, ST_EXTERNAL,
		FS_TEMP, ST_TEMP };
	
	/**
	 * Values run from -1 for UNKNOWN to 21. FS entries take even values and ST entries odd ones,
	 * the reverse of BlockInterfaceType, e.g. FS_TEMP is 20 and ST_TEMP 21.
	 */
	private final int value;
	private final String name;
	private final String literal;

	private VariableDeclaration(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Return the corresponding Enumerable VariableDeclaration for the given int
	 * 
	 * @param value
	 *            the value of the VariableDeclaration to output
	 * @return the corresponding VariableDeclaration
	 */
	public static VariableDeclaration get(int value) {
		// An unmatched value such as 22 returns null, not UNKNOWN; only -1 yields UNKNOWN.
		for (VariableDeclaration type : SUPPORTED_DECLARATIONS) {
			if (type.getValue() == value) {
				return type;
			}
		}
		return null;
	}
	
	/**
	 * Return the corresponding Enumerable VariableDeclaration for the given String
	 * 
	 * @param name
	 *            the name of the VariableDeclaration to output
	 * @return the corresponding VariableDeclaration
	 */
	public static VariableDeclaration get(String name) {
		// Case-insensitive match on the name, so "fs_input" finds FS_INPUT; null or an unknown
		// name returns null.
		for (VariableDeclaration declaration : SUPPORTED_DECLARATIONS) {
			if (declaration.getName().equalsIgnoreCase(name)) {
				return declaration;
			}

		}
		return null;
	}	

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.emf.common.util.Enumerator#getLiteral()
	 */
	@Override
	public String getLiteral() {
		return literal;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.emf.common.util.Enumerator#getName()
	 */
	@Override
	public String getName() {
		return name;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.emf.common.util.Enumerator#getValue()
	 */
	@Override
	public int getValue() {
		return value;
	}

	/**
	 * Returns the literal of the Enum
	 * 
	 * @return the String representing the Enum
	 */
	@Override
	public String toString() {
			// Literal and name are identical for every constant, so this output round-trips
			// through get(String) and valueOf.
			return literal;
	}

}
