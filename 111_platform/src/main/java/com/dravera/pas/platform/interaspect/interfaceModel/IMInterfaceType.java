package com.dravera.pas.platform.interaspect.interfaceModel;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>IMInterfaceType</b></em>',
 * and utility methods for working with them.
 * Whether an ICM interface stands for a variable or an execution.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMInterfaceType()
 * @model
 * @generated
 */
public enum IMInterfaceType implements Enumerator {
	IM_VARIABLE(0, "IMVariable", "IMVariable"),

	IM_EXECUTION(1, "IMExecution", "IMExecution");

	private static final IMInterfaceType[] VALUES_ARRAY =
		new IMInterfaceType[] {
			IM_VARIABLE,
			IM_EXECUTION
		};

	/**
	 * Returns the '<em><b>IMInterfaceType</b></em>' literal with the specified literal value, or null.
	 * @generated
	 */
	public static IMInterfaceType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			IMInterfaceType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private IMInterfaceType(int value, String name, String literal) {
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
	
} //IMInterfaceType
