package com.dravera.pas.modbus.runtime.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The direction of a raw TCP or UDP connection: send only, receive only, or both. The values are
 * the numbers the binary configuration carries (0, 1, 2).
 */
public enum RawCommunicationType implements Enumerator {
    /**
     * The '<em><b>Transmission</b></em>' literal object.
     */
    TRANSMISSION(0, "Transmission", "Transmission"),
    /**
     * The '<em><b>Reception</b></em>' literal object.
     */
    RECEPTION(1, "Reception", "Reception"),
    /**
     * The '<em><b>Transmission Reception</b></em>' literal object.
     */
    TRANSMISSION_RECEPTION(2, "TransmissionReception", "TransmissionReception");

    /**
     * The '<em><b>Transmission</b></em>' literal value.
     */
    public static final int TRANSMISSION_VALUE = 0;
    /**
     * The '<em><b>Reception</b></em>' literal value.
     */
    public static final int RECEPTION_VALUE = 1;
    /**
     * The '<em><b>Transmission Reception</b></em>' literal value.
     */
    public static final int TRANSMISSION_RECEPTION_VALUE = 2;

    /**
     * An array of all the '<em><b>Raw Communication Type</b></em>' enumerators.
     */
    private static final RawCommunicationType[] VALUES_ARRAY = new RawCommunicationType[] {TRANSMISSION, RECEPTION,
            TRANSMISSION_RECEPTION};

    /**
     * A public read-only list of all the '<em><b>Raw Communication Type</b></em>' enumerators.
     */
    public static final List<RawCommunicationType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Raw Communication Type</b></em>' literal with the specified literal
     * value, or null.
     */
    public static RawCommunicationType get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            RawCommunicationType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Raw Communication Type</b></em>' literal with the specified name, or
     * null.
     */
    public static RawCommunicationType getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            RawCommunicationType result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Raw Communication Type</b></em>' literal with the specified integer
     * value, or null.
     */
    public static RawCommunicationType get(int value) {
        switch (value) {
        case TRANSMISSION_VALUE:
            return TRANSMISSION;
        case RECEPTION_VALUE:
            return RECEPTION;
        case TRANSMISSION_RECEPTION_VALUE:
            return TRANSMISSION_RECEPTION;
        }
        return null;
    }

    private final int value;

    private final String name;

    private final String literal;

    private RawCommunicationType(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getLiteral() {
        return literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     */
    @Override
    public String toString() {
        return literal;
    }

}
