package com.dravera.pas.hal.ccodegenerator.internal.mapping.st;

import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.IOperationType;

/**
 * Kinds of ST operations.
 */
public enum STOperationType implements IOperationType {

	/**
	 * Labels for statement kinds. get() returns the text given here, and "=" stands for
	 * ASSIGNMENT.
	 */
	ASSIGNMENT("="), // NOSONAR
	IF("if"), // NOSONAR
	CASE("case"), // NOSONAR
	FOR("for"), // NOSONAR
	EXIT("exit"), // NOSONAR
	WHILE("while"), // NOSONAR
	CALLFB("call function block"), // NOSONAR
	REPEAT("repeat"), // NOSONAR
	RETURN("return"); // NOSONAR

	private final String text;

	private STOperationType(final String text) {
		this.text = text;
	}

	@Override
	public String get() {
		return text;
	}
}
