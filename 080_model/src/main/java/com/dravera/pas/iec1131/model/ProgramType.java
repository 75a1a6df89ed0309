package com.dravera.pas.iec1131.model;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.ObjectStreamException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Program Type</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.iec1131.model.ProgPackage#getProgramType()
 * @model
 * @generated
 */
public enum ProgramType implements Enumerator {
	/**
	 * The '<em><b>PROGRAM</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROGRAM
	 * @generated
	 * @ordered
	 */
	PROGRAM_LITERAL(0, "PROGRAM", "PROGRAM"),

	/**
	 * The '<em><b>FUNCTION BLOCK</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #FUNCTION_BLOCK
	 * @generated
	 * @ordered
	 */
	FUNCTION_BLOCK_LITERAL(1, "FUNCTION_BLOCK", "FUNCTION_BLOCK"),

	/**
	 * The '<em><b>FUNCTION</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #FUNCTION
	 * @generated
	 * @ordered
	 */
	FUNCTION_LITERAL(2, "FUNCTION", "FUNCTION"),

	/**
	 * The '<em><b>TYPE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #TYPE
	 * @generated
	 * @ordered
	 */
	TYPE_LITERAL(3, "TYPE", "TYPE");

	/**
	 * The '<em><b>PROGRAM</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROGRAM_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PROGRAM = 0;

	/**
	 * The '<em><b>FUNCTION BLOCK</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #FUNCTION_BLOCK_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int FUNCTION_BLOCK = 1;

	/**
	 * The '<em><b>FUNCTION</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #FUNCTION_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int FUNCTION = 2;

	/**
	 * The '<em><b>TYPE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #TYPE_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int TYPE = 3;

	/**
	 * An array of all the '<em><b>Program Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final ProgramType[] VALUES_ARRAY =
		new ProgramType[] {
			PROGRAM_LITERAL,
			FUNCTION_BLOCK_LITERAL,
			FUNCTION_LITERAL,
			TYPE_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Program Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<ProgramType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Program Type</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ProgramType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ProgramType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Program Type</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ProgramType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ProgramType result = VALUES_ARRAY[i];
			// also match names that begin with the enum type name
			if (result.getName().equals(name) || name.startsWith(result.getName())) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Program Type</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ProgramType get(int value) {
		switch (value) {
			case PROGRAM: return PROGRAM_LITERAL;
			case FUNCTION_BLOCK: return FUNCTION_BLOCK_LITERAL;
			case FUNCTION: return FUNCTION_LITERAL;
			case TYPE: return TYPE_LITERAL;
		}
		return null;	
	}

	/**
	 * The integer value of the '<em><b>Program Type</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	private final int value;

	/**
	 * The name of the '<em><b>Program Type</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	private final String name;

	/**
	 * The literal value of the '<em><b>Program Type</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	private final String literal;

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private ProgramType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the integer value of the '<em><b>Program Type</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the integer value.
	 * @generated
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * Returns the name of the '<em><b>Program Type</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the name.
	 * @generated
	 */
	public String getName() {
	  return name;
	}

	/**
	 * Returns the literal value of the '<em><b>Program Type</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the literal value.
	 * @generated
	 */
	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}
	/**
	 * Serializes the enumerators via their class and name.
	 */
	private static class AbstractEnumeratorExternalizeable implements Externalizable {
		protected ProgramType enumerator;
		public AbstractEnumeratorExternalizeable() {
		}
		public AbstractEnumeratorExternalizeable(ProgramType enumerator) {
			this.enumerator = enumerator;
		}
		public void writeExternal(ObjectOutput objectOutput) throws IOException {
			objectOutput.writeObject(enumerator.getClass());
			objectOutput.writeUTF(enumerator.getName());
		}
		private static final Class<?>[] SIGNATURE = { String.class };
		public void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException {
			Class<?> enumeratorClass = (Class<?>)objectInput.readObject();
			String name = objectInput.readUTF();
			try {
				enumerator =
					(ProgramType)enumeratorClass
						.getMethod("getByName", SIGNATURE)
						.invoke(null, name);
			}
			catch (Exception exception) {
				ExceptionLogger.logException(exception);
				IOException ioException = new IOException();
				ioException.initCause(exception);
				throw ioException;
			}
		}
		protected Object readResolve() {
			return enumerator;
		}
	}
	protected Object writeReplace() throws ObjectStreamException {
		return new AbstractEnumeratorExternalizeable(this);
	}

} //ProgramType
