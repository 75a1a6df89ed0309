package com.dravera.pas.pmulti.pmultiModel.types.validators.model;

/**
 * ValueDomain for booleans, standard boolean values accepted as well.
 *
 */
public class BooleanDomain extends ValueSet<Boolean> {

    /**
     * Constructs a ValueSet containing the two boolean values: TRUE and FALSE.
     */
    public BooleanDomain() {
        super(new Boolean[]{Boolean.TRUE, Boolean.FALSE});
    }

    @Override
    public boolean contains(String value) {
        // Case is ignored, so "TRUE" and "False" pass. Null, "yes" and "1" fail.
        if (value != null && (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false"))) {
            return true;
        }
        return false;
    }

    /**
     * Every primitive boolean is one of the two values, so this always holds.
     */
    public boolean contains(boolean value) {
        return true;
    }

}
