package com.dravera.pas.platform.deployment2.deploymentModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Task Type</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum TaskType implements Enumerator {
	/**
	 * The '<em><b>INTERVAL</b></em>' literal object.
	 * @generated
	 * @ordered
	 */
	INTERVAL(0, "INTERVAL", "INTERVAL"),

	/**
	 * The '<em><b>INTERVAL_OWN_TASK</b></em>' literal object.
	 * @generated
	 * @ordered
	 */
	INTERVAL_OWN_TASK(1, "INTERVAL_OWN_TASK", "INTERVAL_OWN_TASK");

	/**
	 * The '<em><b>INTERVAL</b></em>' literal value.
	 * @generated
	 * @ordered
	 */
	public static final int INTERVAL_VALUE = 0;

	/**
	 * The '<em><b>INTERVAL_OWN_TASK</b></em>' literal value.
	 * @generated
	 * @ordered
	 */
	public static final int INTERVAL_OWN_TASK_VALUE = 1;

	/**
	 * An array of all the '<em><b>Task Type</b></em>' enumerators.
	 * @generated
	 */
	private static final TaskType[] VALUES_ARRAY =
		new TaskType[] {
			INTERVAL,
			INTERVAL_OWN_TASK,
		};

	/**
	 * A public read-only list of all the '<em><b>Task Type</b></em>' enumerators.
	 * @generated
	 */
	public static final List<TaskType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Task Type</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static TaskType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TaskType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Task Type</b></em>' literal with the specified name.
	 * @generated
	 */
	public static TaskType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TaskType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Task Type</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static TaskType get(int value) {
		switch (value) {
			case INTERVAL_VALUE: return INTERVAL;
			case INTERVAL_OWN_TASK_VALUE: return INTERVAL_OWN_TASK;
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
	private TaskType(int value, String name, String literal) {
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

} //TaskType
