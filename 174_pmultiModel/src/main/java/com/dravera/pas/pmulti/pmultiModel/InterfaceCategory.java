package com.dravera.pas.pmulti.pmultiModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <p>
 * Defines the interface type
 * <p>
 */
public enum InterfaceCategory implements Enumerator {
    /**
     * <p>
     * Holds any connection interface type that is connected to or from a wire on the block
     * </p>
     */
    CONNECTION_POINTS(0,
            "ConnectionPoints",
            "Connection Point"),
    /**
     * <p>
     * Holds any hardware point device connection in and from the block
     * </p>
     */
    HARDWARE_POINTS(1,
            "HardwarePoints",
            "Hardware Point"),
    /**
     * <p>
     * Adjustable parameters associated with the Block
     * </p>
     */
    PARAMETERS(2,
            "Parameters",
            "Parameter Point"),
    /**
     * <p>
     * An interface point that is not used as a connection point
     * </p>
     */
    NON_INTERFACE_CONNECTION_POINT(3,
            "NonInterfaceConnectionPoint",
            "Non-Interface Point");

    /**
     * The '<em><b>Connection Points</b></em>' literal value.
     * 
     * @see #CONNECTION_POINTS
     */
    public static final int CONNECTION_POINTS_VALUE = 0;

    /**
     * The '<em><b>Hardware Points</b></em>' literal value.
     * 
     * @see #HARDWARE_POINTS
     */
    public static final int HARDWARE_POINTS_VALUE = 1;

    /**
     * The '<em><b>Parameters</b></em>' literal value.
     * 
     * @see #PARAMETERS
     */
    public static final int PARAMETERS_VALUE = 2;

    /**
     * The '<em><b>Non Interface Connection Point</b></em>' literal value.
     * 
     * @see #NON_INTERFACE_CONNECTION_POINT
     */
    public static final int NON_INTERFACE_CONNECTION_POINT_VALUE = 3;

    /**
     * An array of all the '<em><b>Interface Category</b></em>' enumerators.
     */
    private static final InterfaceCategory[] VALUES_ARRAY = new InterfaceCategory[] { CONNECTION_POINTS, HARDWARE_POINTS, PARAMETERS,
            NON_INTERFACE_CONNECTION_POINT, };

    /**
     * A public read-only list of all the '<em><b>Interface Category</b></em>' enumerators.
     */
    public static final List<InterfaceCategory> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * <p>
     * Returns the '<em><b>Interface Category</b></em>' instance as per {@link #getLiteral() literal}.
     * <p>
     * Returns <code>null</code> if the value cannot be found.
     * </p>
     */
    public static InterfaceCategory get(String literal) {
        // Matches on toString(), which answers the literal and not the name. get("Connection
        // Point") finds CONNECTION_POINTS, but get("ConnectionPoints") answers null; use getByName
        // for that form. A null argument also answers null. Literals must stay unique, or the
        // first match in VALUES_ARRAY wins.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            InterfaceCategory result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Matches the name field exactly and case-sensitively, so "HardwarePoints" gives
     * HARDWARE_POINTS. Null or unknown names answer null.
     */
    public static InterfaceCategory getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            InterfaceCategory result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns an object using the {@link #getValue() VALUE} numeric and a switch for the case.
     * The object will be null if no match is found
     * 
     * @param value
     * @return
     */
    public static InterfaceCategory get(int value) {
        // Each *_VALUE constant must equal the first constructor argument of its enumerator. For
        // example, 2 gives PARAMETERS, while 4 or -1 reach default and answer null.
        switch (value) {
        case CONNECTION_POINTS_VALUE:
            return CONNECTION_POINTS;
        case HARDWARE_POINTS_VALUE:
            return HARDWARE_POINTS;
        case PARAMETERS_VALUE:
            return PARAMETERS;
        case NON_INTERFACE_CONNECTION_POINT_VALUE:
            return NON_INTERFACE_CONNECTION_POINT;
        default:
        }
        return null;
    }

    /**
     * The literal value.
     * 
     * @see #getValue
     */
    private final int value;

    /**
     * The name of this enumerator.
     * 
     * @see #getName
     */
    private final String name;

    /**
     * The literal of the value.
     * 
     * @see #getLiteral
     */
    private final String literal;

    /**
     * Private constructor.
     * 
     * @param value
     * @param name
     * @param literal
     */
    private InterfaceCategory(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its int value.
     * 
     * @return the int value.
     */
    @Override
    public int getValue() {
        // This int is the one get(int) maps back to an enumerator.
        return value;
    }

    /**
     * Returns the name of the enumerator
     * 
     * @return the human readable form
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     * 
     * @return the string literal for the value
     */
    public String getLiteral() {
        return literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     * 
     * @return the object label
     */
    @Override
    public String toString() {
        // toString answers the literal, so text produced by toString must be read back with
        // get(String), not getByName.
        return literal;
    }

} // InterfaceCategory
