/*
 * Renders a 64-bit LWORD, which the HAL adapter delivers as a sequence of Boolean bits, in binary,
 * decimal, hexadecimal or octal. getPlainBINValue joins the bits into a digit string. The decimal,
 * octal and hex getters parse that string into a BigInteger before converting it, and each returns
 * ? when the adapter holds no bit sequence. The preferred format comes from
 * getPreferredFormatAnyBit, while the integer types in this package use getPreferredFormatAnyInt.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.LWordValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.util.CommonFormatterUtils;

import java.math.BigInteger;
import java.util.Arrays;

public class LWordFormattableValue extends ANumericFormatableValue
{
    /**
     * Digit counts for 64 bits: 16 hex digits, 64 binary digits, and 22 octal digits, since 21
     * octal digits cover only 63 bits.
     */
    private static final int HEX_DIGITS = 16;
    private static final int BIN_DIGITS = 64;
    private static final int OCT_DIGITS = 22;

    private static final FormatTypes[] ALLOWED_FORMATS = new FormatTypes[] {FormatTypes.BIN, FormatTypes.DEC, FormatTypes.HEX, FormatTypes.OCT};


    public LWordFormattableValue(final LWordValue value)
    {
        super(value, Arrays.asList(ALLOWED_FORMATS), ANumericFormatableValue.getPreferredFormatAnyBit(ALLOWED_FORMATS), VarTypes.LWORD);
    }


    private String getPlainBINValue()
    {
        if (((LWordValue) _halValue).getValue() != null)
        {
            String binString = "";
            // Bits are appended in iteration order, so the first Boolean becomes the leftmost,
            // most significant digit; for example, [true, false, true] yields 101 before the
            // prefix from getZeroString is added.
            for (Boolean bit : ((LWordValue) _halValue).getValue())
            {
                binString += bit ? "1" : "0";
            }

            /* ggf. Bits auffuellen */
            return CommonFormatterUtils.getZeroString(HEX_DIGITS - binString.length()) + binString.toUpperCase();
        }
        else
        {
            // This marker for a missing bit sequence is returned to callers, and getBINValue
            // passes it on to the width helper.
            return "?";
        }
    }


    @Override
    protected String getBINValue()
    {
        return CommonFormatterUtils.getAnyBitBinString(getPlainBINValue(), BIN_DIGITS);
    }


    @Override
    protected String getDECValue()
    {
        // The null check comes before parsing because BigInteger cannot parse the ? marker that
        // getPlainBINValue returns in that case.
        if (((LWordValue) _halValue).getValue() == null)
        {
            return "?";
        }
        /* Aus binaerer Darstellung einen BigInteger erstellen */
        final BigInteger vInt = new BigInteger(getPlainBINValue(), 2);
        // BigInteger treats the bit string as unsigned, so 64 ones give 18446744073709551615,
        // which is too large for a long.
        String decString = vInt.toString();
        return decString;
    }


    @Override
    protected String getOCTValue()
    {
        if (((LWordValue) _halValue).getValue() == null)
        {
            return "?";
        }
        /* Aus binaerer Darstellung einen BigInteger erstellen */
        final BigInteger vInt = new BigInteger(getPlainBINValue(), 2);
        // 64 ones give 1777777777777777777777 in base 8, which is 22 digits.
        String octString = vInt.toString(8);

        return CommonFormatterUtils.getAnyBitOctString(octString, OCT_DIGITS);
    }


    @Override
    protected String getHEXValue()
    {
        if (((LWordValue) _halValue).getValue() == null)
        {
            return "?";
        }
        /* Aus binaerer Darstellung einen BigInteger erstellen */
        final BigInteger vInt = new BigInteger(getPlainBINValue(), 2);
        // toString(16) gives lower-case digits without leading zeros; for example, the bits 1010
        // give a.
        String hexString = vInt.toString(16);

        return CommonFormatterUtils.getAnyBitHexString(hexString, HEX_DIGITS);
    }
}
