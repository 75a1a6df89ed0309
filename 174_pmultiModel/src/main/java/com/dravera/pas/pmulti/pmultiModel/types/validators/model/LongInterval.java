/*
 * Interval of longs whose string test parses with Long.parseLong before checking the inclusive
 * bounds.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.model;

public class LongInterval extends ValueInterval<Long> {

    public LongInterval(long min, long max) {
        super(min, max);
    }

    @Override
    public boolean contains(String value) {
        try {
            // A null string also throws NumberFormatException here, so it is rejected instead of
            // ending the call with an error.
            Long number = Long.parseLong(value);
            return super.contains(number);
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
