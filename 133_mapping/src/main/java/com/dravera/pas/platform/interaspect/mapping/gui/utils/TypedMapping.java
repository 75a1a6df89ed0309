package com.dravera.pas.platform.interaspect.mapping.gui.utils;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;

/**
 * A mapping with an associated type.
 */
public class TypedMapping implements Comparable<TypedMapping> {

    private final CompleteMappingEditorConstants.MappingType type;
    private final String left;
    private final String right;

    /**
     * @param type
     *            the mapping type
     * @param left
     *            the left hand side of the mapping
     * @param right
     *            the right hand side of the mapping
     */
    public TypedMapping(CompleteMappingEditorConstants.MappingType type, String left, String right) {
        this.type = type;
        this.left = left;
        this.right = right;
    }

    /**
     * @return the type
     */
    public CompleteMappingEditorConstants.MappingType getType() {
        return type;
    }

    /**
     * @return the left
     */
    public String getLeft() {
        return left;
    }

    /**
     * @return the right
     */
    public String getRight() {
        return right;
    }

    /* (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(TypedMapping o) {

        // Order is by type first, then left, then right. A null type, left or right on this object
        // throws a NullPointerException here.
        int result = type.compareTo(o.type);
        if (result == 0) {
            result = left.compareTo(o.left);
        }
        if (result == 0) {
            result = right.compareTo(o.right);
        }

        return result;
    }

}
