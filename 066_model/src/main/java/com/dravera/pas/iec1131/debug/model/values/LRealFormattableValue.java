/*
 * Shows a 64-bit LREAL floating-point value, offers decimal as its only format, and produces
 * decimal text whatever format a caller requests.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.LRealValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;

import java.util.Arrays;
import java.util.Formatter;
import java.util.Locale;

public class LRealFormattableValue extends AFormattableValue
{
    private static final FormatTypes[] ALLOWED_FORMATS = new FormatTypes[] {FormatTypes.DEC};


    public LRealFormattableValue(final LRealValue value)
    {
        super(value, Arrays.asList(ALLOWED_FORMATS), FormatTypes.DEC, VarTypes.LREAL);
    }


    /**
     * Liefert den Nutzdatenanteil der Variablen als String im Dezimalformat zurueck.
     */
    private String getDECValue()
    {
        double val = ((LRealValue) _halValue).getValue();

        // Locale.ENGLISH fixes the decimal separator to a point whatever the default locale is,
        // and the try block closes the Formatter after use.
        try(Formatter fmt = new Formatter(Locale.ENGLISH))
        {
            // %G uses six significant digits and switches to upper-case scientific form outside
            // the range 10^-4 to 10^6. For example, 1234.5 gives 1234.50 and 0.00001 gives
            // 1.00000E-05.
            return fmt.format("%G", val).toString().trim();
        }
    }


    @Override
    public String getFormattedValue(final FormatTypes format) throws InvalidFormatException
    {
        // The format argument is not read, so even a request other than DEC returns decimal text.
        return getDECValue();
    }
}
