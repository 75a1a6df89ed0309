/*
 * Splits a stored compatibility value into a functional-safety part and a standard part. The
 * parsed pair is read through the two getters to choose which compatibility value to apply.
 */
package com.dravera.pas.pmulti.logic.crc;

/**
 * Reads the values for a standard CRC (st) and a functional safety CRC (fs) and
 * stores them.
 * 
 */
public class CRCPropertyPair
{
    private final String fsCRC;

    private final String stCRC;

    /**
     * Private, so instances come only from parseCRCPair, whose values are never null.
     */
    private CRCPropertyPair(String fsCRC, String stCRC)
    {
        this.fsCRC = fsCRC;
        this.stCRC = stCRC;
    }

    public String getFsCRC()
    {
        return this.fsCRC;
    }

    public String getStCRC()
    {
        return this.stCRC;
    }

    public static CRCPropertyPair parseCRCPair(String compatCrcValue)
    {
        String compatFsCrc = "";
        String compatStCrc = "";
        // Tokens are separated by '-' and each must be "type:value". For example, "fs:ABC-st:DEF"
        // gives fs "ABC" and st "DEF". A later duplicate type overwrites an earlier one, malformed
        // tokens are skipped, and a missing type stays an empty string.
        for (String token : compatCrcValue.split("-"))
        {
            String[] crcTokens = token.split(":");
            if (crcTokens.length != 2)
            {
                continue;
            }

            String type = crcTokens[0];
            String compatCrc = crcTokens[1];

            if ("fs".equals(type))
            {
                compatFsCrc = compatCrc;
            }
            if ("st".equals(type))
            {
                compatStCrc = compatCrc;
            }
        }
        return new CRCPropertyPair(compatFsCrc, compatStCrc);
    }

}
