package com.dravera.ssp.xmlmodel.util.crc;

import org.joda.primitives.list.impl.ArrayByteList;
import org.joda.primitives.listiterator.ByteListIterator;

/**
 * Table-driven CRC over a byte range. Width, start value, reflection flags, final XOR and the
 * lookup table all come from m_crctable.
 */
public class CRCx
{
	CRCTable m_crctable=null;

	public	CRCx()
	{
		m_crctable	=	new	CRCTable();
	}

	public	CRCx(CRCPolynomHandle handle_p)
	{
		/*
			we initialize the table from the handle
		*/
		try {
			// If building the table throws, the trace is printed and construction fails.
			m_crctable	=	new CRCTable(handle_p);
		} catch (Exception e) {
			e.printStackTrace();
			throw new IllegalArgumentException("CRC table could not be built from the handle", e);
		}
	}

	/**
		 * Calculates crc from given array of bytes
		 *
		 * @param au8buffer_p
		 * @param u32bufferlength_p
		 * @return calculated crc value
		 */
		public int CalculateCrc(byte[] au8buffer_p, int u32bufferlength_p) {
	//Check if parameters are valid, if not return 0
	if (au8buffer_p == null || u32bufferlength_p == 0 || au8buffer_p.length < u32bufferlength_p) {
	
	return 0;
	}
	ArrayByteList m_ByteBufferList = new ArrayByteList(au8buffer_p);
	// The length is passed as the exclusive stop index, so bytes 0 to length-1 are processed. A
	// null array, a zero length or a length past the array end returns 0 above.
	return calculateCrc(0, u32bufferlength_p, m_ByteBufferList);
}

	
	/**
	 * Calculates crc from given buffer
	 *
	 * @param m_ByteBufferList
	 * @return calculated crc value
	 */
	public int calculateCrc(ArrayByteList m_ByteBufferList) {
	
	//Check if parameters are valid, if not return 0
	if (m_ByteBufferList == null || m_ByteBufferList.size() == 0) {
	
	return 0;
	}
	return calculateCrc(0, m_ByteBufferList.size(), m_ByteBufferList);
	}

	/**
	 * Calculates crc from given buffer
	 *
	 * @param startindex_p
	 * @param stoppindex_p
	 * @param m_ByteBufferList
	 * @return calculated crc value
	 */

	public int calculateCrc(int startindex_p, int stoppindex_p, ArrayByteList m_ByteBufferList) {

	// Only the upper bound is checked. Stop equal to size is allowed because stop is exclusive.
	if (stoppindex_p > m_ByteBufferList.size()) {

	return 0;

	}
	// This is the byte count: with start 2 and stop 6 the loop reads indices 2, 3, 4 and 5.
	int u32DataLength_p = stoppindex_p - startindex_p;
        ByteListIterator it_l = m_ByteBufferList.listIterator(startindex_p);
        int u32CrcValue_l = 0;

        byte u8Dummy_l = 0;

        int tableindex = 0;
        int tablevalue = 0;
       /*
        * Get a start value
        */


       u32CrcValue_l = m_crctable.getU32StartValue();
       if (m_crctable.getM_u8CrcRefIn() == 1) {

           /*
            * Reflect the start value
            */

           u32CrcValue_l = m_crctable.UT_CRC_u32ReflectCrc32Value(u32CrcValue_l, m_crctable.getU32PolynomLength());

       }
       /*
        * Table driven crc calculation for refin = FALSE
        */
       if (m_crctable.getM_u8CrcRefIn() == 0x00) {
           while (u32DataLength_p-- != 0) {
               // Takes the top byte of the register. For a width of 16 the shift is 8, giving bits
               // 8 to 15.
               u8Dummy_l = (byte) (0xFF & (u32CrcValue_l >> (m_crctable.getU32PolynomLength() - 8)));
               tableindex = 0xFF & (u8Dummy_l ^ it_l.nextByte());
               tablevalue = m_crctable.getM_au32Table()[tableindex];

               u32CrcValue_l = (u32CrcValue_l << 8) ^ tablevalue;
           }
       }

       else {
           /*
            * Reflected table driven crc calculation
            */
           while (u32DataLength_p-- != 0) {
               u8Dummy_l = (byte) (u32CrcValue_l & 0xFF);

               tableindex = 0xFF & (u8Dummy_l ^ it_l.nextByte());
               tablevalue = m_crctable.getM_au32Table()[tableindex];
               // & binds tighter than ^, so the mask clears the sign bits brought in by >> before
               // the table value is applied.
               u32CrcValue_l = (u32CrcValue_l >> 8) & 0x00FFFFFF ^ tablevalue;
           }
       }
       // The reflected loop already leaves a reflected register, so output is reflected only when
       // refin and refout differ.
       if ((m_crctable.getM_u8CrcRefIn() ^ m_crctable.getM_u8CrcRefOut()) != 0) {
           u32CrcValue_l = m_crctable.UT_CRC_u32ReflectCrc32Value(u32CrcValue_l, m_crctable.getU32PolynomLength());
       }

       /*
        * XOR value
        */
       u32CrcValue_l ^= m_crctable.getM_u32CrcXored();

       u32CrcValue_l &= 0xFFFFFFFF;
       if (m_crctable.getU32PolynomLength() < 32) {
           u32CrcValue_l &= (1 << m_crctable.getU32PolynomLength()) - 1;
       }

	    return u32CrcValue_l;

	}
}
