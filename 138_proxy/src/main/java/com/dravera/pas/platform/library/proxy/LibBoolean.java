package com.dravera.pas.platform.library.proxy;

/**
 * A boolean value held by a library element.
 */
public class LibBoolean implements ILibData
{
	private final boolean _value;

	LibBoolean(boolean value)
	{
		_value = value;
	}

	public boolean getValue()
	{
		return _value;
	}
}
