/*
 * Set of allowed integers that parses strings before the membership test.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.model;

public class IntegerSet extends ValueSet<Integer> {

    public IntegerSet(Integer... params) {
        super(params);
    }

    @Override
    public boolean contains(String value) {
        try {
            // Leading zeros are fine, since 07 becomes 7, but surrounding spaces make parsing
            // fail.
            Integer i = Integer.parseInt(value);
            return super.contains(i);
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
