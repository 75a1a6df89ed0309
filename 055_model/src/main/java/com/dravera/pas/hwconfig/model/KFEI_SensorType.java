/*
 * Defines a fixed set of 22 sensor type constants. Each carries an int value, a name string and a
 * literal string, and callers can map any of the three back to its constant. A private array lists
 * the constants in value order. It backs the read-only VALUES list and the two string lookups,
 * which scan it one entry at a time, while the int lookup uses a switch over the matching _VALUE
 * constants. Every lookup returns null rather than throwing when nothing matches, so callers must
 * check the result.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Implementing EMF's Enumerator means the constant is read through getValue, getName and
 * getLiteral; Java's own name() still returns the identifier, which for some constants differs
 * from getName.
 */
public enum KFEI_SensorType implements Enumerator {
	/**
	 * Declaration order follows the int values 0 to 21, so ordinal() and getValue() agree for
	 * every constant; reordering would break that agreement without changing what get(int)
	 * returns.
	 */
	UNDEFINED(0, "UNDEFINED", "UNDEFINED"), 
	PROX_SWITCHES_PNP_PNP(1, "PROX_SWITCHES_PNP_PNP", "PROX_SWITCHES_PNP_PNP"), 
	PROX_SWITCHES_NPN_NPN(2, "PROX_SWITCHES_NPN_NPN", "PROX_SWITCHES_NPN_NPN"), 
	PROX_SWITCHES_PNP_NPN(3, "PROX_SWITCHES_PNP_NPN", "PROX_SWITCHES_PNP_NPN"), 
	PROX_SWITCHES_NPN_PNP(4, "PROX_SWITCHES_NPN_PNP", "PROX_SWITCHES_NPN_PNP"), 
	ROTARY_ENCODER_TTL_DIFFERENTIAL(5, "ROTARY_ENCODER_TTL_DIFFERENTIAL", "ROTARY_ENCODER_TTL_DIFFERENTIAL"), 
	ROTARY_ENCODER_TTL_DIFFERENTIAL_PLUS_Z(6, "ROTARY_ENCODER_TTL_DIFFERENTIAL_PLUS_Z", "ROTARY_ENCODER_TTL_DIFFERENTIAL_PLUS_Z"), 
	/**
	 * The name and literal strings spell PLUS_Z_FREQ with an underscore that the Java identifier
	 * lacks, so getByName and get(String) accept only the underscored spelling; the 1_VSS and
	 * Z_INI constants below differ from their identifiers in the same way.
	 */
	ROTARY_ENCODER_TTL_DIFFERENTIAL_PLUS_ZFREQ_PROX_SWITCH_PNP(7, "ROTARY_ENCODER_TTL_DIFFERENTIAL_PLUS_Z_FREQ_PROX_SWITCH_PNP", "ROTARY_ENCODER_TTL_DIFFERENTIAL_PLUS_Z_FREQ_PROX_SWITCH_PNP"), 
	ROTARY_ENCODER_TTL_SINGLE_ENDED(8, "ROTARY_ENCODER_TTL_SINGLE_ENDED", "ROTARY_ENCODER_TTL_SINGLE_ENDED"), 
	ROTARY_ENCODER_TTL_SINGLE_ENDED_PLUS_Z(9, "ROTARY_ENCODER_TTL_SINGLE_ENDED_PLUS_Z", "ROTARY_ENCODER_TTL_SINGLE_ENDED_PLUS_Z"), 
	ROTARY_ENCODER_TTL_SINGLE_ENDED_PLUS_ZFREQ_PROX_SWITCH_PNP(10, "ROTARY_ENCODER_TTL_SINGLE_ENDED_PLUS_Z_FREQ_PROX_SWITCH_PNP", "ROTARY_ENCODER_TTL_SINGLE_ENDED_PLUS_Z_FREQ_PROX_SWITCH_PNP"), 
	ROTARY_ENCODER_SIN_COS_1VSS(11, "ROTARY_ENCODER_SIN_COS_1_VSS", "ROTARY_ENCODER_SIN_COS_1_VSS"), 
	ROTARY_ENCODER_SIN_COS_1VSS_PLUS_Z(12, "ROTARY_ENCODER_SIN_COS_1_VSS_PLUS_Z", "ROTARY_ENCODER_SIN_COS_1_VSS_PLUS_Z"), 
	ROTARY_ENCODER_SIN_COS_1VSS_PLUS_ZFREQ_PROX_SWITCH_PNP(13, "ROTARY_ENCODER_SIN_COS_1_VSS_PLUS_Z_FREQ_PROX_SWITCH_PNP", "ROTARY_ENCODER_SIN_COS_1_VSS_PLUS_Z_FREQ_PROX_SWITCH_PNP"), 
	ROTARY_ENCODER_HIPERFACE(14, "ROTARY_ENCODER_HIPERFACE", "ROTARY_ENCODER_HIPERFACE"), 
	ROTARY_ENCODER_HIPERFACE_PLUS_ZFREQ_PROX_SWITCH_PNP(15, "ROTARY_ENCODER_HIPERFACE_PLUS_Z_FREQ_PROX_SWITCH_PNP", "ROTARY_ENCODER_HIPERFACE_PLUS_Z_FREQ_PROX_SWITCH_PNP"), 
	ROTARY_ENCODER_HTL_DIFFERENTIAL(16, "ROTARY_ENCODER_HTL_DIFFERENTIAL", "ROTARY_ENCODER_HTL_DIFFERENTIAL"), 
	ROTARY_ENCODER_HTL_DIFFERENTIAL_PLUS_Z(17, "ROTARY_ENCODER_HTL_DIFFERENTIAL_PLUS_Z", "ROTARY_ENCODER_HTL_DIFFERENTIAL_PLUS_Z"), 
	ROTARY_ENCODER_HTL_DIFFERENTIAL_PLUS_ZFREQ_PROX_SWITCH_PNP(18, "ROTARY_ENCODER_HTL_DIFFERENTIAL_PLUS_Z_FREQ_PROX_SWITCH_PNP", "ROTARY_ENCODER_HTL_DIFFERENTIAL_PLUS_Z_FREQ_PROX_SWITCH_PNP"), 
	ROTARY_ENCODER_HTL_SINGLE_ENDED(19, "ROTARY_ENCODER_HTL_SINGLE_ENDED", "ROTARY_ENCODER_HTL_SINGLE_ENDED"), 
	ROTARY_ENCODER_HTL_SINGLE_ENDED_PLUS_Z(20, "ROTARY_ENCODER_HTL_SINGLE_ENDED_PLUS_Z", "ROTARY_ENCODER_HTL_SINGLE_ENDED_PLUS_Z"), 
	ROTARY_ENCODER_HTL_SINGLE_ENDED_PLUS_ZINI_PNP(21, "ROTARY_ENCODER_HTL_SINGLE_ENDED_PLUS_Z_INI_PNP", "ROTARY_ENCODER_HTL_SINGLE_ENDED_PLUS_Z_INI_PNP");

