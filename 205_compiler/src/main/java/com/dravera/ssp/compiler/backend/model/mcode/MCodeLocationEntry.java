/*
 * Holds a parameter number with a length and an offset. All three are set once in the constructor
 * and cannot be changed afterwards.
 */
package com.dravera.ssp.compiler.backend.model.mcode;

public class MCodeLocationEntry 
{
	private int _length;
	private int _offset;
	private int _parameterNumber;
	
	/**
	 * @param parameterNumber
	 * @param length
	 * @param offset
	 */
	public MCodeLocationEntry(int parameterNumber, int length, int offset)
	{
		// The arguments come in the order parameter number, length, offset. This differs from
		// MCodeLocation(offset, length), so take care when converting between the two.
		_parameterNumber = parameterNumber;
		_length = length;
		_offset = offset;
	}
	
	/**
	 * @return _parameterNumber
	 */
	public int getGetParameterNumber() 
	{
		return _parameterNumber;
	}

	/**
	 * @return _length
	 */
	public int getLength() 
	{
		return _length;
	}

	/**
	 * @return _offset
	 */
	public int getOffset() 
	{
		return _offset;
	}
}
