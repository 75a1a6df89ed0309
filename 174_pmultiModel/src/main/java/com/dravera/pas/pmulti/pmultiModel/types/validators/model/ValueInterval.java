package com.dravera.pas.pmulti.pmultiModel.types.validators.model;

/**
 * Basic implementation of value intervals.
 *
 * @param <T>
 */
public abstract class ValueInterval<T extends Comparable<T>> implements IInterval<T> {

    T min, max;

	public ValueInterval(T min, T max) {
        this.min = min;
        this.max = max;
    }

    @Override
	public T getMin() {
        return min;
    }

    @Override
	public T getMax() {
        return max;
    }

    /**
     * Tells whether or not T is an element of interval.
     *
     * @see com.dravera.pas.pmulti.pmultiModel.types.validators.model.ValueDomain#contains(java.lang.Object)
     */
    @Override
    public boolean contains(T obj) {
        // Both bounds are inclusive, and if min exceeds max nothing passes. obj must not be null,
        // because compareTo is called on it.
        if ((obj.compareTo(min) >= 0) && (obj.compareTo(max) <= 0)) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // For example, LongInterval(0L, 3000L) renders as "Interval:[0,3000]".
        return "Interval:[" + getMin() + "," + getMax() + "]";
    }

}
