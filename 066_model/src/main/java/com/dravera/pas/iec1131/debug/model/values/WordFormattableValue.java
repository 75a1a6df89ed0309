/*
 * Renders a 16-bit WORD, which the HAL adapter delivers as a sequence of Boolean bits, in binary,
 * decimal, hexadecimal or octal. getPlainBINValue joins the bits into a digit string, and every
 * getter starts from that string. Decimal, octal and hex parse it with Integer.parseInt in base 2
 * before converting.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.WordValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.util.CommonFormatterUtils;

import java.util.Arrays;

public class WordFormattableValue extends ANumericFormatableValue
{
    /**
     * Digit counts for 16 bits: 4 hex digits, 16 binary digits, and 6 octal digits, since five
     * octal digits cover only 15 bits.
     */
    private static final int HEX_DIGITS = 4;
    private static final int BIN_DIGITS = 16;
    private static final int OCT_DIGITS = 6;

    private static final FormatTypes[] ALLOWED_FORMATS = new FormatTypes[] {FormatTypes.BIN, FormatTypes.DEC, FormatTypes.HEX, FormatTypes.OCT};


    public WordFormattableValue(final WordValue value)
    {
        super(value, Arrays.asList(ALLOWED_FORMATS), ANumericFormatableValue.getPreferredFormatAnyBit(ALLOWED_FORMATS), VarTypes.WORD);
    }


    private String getPlainBINValue()
    {
        if (((WordValue) _halValue).getValue() != null)
        {
            String binString = "";
            // The first Boolean becomes the leftmost digit, so [true, false, true] forms 101,
            // which later parses to 5.
            for (Boolean bit : ((WordValue) _halValue).getValue())
            {
                binString += bit ? "1" : "0";
            }

            /* ggf. Bits auffuellen */
            return CommonFormatterUtils.getZeroString(HEX_DIGITS - binString.length()) + binString.toUpperCase();
        }
        else
        {
            // Marker returned when the adapter holds no bit sequence.
            return "?";
        }
    }


    @Override
    protected String getBINValue()
    {
        return CommonFormatterUtils.getAnyBitBinString(this.getPlainBINValue(), BIN_DIGITS);
    }


    @Override
    protected String getDECValue()
    {
        // For example, 16 ones parse to 65535, which CommonFormatterUtils.getDecString turns into
        // decimal text.
        return CommonFormatterUtils.getDecString(Integer.parseInt(getPlainBINValue(), 2));
    }


    @Override
    protected String getOCTValue()
    {
        // 16 ones parse to 65535, which gives 177777.
        String octString = Integer.toOctalString(Integer.parseInt(getPlainBINValue(), 2));
        /* Korrektheitstest */
        return CommonFormatterUtils.getAnyBitOctString(octString, OCT_DIGITS);
    }


    @Override
    protected String getHEXValue()
    {
        // 16 ones parse to 65535, which gives ffff in lower case.
        String hexString = Integer.toHexString(Integer.parseInt(getPlainBINValue(), 2));
        /* Korrektheitstest */
        return CommonFormatterUtils.getAnyBitHexString(hexString, HEX_DIGITS);
    }
}
