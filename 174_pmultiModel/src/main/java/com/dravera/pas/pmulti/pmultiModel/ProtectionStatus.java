/*
 * Three protection levels for a multi-program element, each carrying an int value, a name and a
 * literal that match the constant's own name. Lookups by literal, by name or by int value walk or
 * index the same private array and return null when nothing matches, while VALUES offers that
 * array as a read-only list in declaration order.
 */
package com.dravera.pas.pmulti.pmultiModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <p>
 * The protection of a multi-program element: none, write protected or read (and write) protected.
 * </p>
 * @model
 */
public enum ProtectionStatus implements Enumerator {
    NONE(0, "NONE", "NONE"),
    WRITE(1, "WRITE", "WRITE"),
    READ(2, "READ", "READ");

    public static final int NONE_VALUE = 0;
    public static final int WRITE_VALUE = 1;
    public static final int READ_VALUE = 2;

    /**
     * The array order must match each constant's value, because get(int) uses the value directly
     * as the index.
     */
    private static final ProtectionStatus[] VALUES_ARRAY = new ProtectionStatus[] { NONE, WRITE, READ };

    public static final List<ProtectionStatus> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Matches through toString, which returns the literal; an unknown or null literal gives null.
     */
    public static ProtectionStatus get(String literal) {
        for (ProtectionStatus result : VALUES_ARRAY) {
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    public static ProtectionStatus getByName(String name) {
        for (ProtectionStatus result : VALUES_ARRAY) {
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * The range check turns any out-of-range number into null: get(2) gives READ, while get(3) or
     * get(-1) gives null.
     */
    public static ProtectionStatus get(int value) {
        return value >= 0 && value < VALUES_ARRAY.length ? VALUES_ARRAY[value] : null;
    }

    private final int value;

    private final String name;

    private final String literal;

    private ProtectionStatus(int value, String name, String literal) {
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

} // ProtectionStatus
