/*
 * Renders a signed 8-bit SINT in binary, decimal, hexadecimal or octal. Decimal keeps the sign.
 * The other three formats first mask the byte to its unsigned 0..255 bit pattern and then pass the
 * digits with a fixed width to CommonFormatterUtils.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.SIntValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.util.CommonFormatterUtils;

import java.util.Arrays;

public class SIntFormattableValue extends ANumericFormatableValue
{
    /**
     * Digit counts for 8 bits: 2 hex digits, 3 octal digits since two octal digits cover only 6
     * bits, and 8 binary digits.
     */
    private static final int HEX_DIGITS = 2;
    private static final int OCT_DIGITS = 3;
    private static final int BIN_DIGITS = 8;

    private static final FormatTypes[] ALLOWED_FORMATS = new FormatTypes[] {FormatTypes.BIN, FormatTypes.DEC, FormatTypes.HEX, FormatTypes.OCT};


    public SIntFormattableValue(final SIntValue value)
    {
        super(value,
              Arrays.asList(ALLOWED_FORMATS),
              ANumericFormatableValue.getPreferredFormatAnyInt(ALLOWED_FORMATS),
              VarTypes.SINT);
    }


    @Override
    protected String getBINValue()
    {
        byte b = ((SIntValue) _halValue).getValue();
        // Masking with 0xFF stops sign extension: byte -1 becomes 255 and gives 11111111, instead
        // of the 32 ones that the widened int would give.
        int i = b & 0xFF;
        String binString = Integer.toBinaryString(i);

        /* Korrektheitstest */
        return CommonFormatterUtils.getAnyBitBinString(binString, BIN_DIGITS);
    }


    @Override
    protected String getDECValue()
    {
        int i = ((SIntValue) _halValue).getValue();
        // Decimal uses the signed value, so -1 stays -1.
        return new String(new Integer(i).toString());
    }


    @Override
    protected String getOCTValue()
    {
        byte b = ((SIntValue) _halValue).getValue();
        // Uses the same masking as binary: -1 becomes 255, which gives octal 377.
        int i = b & 0xFF;
        String octString = Integer.toOctalString(i);

        /* Korrektheitstest */
        return CommonFormatterUtils.getAnyBitOctString(octString, OCT_DIGITS);
    }


    @Override
    protected String getHEXValue()
    {
        byte b = ((SIntValue) _halValue).getValue();

        String hexString = byteToHex(b);

        /* Korrektheitstest */
        return CommonFormatterUtils.getAnyBitHexString(hexString, HEX_DIGITS);
    }


    private String byteToHex(final byte b)
    {
        // For example, -16 masks to 240 and gives f0; without the mask, Integer.toHexString would
        // return fffffff0.
        int i = b & 0xFF;
        return Integer.toHexString(i);
    }
}
