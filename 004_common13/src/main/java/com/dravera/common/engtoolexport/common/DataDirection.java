package com.dravera.common.engtoolexport.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>DataDirection</b></em>'.
 * <!-- end-user-doc -->
 * @see com.dravera.common.engtoolexport.common.CommonPackage#getDataDirection()
 * @model
 * @generated
 */
public enum DataDirection implements Enumerator {
	/**
	 * The '<em><b>INPUT</b></em>' literal object.
	 * @see #INPUT_VALUE
	 * @generated
	 * @ordered
	 */
	INPUT(0, "INPUT", "INPUT"),

	/**
	 * The '<em><b>OUTPUT</b></em>' literal object.
	 * @see #OUTPUT_VALUE
	 * @generated
	 * @ordered
	 */
	OUTPUT(1, "OUTPUT", "OUTPUT");

	/**
	 * The '<em><b>INPUT</b></em>' literal value.
	 * @see #INPUT
	 * @generated
	 * @ordered
	 */
	public static final int INPUT_VALUE = 0;

	/**
	 * The '<em><b>OUTPUT</b></em>' literal value.
	 * @see #OUTPUT
	 * @generated
	 * @ordered
	 */
	public static final int OUTPUT_VALUE = 1;

	/**
	 * An array of all the '<em><b>DataDirection</b></em>' enumerators.
	 * @generated
	 */
	private static final DataDirection[] VALUES_ARRAY = new DataDirection[] {
			INPUT,
			OUTPUT,
	};

	/**
	 * A public read-only list of all the '<em><b>DataDirection</b></em>' enumerators.
	 * @generated
	 */
	public static final List<DataDirection> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>DataDirection</b></em>' literal with the specified literal value, or null.
	 * @generated
	 */
	public static DataDirection get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataDirection result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>DataDirection</b></em>' literal with the specified name, or null.
	 * @generated
	 */
	public static DataDirection getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataDirection result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>DataDirection</b></em>' literal with the specified integer value, or null.
	 * @generated
	 */
	public static DataDirection get(int value) {
		switch (value) {
			case INPUT_VALUE: return INPUT;
			case OUTPUT_VALUE: return OUTPUT;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	/**
	 * Only this class can construct instances.
	 * @generated
	 */
	DataDirection(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	@Override
	public int getValue() { return value; }

	@Override
	public String getName() { return name; }

	@Override
	public String getLiteral() { return literal; }

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}
}
