/*
 * Shows a TIME_OF_DAY value from the HAL adapter with TIMEOFDAY as its only format.
 * getFormattedValue returns the same text for any requested format: it casts the runtime value to
 * BigInteger and delegates to TimeOfDayFormatter.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.util.TimeOfDayFormatter;

import java.math.BigInteger;
import java.util.Arrays;

public class TimeOfDayFormattableValue extends AFormattableValue
{
    private static final FormatTypes[] ALLOWED_FORMATS = new FormatTypes[] {FormatTypes.TIMEOFDAY};


    public TimeOfDayFormattableValue(final TimeOfDayValue value)
    {
        super(value, Arrays.asList(ALLOWED_FORMATS), FormatTypes.TIMEOFDAY, VarTypes.TIME_OF_DAY);
    }


    /**
     * The cast throws ClassCastException if getRuntimeValue returns anything other than a
     * BigInteger, and the format argument is never read.
     */
    @Override
    public String getFormattedValue(final FormatTypes format) throws InvalidFormatException
    {
        /* Nutzdaten-Anteil holen */
        final BigInteger currentLongValue = (BigInteger) ((TimeOfDayValue) _halValue).getRuntimeValue();

        // The BigInteger from getRuntimeValue is passed unchanged; all conversion to a time of day is
        // left to TimeOfDayFormatter.
        return TimeOfDayFormatter.getFormattedString(currentLongValue);
    }
}
