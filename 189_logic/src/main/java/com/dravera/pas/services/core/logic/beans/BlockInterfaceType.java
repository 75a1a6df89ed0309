package com.dravera.pas.services.core.logic.beans;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Class representing the different combination of BlockInterface type.
 */
public enum BlockInterfaceType implements Enumerator {
	/** Unknown parameter */
		UNKNOWN(-1, "UNKNOWN", "UNKNOWN"),
		/** ST Parameter point */
		ST_PARAMETER_POINT_NAME(0, "ST_PARAMETER_POINT_NAME", "ST_PARAMETER_POINT_NAME"),
		/** FS Parameter point */
		FS_PARAMETER_POINT_NAME(1, "FS_PARAMETER_POINT_NAME", "FS_PARAMETER_POINT_NAME"),
		/** ST Input Connection point */
		ST_I_CONNECTION_POINT_NAME(2, "ST_I_CONNECTION_POINT_NAME", "ST_I_CONNECTION_POINT_NAME"),
		/** FS Input Connection point */
		FS_I_CONNECTION_POINT_NAME(3, "FS_I_CONNECTION_POINT_NAME", "FS_I_CONNECTION_POINT_NAME"),
		/** ST Output Connection point */
		ST_O_CONNECTION_POINT_NAME(4, "ST_O_CONNECTION_POINT_NAME", "ST_O_CONNECTION_POINT_NAME"),
		/** FS Output Connection point */
		FS_O_CONNECTION_POINT_NAME(5, "FS_O_CONNECTION_POINT_NAME", "FS_O_CONNECTION_POINT_NAME"),
		/** ST Input Process Data point */
		ST_I_PI_POINT_NAME(6, "ST_I_PI_POINT_NAME", "ST_I_PI_POINT_NAME"),
		/** FS Input Process Data point */
		FS_I_PI_POINT_NAME(7, "FS_I_PI_POINT_NAME", "FS_I_PI_POINT_NAME"),
		/** ST Output Process Data point */
		ST_O_PI_POINT_NAME(8, "ST_O_PI_POINT_NAME", "ST_O_PI_POINT_NAME"),
		/** FS Output Process Data point */
		FS_O_PI_POINT_NAME(9, "FS_O_PI_POINT_NAME", "FS_O_PI_POINT_NAME"),
		;

	/**
	 * The get methods search only this array, so a constant added above but not listed here can
	 * never be returned by a lookup.
	 */
	private static final BlockInterfaceType[] SUPPORTED_TYPES = {UNKNOWN, ST_PARAMETER_POINT_NAME, FS_PARAMETER_POINT_NAME, ST_I_CONNECTION_POINT_NAME,
			FS_I_CONNECTION_POINT_NAME, ST_O_CONNECTION_POINT_NAME, FS_O_CONNECTION_POINT_NAME, ST_I_PI_POINT_NAME, FS_I_PI_POINT_NAME,
			ST_O_PI_POINT_NAME, FS_O_PI_POINT_NAME};

	/**
	 * Values run from -1 for UNKNOWN up to 9. ST entries take even values and FS entries odd ones,
	 * e.g. ST_O_PI_POINT_NAME is 8.
	 */
	private final int value;
	private final String name;
	private final String literal;

	private BlockInterfaceType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Return the corresponding Enumerable BlockInterfaceType for the given int
	 * 
	 * @param value
	 *            the value of the BlockInterfaceType to output
	 * @return the corresponding BlockInterfaceType
	 */
	public static BlockInterfaceType get(int value) {
		// Linear search. -1 maps to UNKNOWN, but a value with no entry, such as 10, returns null
		// rather than UNKNOWN.
		for (BlockInterfaceType type : SUPPORTED_TYPES) {
			if (type.getValue() == value) {
				return type;
			}
		}
		return null;
	}

	/**
	 * Return the corresponding Enumerable BlockInterfaceType for the given String
	 * 
	 * @param name
	 *            the name of the BlockInterfaceType to output
	 * @return the corresponding BlockInterfaceType
	 */
	public static BlockInterfaceType get(String name) {
		// Matches the name ignoring case, so "st_i_pi_point_name" finds ST_I_PI_POINT_NAME; a null
		// or unmatched name returns null.
		for (BlockInterfaceType declaration : SUPPORTED_TYPES) {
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
		// Literal equals name for every constant here, so toString output can be passed back to
		// get(String) or valueOf.
		return literal;
	}

}
