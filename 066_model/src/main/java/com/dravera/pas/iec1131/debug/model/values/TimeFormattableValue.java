/*
 * Shows a TIME value from the HAL adapter with TIME as its only format. getFormattedValue returns
 * the same text for any requested format: it casts the runtime value to BigInteger and delegates
 * to TimeFormatter.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.TimeValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.util.TimeFormatter;

import java.math.BigInteger;
import java.util.Arrays;

public class TimeFormattableValue extends AFormattableValue
{
    private static final FormatTypes[] ALLOWED_FORMATS = new FormatTypes[] {FormatTypes.TIME};


    public TimeFormattableValue(final TimeValue value)
    {
        super(value, Arrays.asList(ALLOWED_FORMATS), FormatTypes.TIME, VarTypes.TIME);
    }


    /**
     * The cast throws ClassCastException if getRuntimeValue returns anything other than a
     * BigInteger, and the format argument is never read.
     */
    @Override
    public String getFormattedValue(final FormatTypes format) throws InvalidFormatException
    {
        /* Nutzdaten-Anteil holen */
        final BigInteger currentLongValue = (BigInteger) ((TimeValue) _halValue).getRuntimeValue();

        // The BigInteger from getRuntimeValue is passed unchanged; all unit handling is left to
        // TimeFormatter.
        return TimeFormatter.getFormattedString(currentLongValue);
    }
}
