package com.dravera.pas.sspbuildsystem.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>InvalidityReaction</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getInvalidityReaction()
 * @model
 * @generated
 */
public enum InvalidityReaction implements Enumerator {
	WORK_WITH_THE_SAFE_VALUE_ZERO(0, "WorkWithTheSafeValueZero", "WorkWithTheSafeValueZero"),
	WORK_WITH_APREVIOUS_VALUE(1, "WorkWithAPreviousValue", "WorkWithAPreviousValue");

	public static final int WORK_WITH_THE_SAFE_VALUE_ZERO_VALUE = 0;

	public static final int WORK_WITH_APREVIOUS_VALUE_VALUE = 1;

	private static final InvalidityReaction[] VALUES_ARRAY =
		new InvalidityReaction[] {
			WORK_WITH_THE_SAFE_VALUE_ZERO,
			WORK_WITH_APREVIOUS_VALUE
		};

	/**
	 * A public read-only list of all the '<em><b>InvalidityReaction</b></em>' enumerators.
	 * @generated
	 */
	public static final List<InvalidityReaction> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>InvalidityReaction</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static InvalidityReaction get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			InvalidityReaction result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>InvalidityReaction</b></em>' literal with the specified name.
	 * @generated
	 */
	public static InvalidityReaction getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			InvalidityReaction result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>InvalidityReaction</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static InvalidityReaction get(int value) {
		switch (value) {
			case WORK_WITH_THE_SAFE_VALUE_ZERO_VALUE: return WORK_WITH_THE_SAFE_VALUE_ZERO;
			case WORK_WITH_APREVIOUS_VALUE_VALUE: return WORK_WITH_APREVIOUS_VALUE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private InvalidityReaction(int value, String name, String literal) {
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
	
} //InvalidityReaction
