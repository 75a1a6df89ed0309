/*
 * Holds integer sub-domains in a hash set, and both contains methods end in one loop over them.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.model;

import java.util.Collection;
import java.util.HashSet;

/**
 * Integer domain that contains a value if any of its sub-domains does.
 */
public class CompoundIntegerDomain implements ValueDomain<Integer> {

    /**
     * Because this is a hash set, passing the same domain object twice keeps only one copy.
     */
    Collection<ValueDomain<Integer>> domains = new HashSet<>();

    @SafeVarargs
	public CompoundIntegerDomain(ValueDomain<Integer>... args) {
        for (ValueDomain<Integer> domain : args) {
            domains.add(domain);
        }
    }

    @Override
    public boolean contains(Integer obj) {
        for (ValueDomain<Integer> domain : domains) {
            if (domain.contains(obj)) {
                return true;
            }
        }
        // Reached when no sub-domain matches, which includes a compound built with no arguments.
        return false;
    }

    @Override
    public boolean contains(String value) {
        try {
            Integer intValue = Integer.parseInt(value);
            // The string is parsed once here, and each sub-domain is then asked with the Integer
            // rather than through its own string parsing.
            return contains(intValue);
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
