package com.dravera.pas.modbus.runtime.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * This enum contains the supported Modbus function codes.
 */

public enum ModbusFunctionCodes implements Enumerator {
    /**
     * The '<em><b>Read Discrete Inputs1x</b></em>' literal object.
     */
    READ_DISCRETE_INPUTS1X(2, "ReadDiscreteInputs1x", "ReadDiscreteInputs1x"),
    /**
     * The '<em><b>Read Coils0x</b></em>' literal object.
     */
    READ_COILS0X(1, "ReadCoils0x", "ReadCoils0x"),
    /**
     * The '<em><b>Write Single Coil0x</b></em>' literal object.
     */
    WRITE_SINGLE_COIL0X(5, "WriteSingleCoil0x", "WriteSingleCoil0x"),
    /**
     * The '<em><b>Write Multiple Coils0x</b></em>' literal object.
     */
    WRITE_MULTIPLE_COILS0X(15, "WriteMultipleCoils0x", "WriteMultipleCoils0x"),
    /**
     * The '<em><b>Read Input Registers3x</b></em>' literal object.
     */
    READ_INPUT_REGISTERS3X(4, "ReadInputRegisters3x", "ReadInputRegisters3x"),
    /**
     * The '<em><b>Read Holding Registers4x</b></em>' literal object.
     */
    READ_HOLDING_REGISTERS4X(3, "ReadHoldingRegisters4x", "ReadHoldingRegisters4x"),
    /**
     * The '<em><b>Write Single Register4x</b></em>' literal object.
     */
    WRITE_SINGLE_REGISTER4X(6, "WriteSingleRegister4x", "WriteSingleRegister4x"),
    /**
     * The '<em><b>Write Multiple Registers4x</b></em>' literal object.
     */
    WRITE_MULTIPLE_REGISTERS4X(16, "WriteMultipleRegisters4x", "WriteMultipleRegisters4x"),
    /**
     * The '<em><b>Read/Write Multiple Registers4x</b></em>' literal object.
     */
    READ_WRITE_MULTIPLE_REGISTERS4X(23, "ReadWriteMultipleRegisters4x", "ReadWriteMultipleRegisters4x"),

    /**
     * Constant order is not function-code order, so ordinal() is not the code. For example,
     * READ_DISCRETE_INPUTS1X has ordinal 0 but value 2.
     */
    ;

    /**
     * The '<em><b>Read Discrete Inputs1x</b></em>' literal value.
     */
    public static final int READ_DISCRETE_INPUTS1X_VALUE = 2;
    /**
     * The '<em><b>Read Coils0x</b></em>' literal value.
     */
    public static final int READ_COILS0X_VALUE = 1;
    /**
     * The '<em><b>Write Single Coil0x</b></em>' literal value.
     */
    public static final int WRITE_SINGLE_COIL0X_VALUE = 5;
    /**
     * The '<em><b>Write Multiple Coils0x</b></em>' literal value.
     */
    public static final int WRITE_MULTIPLE_COILS0X_VALUE = 15;
    /**
     * The '<em><b>Read Input Registers3x</b></em>' literal value.
     */
    public static final int READ_INPUT_REGISTERS3X_VALUE = 4;
    /**
     * The '<em><b>Read Holding Registers4x</b></em>' literal value.
     */
    public static final int READ_HOLDING_REGISTERS4X_VALUE = 3;
    /**
     * The '<em><b>Write Single Register4x</b></em>' literal value.
     */
    public static final int WRITE_SINGLE_REGISTER4X_VALUE = 6;
    /**
     * The '<em><b>Write Multiple Registers4x</b></em>' literal value.
     */
    public static final int WRITE_MULTIPLE_REGISTERS4X_VALUE = 16;
    /**
     * The '<em><b>Read/Write Multiple Registers4x</b></em>' literal value.
     */
    public static final int READ_WRITE_MULTIPLE_REGISTERS4X_VALUE = 23;

