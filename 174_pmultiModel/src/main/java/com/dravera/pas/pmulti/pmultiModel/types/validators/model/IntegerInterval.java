/*
 * Integer interval that parses string input with Integer.parseInt and then applies the inclusive
 * bound check.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.model;

public class IntegerInterval extends ValueInterval<Integer> {

    public IntegerInterval(Integer min, Integer max) {
        super(min, max);
    }

    @Override
    public boolean contains(String value) {
        try {
            Integer number = Integer.parseInt(value);
            return super.contains(number);
        } catch (NumberFormatException e) {
            // Values beyond int range, such as 3000000000, also end up here and are rejected.
            return false;
        }
    }

}
