/*
 * Catalogue of elementary types, each with a name, value range, byte size, default, signedness,
 * support flag and index; OffsetCalculator looks types up by constant name to get the size and to
 * reject unsupported ones. Each range and default is stored both as double and as long, and
 * whichever constructor builds a constant converts its values to the other form.
 */
package com.dravera.ssp.xmlmodel.safetyloop.mapping.model;

public enum DataType
{
	/**
	 * Constants with integer or long arguments resolve to the long constructor, because long is
	 * the more specific match than double; the index always equals the declaration position, 0 for
	 * SINT up to 20 for TIME_OF_DAY.
	 */
	SINT("SINT", Byte.MIN_VALUE, Byte.MAX_VALUE, 1, 0, true, true, 0),
	INT("INT", Short.MIN_VALUE, Short.MAX_VALUE, 2, 0, true, true, 1),
	DINT("DINT", Integer.MIN_VALUE, Integer.MAX_VALUE, 4, 0, true, true, 2),
	/**
	 * A 0, 0 range, as on LINT, ULINT, LWORD and the date and time types, leaves all four limits
	 * at zero.
	 */
	LINT("LINT", 0, 0, 8, 0, true, true, 3),
	USINT("USINT", 0, 0x000000FF, 1, 0, false, true, 4), // 0000000000000000
															// 000000FF
	UINT("UINT", 0, 0x0000FFFF, 2, 0, false, true, 5), // 0000000000000000
														// 0000FFFF
	UDINT("UDINT", 0, 0x00000000FFFFFFFFL, 4, 0, false, true, 6), // 0000000000000000
																	// FFFFFFFF
	ULINT("ULINT", 0, 0, 8, 0, false, true, 7),
	/**
	 * A 0.0 default selects the double constructor. The long limits are casts: -Float.MAX_VALUE
	 * saturates to Long.MIN_VALUE, and Float.MAX_VALUE to Long.MAX_VALUE.
	 */
	REAL("REAL", -Float.MAX_VALUE, Float.MAX_VALUE, 4, 0.0, true, true, 8),
	/**
	 * As with REAL, the long limits saturate, here to Long.MIN_VALUE and Long.MAX_VALUE.
	 */
	LREAL("LREAL", -Double.MAX_VALUE, Double.MAX_VALUE, 8, 0.0, true, true, 9),
	BOOL("BOOL", 0, 1, 1, 0, false, true, 10),
	BYTE("BYTE", 0, 0x000000FF, 1, 0, false, true, 11), // 00000000 000000FF
	WORD("WORD", 0, 0x0000FFFF, 2, 0, false, true, 12), // 00000000 0000FFFF
	DWORD("DWORD", 0, 0x00000000FFFFFFFFL, 4, 0, false, true, 13), // 00000000 FFFFFFFF
	LWORD("LWORD", 0, 0, 8, 0, false, true, 14),
	/**
	 * STRING and WSTRING are the only constants marked unsupported, so OffsetCalculator.layout
	 * rejects them.
	 */
	STRING("STRING", 0, 0, 1, 0, false, false, 15),
	WSTRING("WSTRING", 0, 0, 2, 0, false, false, 16),
	DATE("DATE", 0, 0, 8, 0, false, true, 17),
	TIME("TIME", 0, 0, 8, 0, false, true, 18),
	DATE_AND_TIME("DATE_AND_TIME", 0, 0, 8, 0, false, true, 19),
	TIME_OF_DAY("TIME_OF_DAY", 0, 0, 8, 0, false, true, 20);

	private final String	typeName;

	private final boolean	supported;

	/**
	 * size and signed are not final and have setters, so a change through them alters the single
	 * shared constant for the whole program.
	 */
	private int				size;

	private boolean			signed;

	private final double	minDouble, maxDouble, defaultDouble;

	private final long		minLong, maxLong, defaultLong;

	private int				index;

	private DataType(String typeName, double minValue, double maxValue, int size, double defaultValue, boolean signed, boolean supported, int index)
	{
		this.typeName = typeName;
		minDouble = minValue;
		maxDouble = maxValue;
		defaultDouble = defaultValue;
		this.size = size;
		minLong = (long) minDouble;
		maxLong = (long) maxDouble;
		defaultLong = (long) defaultDouble;
		this.supported = supported;
		this.signed = signed;
		this.index = index;
	}

	private DataType(String typeName, long minValue, long maxValue, int size, long defaultValue, boolean signed, boolean supported, int index)
	{
		this.typeName = typeName;
		minLong = minValue;
		maxLong = maxValue;
		defaultLong = defaultValue;
		this.size = size;
		minDouble = minLong;
		maxDouble = maxLong;
		defaultDouble = defaultLong;
		this.supported = supported;
		this.signed = signed;
		this.index = index;
	}

	public int getSize()
	{
		return size;
	}

	public void setSize(int size)
	{
		this.size = size;
	}

	public boolean isSigned()
	{
		return signed;
	}

	public void setSigned(boolean signed)
	{
		this.signed = signed;
	}

	public long getMinLong()
	{
		return minLong;
	}

	public long getMaxLong()
	{
		return maxLong;
	}

	public long getDefaultLong()
	{
		return defaultLong;
	}

	public double getMinDouble()
	{
		return minDouble;
	}

	public double getMaxDouble()
	{
		return maxDouble;
	}

	public double getDefaultDouble()
	{
		return defaultDouble;
	}

	public String getTypeName()
	{
		return typeName;
	}

	public boolean isSupported()
	{
		return supported;
	}

	public int getIndex()
	{
		return index;
	}

}