    /**
     * An array of all the '<em><b>Function Codes</b></em>' enumerators.
     */
    private static final ModbusFunctionCodes[] VALUES_ARRAY = new ModbusFunctionCodes[] {READ_DISCRETE_INPUTS1X, READ_COILS0X,
            WRITE_SINGLE_COIL0X, WRITE_MULTIPLE_COILS0X, READ_INPUT_REGISTERS3X, READ_HOLDING_REGISTERS4X,
            WRITE_SINGLE_REGISTER4X, WRITE_MULTIPLE_REGISTERS4X, READ_WRITE_MULTIPLE_REGISTERS4X};

    /**
     * A public read-only list of all the '<em><b>Function Codes</b></em>'
     * enumerators.
     */
    public static final List<ModbusFunctionCodes> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Function Code</b></em>' literal with the specified
     * literal value.
     */
    public static ModbusFunctionCodes get(String literal) {
        // Matches against toString(), which returns the literal. A null or unknown literal never
        // equals a constant, so the method then returns null.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            ModbusFunctionCodes result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        // No constant has this literal; callers must handle null.
        return null;
    }

    /**
     * Returns the '<em><b>Function Code</b></em>' literal with the specified
     * name.
     */
    public static ModbusFunctionCodes getByName(String name) {
        // Name and literal are identical for every constant, so this currently finds the same
        // constant as get(String).
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            ModbusFunctionCodes result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        // No constant has this name; null is returned, including for a null argument.
        return null;
    }

    /**
     * Returns the '<em><b>Function Code</b></em>' literal with the specified
     * integer value.
     */
    public static ModbusFunctionCodes get(int value) {
        // The case labels are the *_VALUE constants. Each must equal the number passed to its enum
        // constructor, or lookup by code returns the wrong constant or none.
        switch (value) {
        case READ_DISCRETE_INPUTS1X_VALUE:
            return READ_DISCRETE_INPUTS1X;
        case READ_COILS0X_VALUE:
            return READ_COILS0X;
        case WRITE_SINGLE_COIL0X_VALUE:
            return WRITE_SINGLE_COIL0X;
        case WRITE_MULTIPLE_COILS0X_VALUE:
            return WRITE_MULTIPLE_COILS0X;
        case READ_INPUT_REGISTERS3X_VALUE:
            return READ_INPUT_REGISTERS3X;
        case READ_HOLDING_REGISTERS4X_VALUE:
            return READ_HOLDING_REGISTERS4X;
        case WRITE_SINGLE_REGISTER4X_VALUE:
            return WRITE_SINGLE_REGISTER4X;
        case WRITE_MULTIPLE_REGISTERS4X_VALUE:
            return WRITE_MULTIPLE_REGISTERS4X;
        case READ_WRITE_MULTIPLE_REGISTERS4X_VALUE:
            return READ_WRITE_MULTIPLE_REGISTERS4X;
        }
        // Codes with no constant, such as 0 or 7, fall through to here.
        return null;
    }

    /**
     * The value of the '<em><b>Function Codes</b></em>' enumeration instance.
     */
    private final int value;

    /**
     * The name of the '<em><b>Function Codes</b></em>' enumeration instance.
     */
    private final String name;

    /**
     * The literal of the '<em><b>Function Codes</b></em>' enumeration instance.
     */
    private final String literal;

    /**
     * Creates an instance of a '<em><b>Function Codes</b></em>' enumeration
     * instance.
     */
    private ModbusFunctionCodes(int value, String name, String literal) {
        // Value is the numeric Modbus function code; name and literal are the string forms used by
        // the lookups above.
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Returns the integer value of the '<em><b>Function Codes</b></em>'
     * enumeration literal.
     */
    public int getValue() {
        return value;
    }

    /**
     * Returns the name of the '<em><b>Function Codes</b></em>' enumeration
     * literal.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the literal value of the '<em><b>Function Codes</b></em>'
     * enumeration literal.
     */
    public String getLiteral() {
        return literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its string
     * representation.
     */
    @Override
    public String toString() {
        // Returns the literal, which get(String) relies on for its matching.
        return literal;
    }

}
