package com.dravera.pas.pmulti.diagram.compare;

/**
 * The Class ComparePair.
 *
 * An internal Object pair used to determine the left and right compare
 * objects. They must both be of the same type - this is ensured by using Generics.
 * 
 * @param <T> the type of objects in the compare pair.
 */
public class ComparePair<T> {
    
    /**
     * Package-visible and set only in the constructor. Nothing is checked for null, so either side
     * may be null.
     */
    T _left;
    T _right;

    /**
     * Instantiates a new compare pair.
     *
     * @param left
     *            the left
     * @param right
     *            the right
     */
    public ComparePair(T left, T right) {
        this._left = left;
        this._right = right;
    }

    /**
     * Gets the left.
     *
     * @return the left
     */
    public T getLeft() {
        return _left;
    }

    /**
     * Gets the right.
     *
     * @return the right
     */
    public T getRight() {
        return _right;
    }
}
