package com.dravera.pas.pmulti.pmultiModel.types.validators.model;

import java.util.Collection;

/**
 * The interface defining the predicate by a set of values.
 *
 * @param <T>
 */
public interface ISet<T> extends ValueDomain<T> {

    /**
     * ValueSet returns its live collection here, not a copy, so changes to it show up in contains.
     */
    Collection<T> getSet();

}
