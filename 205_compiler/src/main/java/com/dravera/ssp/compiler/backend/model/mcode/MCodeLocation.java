package com.dravera.ssp.compiler.backend.model.mcode;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeLocation;

/**
 * A class containing the location and position of mcode elements within a binary structure.
 */
public class MCodeLocation implements IMCodeLocation
{
	private int _length;
	private int _offset;
	
	/**
	 * Default constructor, sets all values to 0
	 */
	public MCodeLocation()		
	{
		_length = 0;
		_offset = 0;
	}
	
	/**
	 * Constructs a Location with offset and length
	 * @param offset
	 * @param length
	 */
	public MCodeLocation(int offset, int length)
	{
		_length = length;
		_offset = offset;
	}
	
	@Override
	public int getLength() 
	{
		return _length;
	}

	@Override
	public int getOffset() 
	{
		return _offset;
	}
	
	@Override
	public void setLength(int length) 
	{
		_length = length;
	}

	@Override
	public void setOffset(int offset) {
		_offset = offset;
	}

}
