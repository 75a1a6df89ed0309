package com.dravera.common.engtoolexport.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>SafetyType</b></em>'.
 * <!-- end-user-doc -->
 * @see com.dravera.common.engtoolexport.common.CommonPackage#getSafetyType()
 * @model
 * @generated
 */
public enum SafetyType implements Enumerator {
	/**
	 * The '<em><b>FS</b></em>' literal object.
	 * @see #FS_VALUE
	 * @generated
	 * @ordered
	 */
	FS(0, "FS", "FS"),

	/**
	 * The '<em><b>ST</b></em>' literal object.
	 * @see #ST_VALUE
	 * @generated
	 * @ordered
	 */
	ST(1, "ST", "ST");

	/**
	 * The '<em><b>FS</b></em>' literal value.
	 * @see #FS
	 * @generated
	 * @ordered
	 */
	public static final int FS_VALUE = 0;

	/**
	 * The '<em><b>ST</b></em>' literal value.
	 * @see #ST
	 * @generated
	 * @ordered
	 */
	public static final int ST_VALUE = 1;

	/**
	 * An array of all the '<em><b>SafetyType</b></em>' enumerators.
	 * @generated
	 */
	private static final SafetyType[] VALUES_ARRAY = new SafetyType[] {
			FS,
			ST,
	};

	/**
	 * A public read-only list of all the '<em><b>SafetyType</b></em>' enumerators.
	 * @generated
	 */
	public static final List<SafetyType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>SafetyType</b></em>' literal with the specified literal value, or null.
	 * @generated
	 */
	public static SafetyType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SafetyType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>SafetyType</b></em>' literal with the specified name, or null.
	 * @generated
	 */
	public static SafetyType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SafetyType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>SafetyType</b></em>' literal with the specified integer value, or null.
	 * @generated
	 */
	public static SafetyType get(int value) {
		switch (value) {
			case FS_VALUE: return FS;
			case ST_VALUE: return ST;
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
	SafetyType(int value, String name, String literal) {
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
