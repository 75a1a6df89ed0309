package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Literals are display text with spaces and units, unlike the names. So get(String) expects, for
 * example, "1 x INC", while getByName expects "INC".
 */
public enum ModuleOperatingModeType implements Enumerator {
	/**
	 * The values run 0 to 11 in declaration order and equal each constant's ordinal. get(int)
	 * returns null for anything else.
	 */
	TWO_TENV_SE(0, "TWO_TENV_SE", "2 x 0 ... +10 V single-ended"), 
	TWO_TENV_DIFF(1, "TWO_TENV_DIFF", "2 x 0 ... +10 V differential input"), 
	TWO_TEN_TENV_DIFF(2, "TWO_TEN_TENV_DIFF", "2 x -10 ... +10 V differential input"), 
	FOUR_TENV_SE(3, "FOUR_TENV_SE", "4 x 0 ... +10 V single-ended"), 
	TWO_TWENTY_MASE(4, "TWO_TWENTY_MASE", "2 x 0 ... 20 mA, single-ended"), 
	TWO_FOUR_TWENTY_MASE(5, "TWO_FOUR_TWENTY_MASE", "2 x 4 ... 20 mA, single-ended"), 
	ABSSSI(6, "ABSSSI", "1 x ABS SSI"), 
	INC(7, "INC", "1 x INC"), 
	/**
	 * This literal is written "2x-10 ... +10V single-ended", without the spaces the other literals
	 * have. get(String) matches only that exact text.
	 */
	TWO_TEN_TENV_SE(8, "TWO_TEN_TENV_SE", "2x-10 ... +10V single-ended"), 
	SER(9, "SER", "1 x Serial"), 
	TWO_RTD(10, "TWO_RTD", "2 x RTD"), 
	TWO_TC(11, "TWO_TC", "2 x TC");

	/**
	 * 2 x 0 ... +10 V single-ended
	 */
	public static final int TWO_TENV_SE_VALUE = 0;

	/**
	 * 2 x 0 ... +10 V differential input
	 */
	public static final int TWO_TENV_DIFF_VALUE = 1;

	/**
	 * 2 x -10 ... +10 V differential input
	 */
	public static final int TWO_TEN_TENV_DIFF_VALUE = 2;

	/**
	 * 4 x 0 ... +10 V single-ended
	 */
	public static final int FOUR_TENV_SE_VALUE = 3;

	/**
	 * 2 x 0 ... 20 mA, single-ended
	 */
	public static final int TWO_TWENTY_MASE_VALUE = 4;

	/**
	 * 2 x 4 ... 20 mA, single-ended
	 */
	public static final int TWO_FOUR_TWENTY_MASE_VALUE = 5;

	/**
	 * 1 x ABS SSI
	 */
	public static final int ABSSSI_VALUE = 6;

	/**
	 * 1 x INC
	 */
	public static final int INC_VALUE = 7;

	/**
	 * 2 x -10 ... +10 V single-ended
	 */
	public static final int TWO_TEN_TENV_SE_VALUE = 8;

	/**
	 * 1 x Serial
	 */
	public static final int SER_VALUE = 9;

	/**
	 * 2 x RTD
	 */
	public static final int TWO_RTD_VALUE = 10;

	/**
	 * 2 x TC
	 */
	public static final int TWO_TC_VALUE = 11;

	/**
	 * An array of all the '<em><b>Module Operating Mode Type</b></em>' enumerators.
	 */
	private static final ModuleOperatingModeType[] VALUES_ARRAY = new ModuleOperatingModeType[] { 
		TWO_TENV_SE, 
		TWO_TENV_DIFF, 
		TWO_TEN_TENV_DIFF, 
		FOUR_TENV_SE, 
		TWO_TWENTY_MASE, 
		TWO_FOUR_TWENTY_MASE, 
		ABSSSI, 
		INC, 
		TWO_TEN_TENV_SE, 
		SER, 
		TWO_RTD, 
		TWO_TC, 
	};

	/**
	 * A public read-only list of all the '<em><b>Module Operating Mode Type</b></em>' enumerators.
	 * 
	 */
	public static final List<ModuleOperatingModeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Module Operating Mode Type</b></em>' literal with the specified literal value.
	 * 
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static ModuleOperatingModeType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ModuleOperatingModeType result = VALUES_ARRAY[i];

			// An exact, case-sensitive comparison with the literal. A null argument, or text with
			// different spacing, returns null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}

		return null;
	}

	/**
	 * Returns the '<em><b>Module Operating Mode Type</b></em>' literal with the specified name.
	 * 
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static ModuleOperatingModeType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ModuleOperatingModeType result = VALUES_ARRAY[i];

			// Names equal the Java identifiers here, so getByName and valueOf agree, except that
			// valueOf throws where this returns null.
			if (result.getName().equals(name)) {
				return result;
			}
		}

		return null;
	}

	/**
	 * Returns the '<em><b>Module Operating Mode Type</b></em>' literal with the specified integer value.
	 * 
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static ModuleOperatingModeType get(int value) {
		// Unlike indexing VALUES_ARRAY, the switch cannot throw for out-of-range input.
		switch (value) {
			case TWO_TENV_SE_VALUE: 
				return TWO_TENV_SE;

			case TWO_TENV_DIFF_VALUE: 
				return TWO_TENV_DIFF;

			case TWO_TEN_TENV_DIFF_VALUE: 
				return TWO_TEN_TENV_DIFF;

			case FOUR_TENV_SE_VALUE: 
				return FOUR_TENV_SE;

			case TWO_TWENTY_MASE_VALUE: 
				return TWO_TWENTY_MASE;

			case TWO_FOUR_TWENTY_MASE_VALUE: 
				return TWO_FOUR_TWENTY_MASE;

			case ABSSSI_VALUE: 
				return ABSSSI;

			case INC_VALUE: 
				return INC;

			case TWO_TEN_TENV_SE_VALUE: 
				return TWO_TEN_TENV_SE;

			case SER_VALUE: 
				return SER;

			case TWO_RTD_VALUE: 
				return TWO_RTD;

			case TWO_TC_VALUE: 
				return TWO_TC;

		}
		// This is reached for any value outside 0 to 11.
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
	ModuleOperatingModeType(int value, String name, String literal) {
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
		return value;
	}

	/**
	 * Returns the name.
	 * 
	 * @return the name.
	 */
	public String getName() {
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
		return literal;
	}
}
