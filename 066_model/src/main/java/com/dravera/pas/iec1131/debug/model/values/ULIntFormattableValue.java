/*
 * Renders an unsigned 64-bit ULINT, which the HAL value holds as a BigInteger, in binary, decimal,
 * hexadecimal or octal. Each getter calls BigInteger.toString with its radix. Every format except
 * decimal then passes the digits with a fixed width to CommonFormatterUtils.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.ULIntValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.util.CommonFormatterUtils;

import java.util.Arrays;

public class ULIntFormattableValue extends ANumericFormatableValue
{
    /**
     * Digit counts for 64 bits: 16 hex digits, 64 binary digits, and 22 octal digits, since 21
     * octal digits cover only 63 bits.
     */
    private static final int HEX_DIGITS = 16;
    private static final int BIN_DIGITS = 64;
    private static final int OCT_DIGITS = 22;

    private static final FormatTypes[] ALLOWED_FORMATS = new FormatTypes[] {FormatTypes.BIN, FormatTypes.DEC, FormatTypes.HEX, FormatTypes.OCT};


    public ULIntFormattableValue(final ULIntValue value)
    {
        super(value,
              Arrays.asList(ALLOWED_FORMATS),
              ANumericFormatableValue.getPreferredFormatAnyInt(ALLOWED_FORMATS),
              VarTypes.ULINT);
    }


    @Override
    protected String getBINValue()
    {
        // BigInteger holds values above Long.MAX_VALUE; for example, 2^64-1 gives 64 ones.
        String binString = ((ULIntValue) _halValue).getValue().toString(2);

        /* Korrektheitstest */
        return CommonFormatterUtils.getAnyBitBinString(binString, BIN_DIGITS);
    }


    @Override
    protected String getHEXValue()
    {
        // 2^64-1 gives sixteen f characters, in lower case.
        String hexString = ((ULIntValue) _halValue).getValue().toString(16);

        /* Korrektheitstest */
        return CommonFormatterUtils.getAnyBitHexString(hexString, HEX_DIGITS);
    }


    @Override
    protected String getDECValue()
    {
        // Decimal needs no width helper; 2^64-1 prints as 18446744073709551615.
        return ((ULIntValue) _halValue).getValue().toString(10);
    }


    @Override
    protected String getOCTValue()
    {
        // 2^64-1 gives 1777777777777777777777, which is 22 digits.
        String octString = ((ULIntValue) _halValue).getValue().toString(8);

        /* Korrektheitstest */
        return CommonFormatterUtils.getAnyBitOctString(octString, OCT_DIGITS);
    }
}
