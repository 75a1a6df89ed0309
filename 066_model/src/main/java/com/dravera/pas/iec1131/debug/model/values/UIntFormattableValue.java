/*
 * Renders a 16-bit UINT in binary, decimal, hexadecimal or octal. It converts the int from the HAL
 * value with the Integer radix methods and passes the digits with a fixed width to
 * CommonFormatterUtils. Only the hex getter upper-cases its digits before the helper.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.UIntValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.util.CommonFormatterUtils;

import java.util.Arrays;

public class UIntFormattableValue extends ANumericFormatableValue
{
    /**
     * Digit counts for 16 bits: 4 hex digits, 16 binary digits, and 6 octal digits, since five
     * octal digits cover only 15 bits.
     */
    private static final int HEX_DIGITS = 4;
    private static final int BIN_DIGITS = 16;
    private static final int OCT_DIGITS = 6;

    private static final FormatTypes[] ALLOWED_FORMATS = new FormatTypes[] {FormatTypes.BIN, FormatTypes.DEC, FormatTypes.HEX, FormatTypes.OCT};


    public UIntFormattableValue(final UIntValue value)
    {
        super(value,
              Arrays.asList(ALLOWED_FORMATS),
              ANumericFormatableValue.getPreferredFormatAnyInt(ALLOWED_FORMATS),
              VarTypes.UINT);
    }


    @Override
    protected String getBINValue()
    {
        // For example, 65535 gives 16 ones and 5 gives 101, without leading zeros before the
        // helper is applied.
        String binString = Integer.toBinaryString(((UIntValue) _halValue).getValue());

        /* Korrektheitstest */
        return CommonFormatterUtils.getAnyBitBinString(binString, BIN_DIGITS);
    }


    @Override
    protected String getDECValue()
    {
        if (Integer.valueOf(((UIntValue) _halValue).getValue()) != null)
        {
            // The int is boxed and printed in decimal; for example, 65535 gives 65535.
            return Integer.valueOf(((UIntValue) _halValue).getValue()).toString().toUpperCase();
        }
        else
        {
            /* Null Nutzdatenanteil */
            return "?";
        }
    }


    @Override
    protected String getOCTValue()
    {
        // 65535 gives 177777, which is six digits.
        String octString = Integer.toOctalString(((UIntValue) _halValue).getValue());

        /* Korrektheitstest */
        return CommonFormatterUtils.getAnyBitOctString(octString, OCT_DIGITS);
    }


    @Override
    protected String getHEXValue()
    {
        // The digits are upper-cased before the helper, so 65535 gives FFFF and 10 gives A.
        String hexString = Integer.toHexString(((UIntValue) _halValue).getValue()).toUpperCase();

        /* Korrektheitstest */
        return CommonFormatterUtils.getAnyBitHexString(hexString, HEX_DIGITS);
    }
}
