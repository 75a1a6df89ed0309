package com.dravera.pas.platform.library.proxy;

import java.math.BigInteger;

/**
 * An integer value of any size held by a library element.
 */
public class LibInteger implements ILibData
{
	private final BigInteger _value;

	LibInteger(BigInteger value)
	{
		_value = value;
	}

	public BigInteger getValue()
	{
		return _value;
	}
}
