/*
 * Renders an unsigned 32-bit UDINT in binary, decimal, hexadecimal or octal. The binary, hex and
 * octal getters wrap the long from the HAL value in a BigInteger, print it in the needed radix,
 * and hand the digits with a fixed width to CommonFormatterUtils. Decimal is the plain Long text.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.util.CommonFormatterUtils;

import java.math.BigInteger;
import java.util.Arrays;

public class UDIntFormattableValue extends ANumericFormatableValue
{
    /**
     * Digit counts for 32 bits: 8 hex digits, 11 octal digits since ten octal digits cover only 30
     * bits, and 32 binary digits.
     */
    private static final int HEX_DIGITS = 8;
    private static final int OCT_DIGITS = 11;
    private static final int BIN_DIGITS = 32;

    private static final FormatTypes[] ALLOWED_FORMATS = new FormatTypes[] {FormatTypes.BIN, FormatTypes.DEC, FormatTypes.HEX, FormatTypes.OCT};


    public UDIntFormattableValue(final UDIntValue value)
    {
        super(value,
              Arrays.asList(ALLOWED_FORMATS),
              ANumericFormatableValue.getPreferredFormatAnyInt(ALLOWED_FORMATS),
              VarTypes.UDINT);
    }


    @Override
    protected String getBINValue()
    {
        // For example, 4294967295 gives 32 ones and 5 gives 101, without leading zeros before the
        // helper is applied.
        String binString = BigInteger.valueOf(((UDIntValue) _halValue).getValue()).toString(2);

        /* Korrektheitstest */
        return CommonFormatterUtils.getAnyBitBinString(binString, BIN_DIGITS);
    }


    @Override
    protected String getHEXValue()
    {
        // 4294967295 gives ffffffff, in lower case and exactly HEX_DIGITS long.
        String hexString = BigInteger.valueOf(((UDIntValue) _halValue).getValue()).toString(16);

        /* Korrektheitstest */
        return CommonFormatterUtils.getAnyBitHexString(hexString, HEX_DIGITS);
    }


    @Override
    protected String getDECValue()
    {
        // 4294967295 prints as 4294967295; toUpperCase leaves the digits unchanged.
        return new Long(((UDIntValue) _halValue).getValue()).toString().toUpperCase();
    }


    @Override
    protected String getOCTValue()
    {
        // 4294967295 gives 37777777777, which fills all 11 OCT_DIGITS.
        String octString = BigInteger.valueOf(((UDIntValue) _halValue).getValue()).toString(8);

        /* Korrektheitstest */
        return CommonFormatterUtils.getAnyBitOctString(octString, OCT_DIGITS);
    }
}
