/*
 * Enumeration with a single constant, VALID, and no further behaviour.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

public enum VariableExtensions {
	VALID
}
