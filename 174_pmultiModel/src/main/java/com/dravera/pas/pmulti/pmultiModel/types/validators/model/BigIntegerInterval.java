/*
 * Interval over integers of any size that parses string input before applying the inherited
 * inclusive bound check.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.model;

import java.math.BigInteger;

public class BigIntegerInterval extends ValueInterval<BigInteger> {

    public BigIntegerInterval(BigInteger min, BigInteger max) {
        super(min, max);
    }

    @Override
    public boolean contains(String value) {
        try {
            // Any text that BigInteger cannot parse, such as 12.0, is reported as outside the
            // interval.
            BigInteger number = new BigInteger(value);
            return super.contains(number);
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