	/**
	 * UNDEFINED
	 */
	public static final int UNDEFINED_VALUE = 0;

	/**
	 * Each _VALUE constant must equal the int passed to its enum constant above, because get(int)
	 * maps case labels to constants through them; a mismatch would make get(int) return a constant
	 * whose getValue differs from the argument.
	 */
	public static final int PROX_SWITCHES_PNP_PNP_VALUE = 1;

	public static final int PROX_SWITCHES_NPN_NPN_VALUE = 2;

	public static final int PROX_SWITCHES_PNP_NPN_VALUE = 3;

	public static final int PROX_SWITCHES_NPN_PNP_VALUE = 4;

	public static final int ROTARY_ENCODER_TTL_DIFFERENTIAL_VALUE = 5;

	public static final int ROTARY_ENCODER_TTL_DIFFERENTIAL_PLUS_Z_VALUE = 6;

	public static final int ROTARY_ENCODER_TTL_DIFFERENTIAL_PLUS_ZFREQ_PROX_SWITCH_PNP_VALUE = 7;

	public static final int ROTARY_ENCODER_TTL_SINGLE_ENDED_VALUE = 8;

	public static final int ROTARY_ENCODER_TTL_SINGLE_ENDED_PLUS_Z_VALUE = 9;

	public static final int ROTARY_ENCODER_TTL_SINGLE_ENDED_PLUS_ZFREQ_PROX_SWITCH_PNP_VALUE = 10;

