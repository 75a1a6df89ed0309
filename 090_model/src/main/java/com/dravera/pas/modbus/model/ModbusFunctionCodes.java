package com.dravera.pas.modbus.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum ModbusFunctionCodes implements Enumerator {

	/**
	 * Each value is the standard Modbus function code number, and each suffix names the Modbus
	 * table: 0x coils, 1x discrete inputs, 3x input registers, 4x holding registers. Declaration
	 * order follows the tables, not the numbers, so ordinal() differs from getValue(). For
	 * example, READ_HOLDING_REGISTERS4X has ordinal 5 but value 3.
	 */
	READ_COILS0X(1, "ReadCoils0x", "ReadCoils0x"),
	WRITE_SINGLE_COIL0X(5, "WriteSingleCoil0x", "WriteSingleCoil0x"),
	WRITE_MULTIPLE_COILS0X(15, "WriteMultipleCoils0x", "WriteMultipleCoils0x"),
	READ_DISCRETE_INPUTS1X(2, "ReadDiscreteInputs1x", "ReadDiscreteInputs1x"),
	READ_INPUT_REGISTERS3X(4, "ReadInputRegisters3x", "ReadInputRegisters3x"),
	READ_HOLDING_REGISTERS4X(3, "ReadHoldingRegisters4x", "ReadHoldingRegisters4x"),
	WRITE_SINGLE_REGISTER4X(6, "WriteSingleRegister4x", "WriteSingleRegister4x"),
	WRITE_MULTIPLE_REGISTERS4X(16, "WriteMultipleRegisters4x", "WriteMultipleRegisters4x"),
	READ_WRITE_MULTIPLE_REGISTERS4X(23, "ReadWriteMultipleRegisters4x", "ReadWriteMultipleRegisters4x");
	
	/**
	 * ReadCoils0x
	 */
	public static final int READ_COILS0X_VALUE = 1;

	/**
	 * WriteSingleCoil0x
	 */
	public static final int WRITE_SINGLE_COIL0X_VALUE = 5;

	/**
	 * WriteMultipleCoils0x
	 */
	public static final int WRITE_MULTIPLE_COILS0X_VALUE = 15;

	/**
	 * ReadDiscreteInputs1x
	 */
	public static final int READ_DISCRETE_INPUTS1X_VALUE = 2;

	/**
	 * ReadInputRegisters3x
	 */
	public static final int READ_INPUT_REGISTERS3X_VALUE = 4;

	/**
	 * ReadHoldingRegisters4x
	 */
	public static final int READ_HOLDING_REGISTERS4X_VALUE = 3;

	/**
	 * WriteSingleRegister4x
	 */
	public static final int WRITE_SINGLE_REGISTER4X_VALUE = 6;

	/**
	 * WriteMultipleRegisters4x
	 */
	public static final int WRITE_MULTIPLE_REGISTERS4X_VALUE = 16;

	/**
	 * ReadWriteMultipleRegisters4x
	 */
	public static final int READ_WRITE_MULTIPLE_REGISTERS4X_VALUE = 23;

	/**
	 * An array of all the '<em><b>Modbus Function Codes</b></em>' enumerators.
	 */
	private static final ModbusFunctionCodes[] VALUES_ARRAY =
			new ModbusFunctionCodes[] {
				READ_COILS0X,
				WRITE_SINGLE_COIL0X,
				WRITE_MULTIPLE_COILS0X,
				READ_DISCRETE_INPUTS1X,
				READ_INPUT_REGISTERS3X,
				READ_HOLDING_REGISTERS4X,
				WRITE_SINGLE_REGISTER4X,
				WRITE_MULTIPLE_REGISTERS4X,
				READ_WRITE_MULTIPLE_REGISTERS4X,
			};
	
	/**
	 * A public read-only list of all the '<em><b>Modbus Function Codes</b></em>' enumerators.
	 */
	public static final List<ModbusFunctionCodes> VALUES =  Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	
	/**
	 * Returns the '<em><b>Modbus Function Codes</b></em>' literal with the specified literal value.
	 */
	public static ModbusFunctionCodes get(String literal) {
		// The match is case-insensitive against the literal. A null or unknown literal returns
		// null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ModbusFunctionCodes result = VALUES_ARRAY[i];
			if (result.toString().equalsIgnoreCase(literal)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Returns the '<em><b>Modbus Function Codes</b></em>' literal with the specified name.
	 */
	public static ModbusFunctionCodes getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ModbusFunctionCodes result = VALUES_ARRAY[i];
			// Unlike get(String), this match is case-sensitive. A null name matches nothing and
			// returns null.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}
		
	/**
	 * Returns the '<em><b>Modbus Function Codes</b></em>' literal with the specified integer value.
	 */
	public static ModbusFunctionCodes get(int value) {
		// The cases use the _VALUE constants, so each constant must equal the number passed to its
		// enum constructor. Any other code, such as 0, returns null rather than throwing.
		switch (value) {
			case READ_COILS0X_VALUE:
				return READ_COILS0X;
			case WRITE_SINGLE_COIL0X_VALUE:
				return WRITE_SINGLE_COIL0X;
			case WRITE_MULTIPLE_COILS0X_VALUE:
				return WRITE_MULTIPLE_COILS0X;
			case READ_DISCRETE_INPUTS1X_VALUE:
				return READ_DISCRETE_INPUTS1X;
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
		return null;	
	}

	/**
	 * Name and literal are the same string for every constant, so the two string lookups differ
	 * only in case sensitivity.
	 */
	private final int value;

	private final String name;

	private final String literal;

	/**
	 * Only this class can construct instances.
	 */
	private ModbusFunctionCodes(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the integer value of the enumerator.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the enumerator.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal value of the enumerator.
	 */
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
