/*
 * Lists the three palette choices as EMF enumerator literals, each with an int value from 0 to 2
 * and identical name and literal text.
 */
package com.dravera.pas.librarymanagement;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Whether a library element is offered in the block palette.
 */
public enum PaletteVisibility implements Enumerator {
	DEFAULT(0, "Default", "Default"),
	ALWAYS(1, "Always", "Always"),
	NEVER(2, "Never", "Never");

	private final int value;
	private final String name;
	private final String literal;

	private PaletteVisibility(int value, String name, String literal) {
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
		return literal;
	}
}