	public static final int ROTARY_ENCODER_SIN_COS_1VSS_VALUE = 11;

	public static final int ROTARY_ENCODER_SIN_COS_1VSS_PLUS_Z_VALUE = 12;

	public static final int ROTARY_ENCODER_SIN_COS_1VSS_PLUS_ZFREQ_PROX_SWITCH_PNP_VALUE = 13;

	public static final int ROTARY_ENCODER_HIPERFACE_VALUE = 14;

	public static final int ROTARY_ENCODER_HIPERFACE_PLUS_ZFREQ_PROX_SWITCH_PNP_VALUE = 15;

	public static final int ROTARY_ENCODER_HTL_DIFFERENTIAL_VALUE = 16;

	public static final int ROTARY_ENCODER_HTL_DIFFERENTIAL_PLUS_Z_VALUE = 17;

	public static final int ROTARY_ENCODER_HTL_DIFFERENTIAL_PLUS_ZFREQ_PROX_SWITCH_PNP_VALUE = 18;

	public static final int ROTARY_ENCODER_HTL_SINGLE_ENDED_VALUE = 19;

	public static final int ROTARY_ENCODER_HTL_SINGLE_ENDED_PLUS_Z_VALUE = 20;

	public static final int ROTARY_ENCODER_HTL_SINGLE_ENDED_PLUS_ZINI_PNP_VALUE = 21;

	/**
	 * An array of all the '<em><b>KFEI Sensor Type</b></em>' enumerators.
	 */
	private static final KFEI_SensorType[] VALUES_ARRAY = new KFEI_SensorType[] { 
		UNDEFINED, 
		PROX_SWITCHES_PNP_PNP, 
		PROX_SWITCHES_NPN_NPN, 
		PROX_SWITCHES_PNP_NPN, 
		PROX_SWITCHES_NPN_PNP, 
		ROTARY_ENCODER_TTL_DIFFERENTIAL, 
		ROTARY_ENCODER_TTL_DIFFERENTIAL_PLUS_Z, 
		ROTARY_ENCODER_TTL_DIFFERENTIAL_PLUS_ZFREQ_PROX_SWITCH_PNP, 
		ROTARY_ENCODER_TTL_SINGLE_ENDED, 
		ROTARY_ENCODER_TTL_SINGLE_ENDED_PLUS_Z, 
		ROTARY_ENCODER_TTL_SINGLE_ENDED_PLUS_ZFREQ_PROX_SWITCH_PNP, 
		ROTARY_ENCODER_SIN_COS_1VSS, 
		ROTARY_ENCODER_SIN_COS_1VSS_PLUS_Z, 
		ROTARY_ENCODER_SIN_COS_1VSS_PLUS_ZFREQ_PROX_SWITCH_PNP, 
		ROTARY_ENCODER_HIPERFACE, 
		ROTARY_ENCODER_HIPERFACE_PLUS_ZFREQ_PROX_SWITCH_PNP, 
		ROTARY_ENCODER_HTL_DIFFERENTIAL, 
		ROTARY_ENCODER_HTL_DIFFERENTIAL_PLUS_Z, 
		ROTARY_ENCODER_HTL_DIFFERENTIAL_PLUS_ZFREQ_PROX_SWITCH_PNP, 
		ROTARY_ENCODER_HTL_SINGLE_ENDED, 
		ROTARY_ENCODER_HTL_SINGLE_ENDED_PLUS_Z, 
		ROTARY_ENCODER_HTL_SINGLE_ENDED_PLUS_ZINI_PNP, 
	};

