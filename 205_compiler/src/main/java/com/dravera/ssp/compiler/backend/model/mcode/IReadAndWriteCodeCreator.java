package com.dravera.ssp.compiler.backend.model.mcode;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * Builds the read or write code for an icode. Integer widths from 8 to 64 bits and the two
 * floating point formats each have their own method, and each returns its code as a binary.
 */
public interface IReadAndWriteCodeCreator<T extends IIcode>
{
	/**
	 * Creates the mcode to read or write a 64-bit value
	 */
	public abstract IMCodeBinary makeCodeFor64Bit(T iCode);

	/**
	 * Creates the mcode to read or write a 32-bit value
	 */
	public abstract IMCodeBinary makeCodeFor32Bit(T iCode);

	/**
	 * Creates the mcode to read or write a 16-bit value
	 */
	public abstract IMCodeBinary makeCodeFor16Bit(T iCode);

	/**
	 * Creates the mcode to read or write a 8-bit value
	 */
	public abstract IMCodeBinary makeCodeFor8Bit(T iCode);

	/**
	 * Creates the mcode to read or write a double value
	 */
	public abstract IMCodeBinary makeCodeForDouble(T iCode);

	/**
	 * Creates the mcode to read or write a float value
	 */
	public abstract IMCodeBinary makeCodeForFloat(T iCode);

}
