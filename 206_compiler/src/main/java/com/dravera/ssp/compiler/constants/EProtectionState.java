package com.dravera.ssp.compiler.constants;

/**
 * Protection of a POU source: none, write protected, read and write protected, or sealed.
 */
public enum EProtectionState {
	UNPROTECTED,
	WRITE_PROTECTED,
	READ_WRITE_PROTECTED,
	SEALED;

	/**
	 * The value the controller's documents give the protection (its place in this order, from 0).
	 */
	public short getBinValue() {
		return (short) ordinal();
	}
}
