/*
 * Lists the two POU languages as EMF enumerator literals with values 0 and 1, whose name and
 * literal both equal the constant name.
 */
package com.dravera.pas.librarymanagement;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The language the POU of a library element is written in.
 */
public enum ProgrammingLanguageType implements Enumerator {
	IL(0, "IL", "IL"),
	STL(1, "STL", "STL");

	private final int value;
	private final String name;
	private final String literal;

	private ProgrammingLanguageType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		// Gives the literal, e.g. "STL" for STL with value 1.
		return literal;
	}
}
