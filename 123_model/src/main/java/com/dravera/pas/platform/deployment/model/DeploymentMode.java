package com.dravera.pas.platform.deployment.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Deployment Mode</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum DeploymentMode implements Enumerator {
	/**
	 * The '<em><b>SINGLE</b></em>' literal object.
	 * @generated
	 * @ordered
	 */
	SINGLE(0, "SINGLE", "SINGLE"),

	/**
	 * The '<em><b>BATCH</b></em>' literal object.
	 * @generated
	 * @ordered
	 */
	BATCH(1, "BATCH", "BATCH");

	/**
	 * The '<em><b>SINGLE</b></em>' literal value.
	 * @generated
	 * @ordered
	 */
	public static final int SINGLE_VALUE = 0;

	/**
	 * The '<em><b>BATCH</b></em>' literal value.
	 * @generated
	 * @ordered
	 */
	public static final int BATCH_VALUE = 1;

	/**
	 * An array of all the '<em><b>Deployment Mode</b></em>' enumerators.
	 * @generated
	 */
	private static final DeploymentMode[] VALUES_ARRAY =
		new DeploymentMode[] {
			SINGLE,
			BATCH,
		};

	/**
	 * A public read-only list of all the '<em><b>Deployment Mode</b></em>' enumerators.
	 * @generated
	 */
	public static final List<DeploymentMode> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Deployment Mode</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static DeploymentMode get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DeploymentMode result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Deployment Mode</b></em>' literal with the specified name.
	 * @generated
	 */
	public static DeploymentMode getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DeploymentMode result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Deployment Mode</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static DeploymentMode get(int value) {
		switch (value) {
			case SINGLE_VALUE: return SINGLE;
			case BATCH_VALUE: return BATCH;
		}
		return null;
	}

	/**
	 * @generated
	 */
	private final int value;

	/**
	 * @generated
	 */
	private final String name;

	/**
	 * @generated
	 */
	private final String literal;

	/**
	 * Only this class can construct instances.
	 * @generated
	 */
	private DeploymentMode(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * @generated
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * @generated
	 */
	public String getName() {
	  return name;
	}

	/**
	 * @generated
	 */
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

} //DeploymentMode
