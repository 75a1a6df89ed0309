/*
 * Membership test over a fixed collection, backed either by a copied LinkedHashSet or by a
 * caller's collection.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.model;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * Basic implementation of value sets.
 *
 * @param <T>
 */
public abstract class ValueSet<T> implements ISet<T> {
    private final Collection<T> set;

	/**
	 * Duplicates collapse and first-seen order is kept, so IntegerSet(1,2,2) prints as Set:{1,2}.
	 */
	public ValueSet(T... params) {
        this.set = new LinkedHashSet<>();
        for (T value : params) {
			this.set.add(value);
        }
    }

    public ValueSet(Collection<T> set) {
        // The caller's collection is kept by reference, so later changes to it change what
        // contains accepts.
        this.set = set;
    }

    @Override
    public Collection<T> getSet() {
        return set;
    }

    @Override
    public boolean contains(T obj) {
        return getSet().contains(obj);
    }

    @Override
    public String toString() {
        String result = "Set:{";
        for (T value : set) {
            result += value.toString()+",";
        }
        // drop the trailing separator, if any
        if (!set.isEmpty()) {
            // Cuts the final comma, so Set:{1,2, becomes Set:{1,2 before the brace; an empty set
            // prints Set:{}.
            result = result.substring(0, result.length()-1);
        }
        result += "}";
        return result;
    }

}
