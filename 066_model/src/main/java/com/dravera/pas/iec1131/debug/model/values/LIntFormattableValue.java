/*
 * Renders a signed 64-bit LINT value from the HAL adapter as binary, decimal, hexadecimal or octal
 * text. The constructor registers these four formats with the superclass. Each getter reads the
 * long from _halValue, converts it with a Long radix method, and hands the digits with a fixed
 * width to CommonFormatterUtils.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.LIntValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.util.CommonFormatterUtils;

import java.util.Arrays;

public class LIntFormattableValue extends ANumericFormatableValue
{
    /**
     * Digit counts for a full 64-bit value: 16 hex digits of 4 bits each, 64 binary digits, and 22
     * octal digits, since 21 octal digits cover only 63 bits.
     */
    private static final int HEX_DIGITS = 16;
    private static final int BIN_DIGITS = 64;
    private static final int OCT_DIGITS = 22;

    private static final FormatTypes[] ALLOWED_FORMATS = new FormatTypes[] {FormatTypes.BIN, FormatTypes.DEC, FormatTypes.HEX, FormatTypes.OCT};


    public LIntFormattableValue(final LIntValue value)
    {
        super(value,
              Arrays.asList(ALLOWED_FORMATS),
              ANumericFormatableValue.getPreferredFormatAnyInt(ALLOWED_FORMATS),
              VarTypes.LINT);
    }


    @Override
    protected String getBINValue()
    {
        // Long.toBinaryString prints the two's-complement bits as unsigned, so -1 gives 64 ones
        // and any negative value fills all BIN_DIGITS places.
        String binString = Long.toBinaryString(((LIntValue) _halValue).getValue());

        /* Korrektheitstest */
        return CommonFormatterUtils.getAnyBitBinString(binString, BIN_DIGITS);
    }


    @Override
    protected String getHEXValue()
    {
        long vInt = ((LIntValue) _halValue).getValue();
        // Uses the same unsigned view as binary: -1 gives ffffffffffffffff, in lower case and
        // exactly HEX_DIGITS long.
        String hexString = Long.toHexString(vInt);

        /* Korrektheitstest */
        return CommonFormatterUtils.getAnyBitHexString(hexString, HEX_DIGITS);
    }


    @Override
    protected String getDECValue()
    {
        // Decimal keeps the sign, so -1 stays -1; toUpperCase has nothing to change in digits and
        // a minus sign.
        return new Long(((LIntValue) _halValue).getValue()).toString().toUpperCase();
    }


    @Override
    protected String getOCTValue()
    {
        // -1 gives 1777777777777777777777, which is 22 digits, the full OCT_DIGITS width.
        String octString = Long.toOctalString(((LIntValue) _halValue).getValue());

        /* Korrektheitstest */
        return CommonFormatterUtils.getAnyBitOctString(octString, OCT_DIGITS);
    }
}
