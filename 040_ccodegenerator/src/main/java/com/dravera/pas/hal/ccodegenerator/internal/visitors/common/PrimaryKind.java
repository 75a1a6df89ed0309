package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

/**
 * Kinds of IL instruction operand or ST expression operand 
 *
 */
public enum PrimaryKind 
{
	/**
	 * OperandVisitor sets LITERAL for typed constants. SIMPLE_VARIABLE selects the
	 * negation-through-temporary path in OutputParametersVisitor.
	 */
	LITERAL, SIMPLE_VARIABLE, FUNCTION_BLOCK, STRUCTURE, ARRAY, OPERATION
}
