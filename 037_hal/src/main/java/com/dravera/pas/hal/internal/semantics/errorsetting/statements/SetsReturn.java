/*
 * Outcome of a backward path walk: return variable stored, never stored, or a cycle reached.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

enum SetsReturn {
	Set, Unset, Loop
}
