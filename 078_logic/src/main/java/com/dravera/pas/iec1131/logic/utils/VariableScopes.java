package com.dravera.pas.iec1131.logic.utils;

/**
 * All variable scopes, which are available in IEC 61131-3
 *
 */
public enum VariableScopes
{
	/**
	 * Ordinals follow declaration order, so reordering changes ordinal() values.
	 */
	SCOPE_INPUT, SCOPE_OUTPUT, SCOPE_EXTERNAL, SCOPE_GLOBAL, SCOPE_INPUT_OUTPUT, SCOPE_ORDINARY_VAR
}
