/*
 * Defines the fixed set of data type literals that a Variable's DataType attribute can take, each
 * carrying an integer value, a name and a literal string whose text is identical for every
 * constant. Callers turn outside text or numbers into a literal through three lookups: by literal
 * string, by name, or by integer value. Each lookup returns null when nothing matches rather than
 * throwing. VALUES_ARRAY fixes the lookup order and backs the read-only VALUES list, so both must
 * stay in step with the declarations.
 */
package com.dravera.common.engtoolexport.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum DataType implements Enumerator {
	/**
	 * Integer values run from 0 to 33 without gaps and equal each constant's declaration position.
	 * Each plain type from BOOL to UDINT sits directly before its SAFE counterpart, for example
	 * INT is 6 and SAFEINT is 7.
	 */
	BOOL(0, "BOOL", "BOOL"),
	SAFEBOOL(1, "SAFEBOOL", "SAFEBOOL"),
	BYTE(2, "BYTE", "BYTE"),
	SAFEBYTE(3, "SAFEBYTE", "SAFEBYTE"),
	WORD(4, "WORD", "WORD"),
	SAFEWORD(5, "SAFEWORD", "SAFEWORD"),
	INT(6, "INT", "INT"),
	SAFEINT(7, "SAFEINT", "SAFEINT"),
	DWORD(8, "DWORD", "DWORD"),
	SAFEDWORD(9, "SAFEDWORD", "SAFEDWORD"),
	SINT(10, "SINT", "SINT"),
	SAFESINT(11, "SAFESINT", "SAFESINT"),
	DINT(12, "DINT", "DINT"),
	SAFEDINT(13, "SAFEDINT", "SAFEDINT"),
	USINT(14, "USINT", "USINT"),
	SAFEUSINT(15, "SAFEUSINT", "SAFEUSINT"),
	UINT(16, "UINT", "UINT"),
	SAFEUINT(17, "SAFEUINT", "SAFEUINT"),
	UDINT(18, "UDINT", "UDINT"),
	SAFEUDINT(19, "SAFEUDINT", "SAFEUDINT"),
	REAL(20, "REAL", "REAL"),
	LREAL(21, "LREAL", "LREAL"),
	TIME(22, "TIME", "TIME"),
	DATE(23, "DATE", "DATE"),
	TIME_OF_DAY(24, "TIME_OF_DAY", "TIME_OF_DAY"),
	TOD(25, "TOD", "TOD"),
	DATE_AND_TIME(26, "DATE_AND_TIME", "DATE_AND_TIME"),
	DT(27, "DT", "DT"),
	LINT(28, "LINT", "LINT"),
	ULINT(29, "ULINT", "ULINT"),
	SAFELINT(30, "SAFELINT", "SAFELINT"),
	SAFEULINT(31, "SAFEULINT", "SAFEULINT"),
	LWORD(32, "LWORD", "LWORD"),
	SAFELWORD(33, "SAFELWORD", "SAFELWORD");
	/**
	 * These constants must match the first constructor argument of each literal, because get(int)
	 * switches on them; a mismatch would return the wrong literal or null.
	 */
	public static final int BOOL_VALUE = 0;
	public static final int SAFEBOOL_VALUE = 1;
	public static final int BYTE_VALUE = 2;
	public static final int SAFEBYTE_VALUE = 3;
	public static final int WORD_VALUE = 4;
	public static final int SAFEWORD_VALUE = 5;
	public static final int INT_VALUE = 6;
	public static final int SAFEINT_VALUE = 7;
	public static final int DWORD_VALUE = 8;
	public static final int SAFEDWORD_VALUE = 9;
	public static final int SINT_VALUE = 10;
	public static final int SAFESINT_VALUE = 11;
	public static final int DINT_VALUE = 12;
	public static final int SAFEDINT_VALUE = 13;
	public static final int USINT_VALUE = 14;
	public static final int SAFEUSINT_VALUE = 15;
	public static final int UINT_VALUE = 16;
	public static final int SAFEUINT_VALUE = 17;
	public static final int UDINT_VALUE = 18;
	public static final int SAFEUDINT_VALUE = 19;
	public static final int REAL_VALUE = 20;
	public static final int LREAL_VALUE = 21;
	public static final int TIME_VALUE = 22;
	public static final int DATE_VALUE = 23;
	public static final int TIME_OF_DAY_VALUE = 24;
	public static final int TOD_VALUE = 25;
	public static final int DATE_AND_TIME_VALUE = 26;
	public static final int DT_VALUE = 27;
	public static final int LINT_VALUE = 28;
	public static final int ULINT_VALUE = 29;
	public static final int SAFELINT_VALUE = 30;
	public static final int SAFEULINT_VALUE = 31;
	public static final int LWORD_VALUE = 32;
	public static final int SAFELWORD_VALUE = 33;
	/**
	 * A new literal must also be added here, or the string lookups and VALUES will not see it even
	 * though the enum declares it.
	 */
	private static final DataType[] VALUES_ARRAY = new DataType[] {
			BOOL,
			SAFEBOOL,
			BYTE,
			SAFEBYTE,
			WORD,
			SAFEWORD,
			INT,
			SAFEINT,
			DWORD,
			SAFEDWORD,
			SINT,
			SAFESINT,
			DINT,
			SAFEDINT,
			USINT,
			SAFEUSINT,
			UINT,
			SAFEUINT,
			UDINT,
			SAFEUDINT,
			REAL,
			LREAL,
			TIME,
			DATE,
			TIME_OF_DAY,
			TOD,
			DATE_AND_TIME,
			DT,
			LINT,
			ULINT,
			SAFELINT,
			SAFEULINT,
			LWORD,
			SAFELWORD,
	};
	/**
	 * Wraps the array without copying it, so the list shows the same 34 entries in declaration
	 * order but rejects any change.
	 */
	public static final List<DataType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));


	/**
	 * Compares each entry's toString, which returns the literal, so get("SAFEINT") returns SAFEINT
	 * after eight comparisons; a null or unknown string matches nothing and yields null.
	 */
	public static DataType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}


	/**
	 * Runs the same linear scan as get(String) but over names; since name and literal are
	 * identical for every constant, both lookups currently give the same answer.
	 */
	public static DataType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}


	/**
	 * Maps an integer back to its literal without scanning; any value outside 0 to 33, such as -1
	 * or 34, falls through the switch and returns null.
	 */
	public static DataType get(int value) {
		switch (value) {
			case BOOL_VALUE: return BOOL;
			case SAFEBOOL_VALUE: return SAFEBOOL;
			case BYTE_VALUE: return BYTE;
			case SAFEBYTE_VALUE: return SAFEBYTE;
			case WORD_VALUE: return WORD;
			case SAFEWORD_VALUE: return SAFEWORD;
			case INT_VALUE: return INT;
			case SAFEINT_VALUE: return SAFEINT;
			case DWORD_VALUE: return DWORD;
			case SAFEDWORD_VALUE: return SAFEDWORD;
			case SINT_VALUE: return SINT;
			case SAFESINT_VALUE: return SAFESINT;
			case DINT_VALUE: return DINT;
			case SAFEDINT_VALUE: return SAFEDINT;
			case USINT_VALUE: return USINT;
			case SAFEUSINT_VALUE: return SAFEUSINT;
			case UINT_VALUE: return UINT;
			case SAFEUINT_VALUE: return SAFEUINT;
			case UDINT_VALUE: return UDINT;
			case SAFEUDINT_VALUE: return SAFEUDINT;
			case REAL_VALUE: return REAL;
			case LREAL_VALUE: return LREAL;
			case TIME_VALUE: return TIME;
			case DATE_VALUE: return DATE;
			case TIME_OF_DAY_VALUE: return TIME_OF_DAY;
			case TOD_VALUE: return TOD;
			case DATE_AND_TIME_VALUE: return DATE_AND_TIME;
			case DT_VALUE: return DT;
			case LINT_VALUE: return LINT;
			case ULINT_VALUE: return ULINT;
			case SAFELINT_VALUE: return SAFELINT;
			case SAFEULINT_VALUE: return SAFEULINT;
			case LWORD_VALUE: return LWORD;
			case SAFELWORD_VALUE: return SAFELWORD;
		}
		return null;
	}

	private final int value;
	private final String name;

	private final String literal;
	DataType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() { return value; }

	public String getName() { return name; }

	public String getLiteral() { return literal; }

	/**
	 * Returning the literal ties string output to get(String), so get(x.toString()) gives back x
	 * for every constant.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
