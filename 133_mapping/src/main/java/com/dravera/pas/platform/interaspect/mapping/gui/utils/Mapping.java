package com.dravera.pas.platform.interaspect.mapping.gui.utils;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingType;

/**
 * Simple wrapper object that keeps a valid mapping entry.
 * <p>
 * Implements {@link Comparable} to simplify sorting.
 * 
 */
public class Mapping implements Comparable<Mapping> {

    private final MappingType type;
    private final String left;
    private final String right;

    /**
     * Default constructor for {@link Mapping}.
     * 
     * @param type
     *            {@link MappingType}, mapping type.
     * @param left
     *            {@link String}, left entry of mapping, where the model
     *            container (port), variable or interface is left.
     * @param right
     *            {@link String}, right entry of mapping, where the I/O-Point
     *            or interface is right.
     */
    public Mapping(MappingType type, String left, String right) {
        this.type = type;
        this.left = left;
        this.right = right;
    }

    /**
     * Getter for mapping type.
     * 
     * @return by {@link MappingType}, mapping type.
     */
    public MappingType getType() {
        return type;
    }

    /**
     * Getter for mapping left entry.
     * 
     * @return {@link String}, left entry of mapping, where the model container
     *         (port), variable or interface is left.
     */
    public String getLeft() {
        return left;
    }

    /**
     * Getter for mapping right entry.
     * 
     * @return {@link String}, right entry of mapping, where the I/O-Point or
     *         interface is right.
     */
    public String getRight() {
        return right;
    }

    @Override
    public int compareTo(Mapping o) {
        // Orders by type first, in enum declaration order, then by left and then by right, using
        // case-sensitive String order. For example, two mappings of the same type with left "A"
        // and "B" compare as negative, whatever their right values are. A null type, left or right
        // throws NullPointerException.
        int result = this.type.compareTo(o.type);
        if (result == 0) {
            result = this.left.compareTo(o.left);
        }
        if (result == 0) {
            result = this.right.compareTo(o.right);
        }
        return result;
    }

}
