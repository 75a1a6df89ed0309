package com.dravera.ssp.xmlmodel.util.crc;

/**
 * The lookup table and parameters CRCx runs on. For a reflected polynomial (refin 1) the table is
 * built for the bit-reversed polynomial and LSB-first processing, otherwise for MSB-first
 * processing of a register of u32PolynomLength bits.
 */
public class CRCTable
{
	private int u32PolynomLength;
	private int u32StartValue;
	private int m_u8CrcRefIn;
	private int m_u8CrcRefOut;
	private int m_u32CrcXored;
	private int[] m_au32Table = new int[256];

	/** A table for the Ethernet CRC-32. */
	public CRCTable()
	{
		this(CRCPolynomHandle.Ethernet);
	}

	public CRCTable(CRCPolynomHandle handle_p)
	{
		u32PolynomLength = handle_p.getU32PolynomLength();
		u32StartValue = handle_p.getU32StartValue();
		m_u8CrcRefIn = handle_p.getU8CrcRefIn();
		m_u8CrcRefOut = handle_p.getU8CrcRefOut();
		m_u32CrcXored = handle_p.getU32CrcXored();
		buildTable(handle_p.getU32Polynom());
	}

	private void buildTable(int polynom)
	{
		int topBit = 1 << (u32PolynomLength - 1);
		int mask = (u32PolynomLength == 32) ? 0xFFFFFFFF : ((1 << u32PolynomLength) - 1);
		if (m_u8CrcRefIn == 1) {
			int reflected = UT_CRC_u32ReflectCrc32Value(polynom, u32PolynomLength);
			for (int i = 0; i < 256; i++) {
				int crc = i;
				for (int bit = 0; bit < 8; bit++) {
					crc = ((crc & 1) != 0) ? ((crc >>> 1) ^ reflected) : (crc >>> 1);
				}
				m_au32Table[i] = crc & mask;
			}
		} else {
			for (int i = 0; i < 256; i++) {
				int crc = i << (u32PolynomLength - 8);
				for (int bit = 0; bit < 8; bit++) {
					crc = ((crc & topBit) != 0) ? ((crc << 1) ^ polynom) : (crc << 1);
				}
				m_au32Table[i] = crc & mask;
			}
		}
	}

	/**
	 * Reverses the lowest width_p bits of value_p; the bits above are dropped.
	 */
	public int UT_CRC_u32ReflectCrc32Value(int value_p, int width_p)
	{
		int result = 0;
		for (int i = 0; i < width_p; i++) {
			if ((value_p & (1 << i)) != 0) {
				result |= 1 << (width_p - 1 - i);
			}
		}
		return result;
	}

	public int getU32PolynomLength()
	{
		return u32PolynomLength;
	}

	public int getU32StartValue()
	{
		return u32StartValue;
	}

	public int getM_u8CrcRefIn()
	{
		return m_u8CrcRefIn;
	}

	public int getM_u8CrcRefOut()
	{
		return m_u8CrcRefOut;
	}

	public int getM_u32CrcXored()
	{
		return m_u32CrcXored;
	}

	public int[] getM_au32Table()
	{
		return m_au32Table;
	}
}