	/**
	 * A public read-only list of all the '<em><b>KFEI Sensor Type</b></em>' enumerators.
	 * 
	 */
	public static final List<KFEI_SensorType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>KFEI Sensor Type</b></em>' literal with the specified literal value.
	 * 
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static KFEI_SensorType get(String literal) {
		// Scans in value order and returns the first constant whose literal, read through
		// toString, equals the argument exactly, case included; for example get("UNDEFINED")
		// returns UNDEFINED after one comparison.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			KFEI_SensorType result = VALUES_ARRAY[i];

			// Calling equals on the stored literal rather than on the argument means a null
			// argument simply matches nothing instead of throwing.
			if (result.toString().equals(literal)) {
				return result;
			}
		}

		// Reached for null, empty or unknown text, and for any text that differs from a literal
		// only in case.
		return null;
	}

	/**
	 * Returns the '<em><b>KFEI Sensor Type</b></em>' literal with the specified name.
	 * 
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static KFEI_SensorType getByName(String name) {
		// Same scan as get(String) but against the name field; because every constant here uses
		// identical name and literal strings, both lookups return the same constant for the same
		// input.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			KFEI_SensorType result = VALUES_ARRAY[i];

			// getName, not Enum.name(), is compared, so the Java identifier of a constant such as
			// ROTARY_ENCODER_HIPERFACE_PLUS_ZFREQ_PROX_SWITCH_PNP is not found here.
			if (result.getName().equals(name)) {
				return result;
			}
		}

		return null;
	}

	/**
	 * Returns the '<em><b>KFEI Sensor Type</b></em>' literal with the specified integer value.
	 * 
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static KFEI_SensorType get(int value) {
		// Each case label is a compile-time constant, so the switch compiles only while the _VALUE
		// numbers stay distinct; for example get(12) returns ROTARY_ENCODER_SIN_COS_1VSS_PLUS_Z.
		switch (value) {
			case UNDEFINED_VALUE: 
				return UNDEFINED;

			case PROX_SWITCHES_PNP_PNP_VALUE: 
				return PROX_SWITCHES_PNP_PNP;

			case PROX_SWITCHES_NPN_NPN_VALUE: 
				return PROX_SWITCHES_NPN_NPN;

			case PROX_SWITCHES_PNP_NPN_VALUE: 
				return PROX_SWITCHES_PNP_NPN;

			case PROX_SWITCHES_NPN_PNP_VALUE: 
				return PROX_SWITCHES_NPN_PNP;

			case ROTARY_ENCODER_TTL_DIFFERENTIAL_VALUE: 
				return ROTARY_ENCODER_TTL_DIFFERENTIAL;

			case ROTARY_ENCODER_TTL_DIFFERENTIAL_PLUS_Z_VALUE: 
				return ROTARY_ENCODER_TTL_DIFFERENTIAL_PLUS_Z;

			case ROTARY_ENCODER_TTL_DIFFERENTIAL_PLUS_ZFREQ_PROX_SWITCH_PNP_VALUE: 
				return ROTARY_ENCODER_TTL_DIFFERENTIAL_PLUS_ZFREQ_PROX_SWITCH_PNP;

			case ROTARY_ENCODER_TTL_SINGLE_ENDED_VALUE: 
				return ROTARY_ENCODER_TTL_SINGLE_ENDED;

			case ROTARY_ENCODER_TTL_SINGLE_ENDED_PLUS_Z_VALUE: 
				return ROTARY_ENCODER_TTL_SINGLE_ENDED_PLUS_Z;

			case ROTARY_ENCODER_TTL_SINGLE_ENDED_PLUS_ZFREQ_PROX_SWITCH_PNP_VALUE: 
				return ROTARY_ENCODER_TTL_SINGLE_ENDED_PLUS_ZFREQ_PROX_SWITCH_PNP;

			case ROTARY_ENCODER_SIN_COS_1VSS_VALUE: 
				return ROTARY_ENCODER_SIN_COS_1VSS;

			case ROTARY_ENCODER_SIN_COS_1VSS_PLUS_Z_VALUE: 
				return ROTARY_ENCODER_SIN_COS_1VSS_PLUS_Z;

			case ROTARY_ENCODER_SIN_COS_1VSS_PLUS_ZFREQ_PROX_SWITCH_PNP_VALUE: 
				return ROTARY_ENCODER_SIN_COS_1VSS_PLUS_ZFREQ_PROX_SWITCH_PNP;

			case ROTARY_ENCODER_HIPERFACE_VALUE: 
				return ROTARY_ENCODER_HIPERFACE;

			case ROTARY_ENCODER_HIPERFACE_PLUS_ZFREQ_PROX_SWITCH_PNP_VALUE: 
				return ROTARY_ENCODER_HIPERFACE_PLUS_ZFREQ_PROX_SWITCH_PNP;

			case ROTARY_ENCODER_HTL_DIFFERENTIAL_VALUE: 
				return ROTARY_ENCODER_HTL_DIFFERENTIAL;

			case ROTARY_ENCODER_HTL_DIFFERENTIAL_PLUS_Z_VALUE: 
				return ROTARY_ENCODER_HTL_DIFFERENTIAL_PLUS_Z;

			case ROTARY_ENCODER_HTL_DIFFERENTIAL_PLUS_ZFREQ_PROX_SWITCH_PNP_VALUE: 
				return ROTARY_ENCODER_HTL_DIFFERENTIAL_PLUS_ZFREQ_PROX_SWITCH_PNP;

			case ROTARY_ENCODER_HTL_SINGLE_ENDED_VALUE: 
				return ROTARY_ENCODER_HTL_SINGLE_ENDED;

			case ROTARY_ENCODER_HTL_SINGLE_ENDED_PLUS_Z_VALUE: 
				return ROTARY_ENCODER_HTL_SINGLE_ENDED_PLUS_Z;

			case ROTARY_ENCODER_HTL_SINGLE_ENDED_PLUS_ZINI_PNP_VALUE: 
				return ROTARY_ENCODER_HTL_SINGLE_ENDED_PLUS_ZINI_PNP;

		}
		// Any value outside 0 to 21, such as -1 or 22, falls through every case and yields null.
		return null;	
	}

	/**
	 * The int value.
	 */
	private final int value;

	/**
	 * The name.
	 */
	private final String name;

	/**
	 * The literal representation.
	 */
	private final String literal;

	/**
	 * Constructs the instance with a value, a name and a
	 * literal <em>instance</em> description.
	 */
	KFEI_SensorType(int value, String name, String literal) {
		// Runs once per constant during class initialization, before VALUES_ARRAY is built, so the
		// array and the VALUES list see fully populated fields.
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the int value of this enumerator.
	 * 
	 * @return the int value of this enumerator.
	 */
	public int getValue() {
		// The stored number matches the constant's _VALUE field and its index in VALUES_ARRAY.
		return value;
	}

	/**
	 * Returns the name.
	 * 
	 * @return the name.
	 */
	public String getName() {
		// Returns the name string given to the constructor, which getByName compares against.
		return name;
	}

	/**
	 * Returns the literal.
	 * 
	 * @return the literal.
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal.
	 * 
	 * @return the literal.
	 */
	@Override
	public String toString() {
		// Returning the literal means string concatenation and logging show the literal rather
		// than the Java identifier, and get(String) depends on this override for its match.
		return literal;
	}
}
