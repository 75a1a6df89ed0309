package com.dravera.pas.sspbuildsystem.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>SystemEntityType</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getSystemEntityType()
 * @model
 * @generated
 */
public enum SystemEntityType implements Enumerator {
	ST(0, "st", "ST"),
	FS(1, "fs", "FS"),
	FSST(2, "fsst", "FSST");

	public static final int ST_VALUE = 0;

	public static final int FS_VALUE = 1;

	public static final int FSST_VALUE = 2;

	private static final SystemEntityType[] VALUES_ARRAY =
		new SystemEntityType[] {
			ST,
			FS,
			FSST
		};

	/**
	 * A public read-only list of all the '<em><b>SystemEntityType</b></em>' enumerators.
	 * @generated
	 */
	public static final List<SystemEntityType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>SystemEntityType</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static SystemEntityType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SystemEntityType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>SystemEntityType</b></em>' literal with the specified name.
	 * @generated
	 */
	public static SystemEntityType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SystemEntityType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>SystemEntityType</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static SystemEntityType get(int value) {
		switch (value) {
			case ST_VALUE: return ST;
			case FS_VALUE: return FS;
			case FSST_VALUE: return FSST;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private SystemEntityType(int value, String name, String literal) {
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
	
} //SystemEntityType
