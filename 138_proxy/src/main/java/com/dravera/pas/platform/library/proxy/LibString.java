package com.dravera.pas.platform.library.proxy;

/**
 * A string value held by a library element.
 */
public class LibString implements ILibData
{
	private final String _value;

	LibString(String value)
	{
		_value = value;
	}

	public String getValue()
	{
		return _value;
	}
}
