/*
 * Defines the EMF enumeration of logic block kinds as a Java enum implementing Enumerator. Each of
 * the 22 constants carries an int value equal to its position, plus a name and a literal that are
 * the same string. Three static lookups find a constant from a literal, a name or an int. Each
 * returns null instead of throwing when nothing matches. The int lookup indexes VALUES_ARRAY
 * directly, so that array's order and the declared values must stay in step.
 */
package com.dravera.pas.pmulti.pmultiModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <p>
 * The kinds of logic block a multi program places on a page.
 * </p>
 * @model
 */
public enum LogicBlock implements Enumerator {
    /**
     * Values run from 0 to 21 without gaps, in declaration order. Adding or reordering a constant
     * means updating its _VALUE constant and VALUES_ARRAY together, or get(int) returns the wrong
     * kind.
     */
    AND(0, "AND", "AND"),
    OR(1, "OR", "OR"),
    XOR(2, "XOR", "XOR"),
    NOT(3, "NOT", "NOT"),
    SIMPLE_ARITHMETIC(4, "SIMPLE_ARITHMETIC", "SIMPLE_ARITHMETIC"),
    COMPARISON(5, "COMPARISON", "COMPARISON"),
    BIT_SHIFT(6, "BIT_SHIFT", "BIT_SHIFT"),
    TYPE_CONVERSION(7, "TYPE_CONVERSION", "TYPE_CONVERSION"),
    MUX(8, "MUX", "MUX"),
    SEL(9, "SEL", "SEL"),
    LIMIT(10, "LIMIT", "LIMIT"),
    MIN_MAX(11, "MIN_MAX", "MIN_MAX"),
    FLIP_FLOP(12, "FLIP_FLOP", "FLIP_FLOP"),
    EDGE_DETECTION(13, "EDGE_DETECTION", "EDGE_DETECTION"),
    COUNTER(14, "COUNTER", "COUNTER"),
    TIMER(15, "TIMER", "TIMER"),
    ABS(16, "ABS", "ABS"),
    TRUNC(17, "TRUNC", "TRUNC"),
    SQRT(18, "SQRT", "SQRT"),
    LOGARITHMIC(19, "LOGARITHMIC", "LOGARITHMIC"),
    TRIGONOMETRIC(20, "TRIGONOMETRIC", "TRIGONOMETRIC"),
    SCALING(21, "SCALING", "SCALING");

    /**
     * Plain int constants are compile-time constants, so unlike getValue() they can serve as case
     * labels in a switch over stored int values.
     */
    public static final int AND_VALUE = 0;
    public static final int OR_VALUE = 1;
    public static final int XOR_VALUE = 2;
    public static final int NOT_VALUE = 3;
    public static final int SIMPLE_ARITHMETIC_VALUE = 4;
    public static final int COMPARISON_VALUE = 5;
    public static final int BIT_SHIFT_VALUE = 6;
    public static final int TYPE_CONVERSION_VALUE = 7;
    public static final int MUX_VALUE = 8;
    public static final int SEL_VALUE = 9;
    public static final int LIMIT_VALUE = 10;
    public static final int MIN_MAX_VALUE = 11;
    public static final int FLIP_FLOP_VALUE = 12;
    public static final int EDGE_DETECTION_VALUE = 13;
    public static final int COUNTER_VALUE = 14;
    public static final int TIMER_VALUE = 15;
    public static final int ABS_VALUE = 16;
    public static final int TRUNC_VALUE = 17;
    public static final int SQRT_VALUE = 18;
    public static final int LOGARITHMIC_VALUE = 19;
    public static final int TRIGONOMETRIC_VALUE = 20;
    public static final int SCALING_VALUE = 21;

    /**
     * get(int) reads this array by index, so get(8) yields MUX only because MUX sits at index 8.
     */
    private static final LogicBlock[] VALUES_ARRAY = new LogicBlock[] { AND, OR, XOR, NOT, SIMPLE_ARITHMETIC, COMPARISON, BIT_SHIFT, TYPE_CONVERSION, MUX, SEL, LIMIT, MIN_MAX, FLIP_FLOP, EDGE_DETECTION, COUNTER, TIMER, ABS, TRUNC, SQRT, LOGARITHMIC, TRIGONOMETRIC, SCALING };

    public static final List<LogicBlock> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Compares against toString(), which is the literal, and the match is case-sensitive:
     * get("AND") gives AND, while get("and") or a null argument gives null.
     */
    public static LogicBlock get(String literal) {
        for (LogicBlock result : VALUES_ARRAY) {
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    public static LogicBlock getByName(String name) {
        for (LogicBlock result : VALUES_ARRAY) {
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * The range check turns -1 or 22 into null instead of an ArrayIndexOutOfBoundsException.
     */
    public static LogicBlock get(int value) {
        return value >= 0 && value < VALUES_ARRAY.length ? VALUES_ARRAY[value] : null;
    }

    private final int value;

    private final String name;

    private final String literal;

    private LogicBlock(int value, String name, String literal) {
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

} // LogicBlock
