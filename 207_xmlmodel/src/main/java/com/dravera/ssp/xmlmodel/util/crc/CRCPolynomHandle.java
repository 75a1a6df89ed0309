package com.dravera.ssp.xmlmodel.util.crc;

/**
 * The CRC parameter sets a CRCTable can be built for: width, polynomial, start value, input and
 * output reflection, and the final XOR value.
 */
public enum CRCPolynomHandle
{
	/** CRC-32 as used by Ethernet: polynomial 0x04C11DB7, start and XOR 0xFFFFFFFF, reflected. */
	Ethernet(32, 0x04C11DB7, 0xFFFFFFFF, 1, 1, 0xFFFFFFFF);

	private final int u32PolynomLength;
	private final int u32Polynom;
	private final int u32StartValue;
	private final int u8CrcRefIn;
	private final int u8CrcRefOut;
	private final int u32CrcXored;

	private CRCPolynomHandle(int polynomLength, int polynom, int startValue, int refIn, int refOut, int xored)
	{
		u32PolynomLength = polynomLength;
		u32Polynom = polynom;
		u32StartValue = startValue;
		u8CrcRefIn = refIn;
		u8CrcRefOut = refOut;
		u32CrcXored = xored;
	}

	public int getU32PolynomLength()
	{
		return u32PolynomLength;
	}

	public int getU32Polynom()
	{
		return u32Polynom;
	}

	public int getU32StartValue()
	{
		return u32StartValue;
	}

	public int getU8CrcRefIn()
	{
		return u8CrcRefIn;
	}

	public int getU8CrcRefOut()
	{
		return u8CrcRefOut;
	}

	public int getU32CrcXored()
	{
		return u32CrcXored;
	}
}
