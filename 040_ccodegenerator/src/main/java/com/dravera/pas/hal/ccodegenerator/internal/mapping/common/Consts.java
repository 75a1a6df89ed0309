package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

/**
 * Keywords, type names, header names and macros of the generated C (and, for the index table,
 * C++) code. A constant without its own text stands for its own name, e.g. BOOL or TADDRESS.
 * toString() gives the same text as get(), so a constant can be concatenated directly.
 */
public enum Consts {
	// C keywords
	IF("if"), ELSE("else "), ELSEIF("else if"), WHILE("while"), BREAK("break"), GOTO("goto"),
	RETURN("return"), STRUCT("struct"), TYPEDEF("typedef"),
	// preprocessor
	IFDEF("#ifdef"), ENDIF("#endif"), PILZ_RUNTIMECHECKS,
	// runtime types and limits
	BOOL, SAFEBOOL, TADDRESS, POU_STRUCT, INT_MAX("INT32S_MAX"), INT_MIN("INT32S_MIN"),
	ACCUMULATOR_TYPE("il_cr_type__pilz__"), BASIC_TYPES_HEADER("iec_basictypes.h"),
	ACCUMULATOR_HEADER("ircr.h"), SYSTEM_FUNCTIONS_HEADER("systemfunctions.h"),
	// the typed pointer to the running POU's instance data, declared at the start of each body
	INSTANCEDATA("pInstanceData->"),
	// the system function that reads the millisecond tick counter
	PSSGETMSTICKCOUNTER("PSSGetMsTickCounter"),
	// C++ library names used by the index table
	VECTOR("vector"), MAP("map"), IOSTREAM("iostream"), STD("std"), CSTRING("string"), NEW("new");

	private final String text;

	private Consts() {
		this.text = name();
	}

	private Consts(final String text) {
		this.text = text;
	}

	public String get() {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}
}
