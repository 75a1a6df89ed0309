/*
 * Renders an unsigned 8-bit USINT, which the HAL value holds as a short, in binary, decimal,
 * hexadecimal or octal. The short is widened to int for the Integer radix methods, and the digits
 * go with a fixed width to CommonFormatterUtils.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.USIntValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.util.CommonFormatterUtils;

import java.util.Arrays;

public class USIntFormattableValue extends ANumericFormatableValue
{
    /**
     * Digit counts for 8 bits: 2 hex digits, 8 binary digits, and 3 octal digits, since two octal
     * digits cover only 6 bits.
     */
    private static final int HEX_DIGITS = 2;
    private static final int BIN_DIGITS = 8;
    private static final int OCT_DIGITS = 3;

    private static final FormatTypes[] ALLOWED_FORMATS = new FormatTypes[] {FormatTypes.BIN, FormatTypes.DEC, FormatTypes.HEX, FormatTypes.OCT};


    public USIntFormattableValue(final USIntValue value)
    {
        super(value,
              Arrays.asList(ALLOWED_FORMATS),
              ANumericFormatableValue.getPreferredFormatAnyInt(ALLOWED_FORMATS),
              VarTypes.USINT);
    }


    @Override
    protected String getBINValue()
    {
        Short sVal = ((USIntValue) _halValue).getValue();
        // The Short is unboxed and widened with no mask, unlike the byte in SIntFormattableValue,
        // so a value such as 200 keeps its value and gives 11001000.
        String binString = Integer.toBinaryString(sVal);

        /* Korrektheitstest */
        return CommonFormatterUtils.getAnyBitBinString(binString, BIN_DIGITS);
    }


    @Override
    protected String getDECValue()
    {
        if (Short.valueOf(((USIntValue) _halValue).getValue()) != null)
        {
            // Prints the short in decimal; for example, 200 gives 200.
            return Short.valueOf(((USIntValue) _halValue).getValue()).toString().toUpperCase();
        }
        else
        {
            /* Null Nutzdatenanteil */
            return "?";
        }
    }


    @Override
    protected String getHEXValue()
    {
        Short sVal = ((USIntValue) _halValue).getValue();
        // 200 gives c8, in lower case and HEX_DIGITS long.
        String hexString = Integer.toHexString(sVal);
        /* Korrektheitstest */
        return CommonFormatterUtils.getAnyBitHexString(hexString, HEX_DIGITS);
    }


    @Override
    protected String getOCTValue()
    {
        // The value from getValue is widened directly to int; 255 gives 377, which is three
        // digits.
        String octString = Integer.toOctalString(((USIntValue) _halValue).getValue());

        /* Korrektheitstest */
        return CommonFormatterUtils.getAnyBitOctString(octString, OCT_DIGITS);
    }
}
