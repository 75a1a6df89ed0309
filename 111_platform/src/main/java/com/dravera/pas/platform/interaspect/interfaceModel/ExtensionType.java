package com.dravera.pas.platform.interaspect.interfaceModel;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>ExtensionType</b></em>',
 * and utility methods for working with them.
 * Kind of extension variable attached to a variable; NONE for a plain variable.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getExtensionType()
 * @model
 * @generated
 */
public enum ExtensionType implements Enumerator {
	NONE(0, "NONE", "NONE"),

	VALID(1, "VALID", "VALID"),

	FEEDBACK(2, "FEEDBACK", "FEEDBACK"),

	LED(3, "LED", "LED");

	private static final ExtensionType[] VALUES_ARRAY =
		new ExtensionType[] {
			NONE,
			VALID,
			FEEDBACK,
			LED
		};

	/**
	 * Returns the '<em><b>ExtensionType</b></em>' literal with the specified literal value, or null.
	 * @generated
	 */
	public static ExtensionType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ExtensionType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ExtensionType(int value, String name, String literal) {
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
	
} //ExtensionType
