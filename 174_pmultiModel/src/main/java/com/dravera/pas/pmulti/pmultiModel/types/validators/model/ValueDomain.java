package com.dravera.pas.pmulti.pmultiModel.types.validators.model;

/**
 * The interface for value ranges- intervals and sets.
 *
 * @param <T>
 */
public interface ValueDomain<T> {

    boolean contains(T obj);

    /**
     * Takes the raw text form. The interval and set classes parse it to T before checking.
     */
    boolean contains(String value);

}
