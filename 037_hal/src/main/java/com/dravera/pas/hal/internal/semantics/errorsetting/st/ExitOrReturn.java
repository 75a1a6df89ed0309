/*
 * Mode telling which ending statement makes the statements after it unreachable.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.st;

public enum ExitOrReturn {
	EXIT, RETURN;
}
