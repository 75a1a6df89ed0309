package com.dravera.pas.platform.interaspect.mapping.gui.utils;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

/**
 * A simple MappingObject used in Mapping Results Dialog
 */
public class MappingObject {
    /**
     * Holds a typed mapping together with the two variables it connects. The fields are final, so
     * an instance never changes after construction.
     */
    private final TypedMapping mapping;
    private final IMAbstractVariable left;
    private final IMAbstractVariable right;

    /**
     * Default constructor
     *
     * @param mapping
     *            the mapping
     *
     * @param left
     *            the left hand side of the mapping
     *
     * @param right
     *            the right hand side of the mapping
     */
    public MappingObject(TypedMapping mapping, IMAbstractVariable left,
            IMAbstractVariable right) {
        // Arguments are stored as given without null checks, so each getter may return null.
        this.mapping = mapping;
        this.left = left;
        this.right = right;
    }

    /**
     * @return the mapping
     */
    public TypedMapping getMapping() {
        return mapping;
    }

    /**
     * @return the left
     */
    public IMAbstractVariable getLeft() {
        return left;
    }

    /**
     * @return the right
     */
    public IMAbstractVariable getRight() {
        return right;
    }
}
