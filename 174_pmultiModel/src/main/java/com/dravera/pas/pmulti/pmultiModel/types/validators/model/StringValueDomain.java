/*
 * String value set whose constructors pass straight to ValueSet; one keeps the given collection
 * and the other copies the varargs.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.model;

import java.util.Collection;

/**
 * Same as ValueSet of Strings.
 *
 */
public class StringValueDomain extends ValueSet<String> {

    public StringValueDomain(Collection<String> literals) {
        super(literals);
    }

    public StringValueDomain(String... values) {
        super(values);
    }

}
