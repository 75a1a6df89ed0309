/*
 * Checks CRCx with the Ethernet polynomial against the standard CRC-32 check value of the ASCII
 * digits 1 to 9, both for an array with a length and for a byte list.
 */
package com.dravera.ssp.xmlmodel.util.crc;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.joda.primitives.list.impl.ArrayByteList;
import org.junit.Test;

public class CRCxTest {

    @Test
    public void ethernetCrcOfCheckStringIsTheStandardCheckValue() {
        byte[] data = "123456789".getBytes(StandardCharsets.US_ASCII);
        assertEquals(0xCBF43926, new CRCx(CRCPolynomHandle.Ethernet).CalculateCrc(data, data.length));
    }

    @Test
    public void lengthPastTheArrayGivesZero() {
        // A length of 3 on a two-byte array is expected to give 0 rather than an exception.
        assertEquals(0, new CRCx(CRCPolynomHandle.Ethernet).CalculateCrc(new byte[] {1, 2}, 3));
    }

    @Test
    public void crcOfByteListCoversItsLastByte() {
        byte[] data = "123456789".getBytes(StandardCharsets.US_ASCII);
        assertEquals(0xCBF43926, new CRCx(CRCPolynomHandle.Ethernet).calculateCrc(new ArrayByteList(data)));
    }
}
