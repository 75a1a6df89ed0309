package com.dravera.pas.platform.interaspect.interfaceModel;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Safetytype</b></em>',
 * and utility methods for working with them.
 * Whether an interface belongs to the standard part, the safe part, or both.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getSafetytype()
 * @model
 * @generated
 */
public enum Safetytype implements Enumerator {
	STANDARD(0, "STANDARD", "STANDARD"),

	SAFE(1, "SAFE", "SAFE"),

	SAFEANDSTANDARD(2, "SAFEANDSTANDARD", "SAFEANDSTANDARD");

	public static final int STANDARD_VALUE = 0;

	public static final int SAFE_VALUE = 1;

	public static final int SAFEANDSTANDARD_VALUE = 2;

	private static final Safetytype[] VALUES_ARRAY =
		new Safetytype[] {
			STANDARD,
			SAFE,
			SAFEANDSTANDARD
		};

	/**
	 * Returns the '<em><b>Safetytype</b></em>' literal with the specified literal value, or null.
	 * @generated
	 */
	public static Safetytype get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Safetytype result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Safetytype</b></em>' literal with the specified name, or null.
	 * @generated
	 */
	public static Safetytype getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Safetytype result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Safetytype</b></em>' literal with the specified integer value, or null.
	 * @generated
	 */
	public static Safetytype get(int value) {
		switch (value) {
			case STANDARD_VALUE: return STANDARD;
			case SAFE_VALUE: return SAFE;
			case SAFEANDSTANDARD_VALUE: return SAFEANDSTANDARD;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private Safetytype(int value, String name, String literal) {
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
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}
	
} //Safetytype
