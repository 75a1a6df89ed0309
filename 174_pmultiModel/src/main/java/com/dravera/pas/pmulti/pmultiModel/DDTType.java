/*
 * Enumerates the two kinds of derived data type as an EMF Enumerator, each constant carrying an
 * int value, a name and a literal that here is the same string as the name. Three static lookups
 * map a literal, a name or an int back to a constant, and each returns null when nothing matches.
 */
package com.dravera.pas.pmulti.pmultiModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <p>
 * The kind of a derived data type: a structure or an array.
 * </p>
 * @model
 */
public enum DDTType implements Enumerator {
    STRUCT(0, "STRUCT", "STRUCT"),
    ARRAY(1, "ARRAY", "ARRAY");

    public static final int STRUCT_VALUE = 0;
    public static final int ARRAY_VALUE = 1;

    /**
     * get(int) indexes this array directly, so its order must follow the int values: get(1) yields
     * ARRAY.
     */
    private static final DDTType[] VALUES_ARRAY = new DDTType[] { STRUCT, ARRAY };

    public static final List<DDTType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Compares through toString, which returns the literal; a null argument yields null because
     * equals(null) is false.
     */
    public static DDTType get(String literal) {
        for (DDTType result : VALUES_ARRAY) {
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    public static DDTType getByName(String name) {
        for (DDTType result : VALUES_ARRAY) {
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    public static DDTType get(int value) {
        // The bounds check turns get(2) or get(-1) into null instead of an exception.
        return value >= 0 && value < VALUES_ARRAY.length ? VALUES_ARRAY[value] : null;
    }

    private final int value;

    private final String name;

    private final String literal;

    private DDTType(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    @Override
    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getLiteral() {
        return literal;
    }

    @Override
    public String toString() {
        return literal;
    }

} // DDTType
