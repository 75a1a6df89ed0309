/*
 * A value domain that also exposes its lower and upper bounds.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.model;

public interface IInterval<T> extends ValueDomain<T> {

    T getMin();

    T getMax();
}
