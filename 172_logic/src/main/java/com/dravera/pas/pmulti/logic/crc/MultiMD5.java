/*
 * Holds a byte array by reference without copying; toString gives its hex form, or null when the
 * array is null.
 */
package com.dravera.pas.pmulti.logic.crc;

import com.dravera.pas.platform.core.utils.MD5Calculator;

public class MultiMD5 
{
	private byte[] _data;
	
	public MultiMD5(byte[] data)
	{
		_data = data;
	}
	
	public byte[] getBytes()
	{
		return _data;
	}
	
	@Override
	public String toString()
	{
		if(_data == null)
		{
			return null;
		}
		return MD5Calculator.toHexString(_data);
	}
}
