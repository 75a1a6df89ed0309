/*
 * Shows a 32-bit REAL floating-point value, offers decimal as its only format, and produces
 * decimal text whatever format a caller requests.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.RealValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;

import java.util.Arrays;
import java.util.Formatter;
import java.util.Locale;

public class RealFormattableValue extends AFormattableValue
{
    private static final FormatTypes[] ALLOWED_FORMATS = new FormatTypes[] {FormatTypes.DEC};


    public RealFormattableValue(final RealValue value)
    {
        super(value, Arrays.asList(ALLOWED_FORMATS), FormatTypes.DEC, VarTypes.REAL);
    }


    /**
     * Liefert den Nutzdatenanteil der Variablen als String im Dezimalformat zurueck.
     */
    private String getDECValue()
    {
        float fVal = ((RealValue) _halValue).getValue();

        // Locale.ENGLISH fixes the decimal separator to a point whatever the default locale is,
        // and the try block closes the Formatter after use.
        try(Formatter fmt = new Formatter(Locale.ENGLISH))
        {
            // %G uses six significant digits and switches to upper-case scientific form outside
            // the range 10^-4 to 10^6. For example, 2.5 gives 2.50000 and 0.00001 gives a value in
            // the form 1.00000E-05.
            return fmt.format("%G", fVal).toString().trim();
        }
    }


    @Override
    public String getFormattedValue(final FormatTypes format) throws InvalidFormatException
    {
        // The format argument is not read, so every request returns the decimal text.
        return getDECValue();
    }
}
