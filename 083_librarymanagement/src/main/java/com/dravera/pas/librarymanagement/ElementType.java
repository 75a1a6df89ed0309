/*
 * Two kinds of POU, each with an int value of 0 or 1, and a name and literal that are the same
 * text.
 */
package com.dravera.pas.librarymanagement;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The kind of POU a library element holds.
 */
public enum ElementType implements Enumerator {
	FUNCTION_BLOCK(0, "FunctionBlock", "FunctionBlock"),
	FUNCTION(1, "Function", "Function");

	private final int value;
	private final String name;
	private final String literal;

	private ElementType(int value, String name, String literal) {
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

	/**
	 * Returns the literal, so FUNCTION_BLOCK prints as FunctionBlock and not as its constant name.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
