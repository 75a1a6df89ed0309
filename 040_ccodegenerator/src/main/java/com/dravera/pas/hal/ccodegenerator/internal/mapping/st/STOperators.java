package com.dravera.pas.hal.ccodegenerator.internal.mapping.st;

import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.IOperationType;

/**
 * Mapping of ST operators to their C equivalent.</br>
 *
 */
public enum STOperators implements IOperationType {

	/**
	 * UNARY_NEGATED and MINUS share "-", so the symbol alone cannot tell them apart.
	 */
	UNARY_NEGATED("-"), // NOSONAR
	NOT("!"), // NOSONAR
	PLUS("+"), // NOSONAR
	MINUS("-"), // NOSONAR
	AND("&&"), // NOSONAR
	EQUAL("=="), // NOSONAR
	NOT_EQUAL("!="), // NOSONAR
	GT(">"), // NOSONAR
	GTE(">="), // NOSONAR
	LT("<"), // NOSONAR
	LTE("<="), // NOSONAR
	MOD("%"), // NOSONAR
	MUL("*"), // NOSONAR
	DIV("/"), // NOSONAR
	OR("||"), // NOSONAR
	BINARY_NOT("~"), // NOSONAR
	BINARY_AND("&"), // NOSONAR
	BINARY_OR("|"), // NOSONAR
	BINARY_XOR("^"), // NOSONAR

	/*
	 * R5 does not support POWER
	 */
	POWER("ERROR_POWER_EXPRESSIONS_NOT_SUPPORTED_IN_R5"); // NOSONAR

	private final String symbol;

	private STOperators(final String symbol) {
		this.symbol = symbol;
	}

	@Override
	public String get() {
		return symbol;
	}

	/**
	 * Relies on declaration order: only the constants strictly between AND and MOD, EQUAL through
	 * LTE, count as comparisons. Reordering or inserting constants changes the result.
	 */
	public boolean isComparisonOp() {
		if (this.ordinal() > STOperators.valueOf(STOperators.AND.name()).ordinal()
				&& this.ordinal() < STOperators.valueOf(STOperators.MOD.name()).ordinal()) {
			return true;
		}
		return false;
	}
}
