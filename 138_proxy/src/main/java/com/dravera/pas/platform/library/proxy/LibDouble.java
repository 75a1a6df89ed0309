package com.dravera.pas.platform.library.proxy;

import java.math.BigDecimal;

/**
 * A floating-point value held by a library element, exactly as the library writes it.
 */
public class LibDouble implements ILibData
{
	private final BigDecimal _value;

	LibDouble(BigDecimal value)
	{
		_value = value;
	}

	public BigDecimal getValue()
	{
		return _value;
	}
}
