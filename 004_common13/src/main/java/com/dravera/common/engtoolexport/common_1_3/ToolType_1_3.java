package com.dravera.common.engtoolexport.common_1_3;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>ToolType_1_3</b></em>'.
 * <!-- end-user-doc -->
 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getToolType_1_3()
 * @model
 * @generated
 */
public enum ToolType_1_3 implements Enumerator {
	/**
	 * The '<em><b>NONE</b></em>' literal object.
	 * @see #NONE_VALUE
	 * @generated
	 * @ordered
	 */
	NONE(0, "NONE", "NONE"),

	/**
	 * The '<em><b>PNE</b></em>' literal object.
	 * @see #PNE_VALUE
	 * @generated
	 * @ordered
	 */
	PNE(1, "PNE", "PNE"),

	/**
	 * The '<em><b>PAS4000</b></em>' literal object.
	 * @see #PAS4000_VALUE
	 * @generated
	 * @ordered
	 */
	PAS4000(2, "PAS4000", "PAS4000"),

	/**
	 * The '<em><b>PNO_ZMULTI</b></em>' literal object.
	 * @see #PNO_ZMULTI_VALUE
	 * @generated
	 * @ordered
	 */
	PNO_ZMULTI(3, "PNO_ZMULTI", "PNO_ZMULTI"),

	/**
	 * The '<em><b>SAFETY_EYE</b></em>' literal object.
	 * @see #SAFETY_EYE_VALUE
	 * @generated
	 * @ordered
	 */
	SAFETY_EYE(4, "SAFETY_EYE", "SAFETY_EYE");

	/**
	 * The '<em><b>NONE</b></em>' literal value.
	 * @see #NONE
	 * @generated
	 * @ordered
	 */
	public static final int NONE_VALUE = 0;

	/**
	 * The '<em><b>PNE</b></em>' literal value.
	 * @see #PNE
	 * @generated
	 * @ordered
	 */
	public static final int PNE_VALUE = 1;

	/**
	 * The '<em><b>PAS4000</b></em>' literal value.
	 * @see #PAS4000
	 * @generated
	 * @ordered
	 */
	public static final int PAS4000_VALUE = 2;

	/**
	 * The '<em><b>PNO_ZMULTI</b></em>' literal value.
	 * @see #PNO_ZMULTI
	 * @generated
	 * @ordered
	 */
	public static final int PNO_ZMULTI_VALUE = 3;

	/**
	 * The '<em><b>SAFETY_EYE</b></em>' literal value.
	 * @see #SAFETY_EYE
	 * @generated
	 * @ordered
	 */
	public static final int SAFETY_EYE_VALUE = 4;

	/**
	 * An array of all the '<em><b>ToolType_1_3</b></em>' enumerators.
	 * @generated
	 */
	private static final ToolType_1_3[] VALUES_ARRAY = new ToolType_1_3[] {
			NONE,
			PNE,
			PAS4000,
			PNO_ZMULTI,
			SAFETY_EYE,
	};

	/**
	 * A public read-only list of all the '<em><b>ToolType_1_3</b></em>' enumerators.
	 * @generated
	 */
	public static final List<ToolType_1_3> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>ToolType_1_3</b></em>' literal with the specified literal value, or null.
	 * @generated
	 */
	public static ToolType_1_3 get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ToolType_1_3 result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>ToolType_1_3</b></em>' literal with the specified name, or null.
	 * @generated
	 */
	public static ToolType_1_3 getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ToolType_1_3 result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>ToolType_1_3</b></em>' literal with the specified integer value, or null.
	 * @generated
	 */
	public static ToolType_1_3 get(int value) {
		switch (value) {
			case NONE_VALUE: return NONE;
			case PNE_VALUE: return PNE;
			case PAS4000_VALUE: return PAS4000;
			case PNO_ZMULTI_VALUE: return PNO_ZMULTI;
			case SAFETY_EYE_VALUE: return SAFETY_EYE;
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
	ToolType_1_3(int value, String name, String literal) {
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
