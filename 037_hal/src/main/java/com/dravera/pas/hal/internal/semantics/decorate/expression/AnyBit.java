/*
 * Names the bit-string types BOOL through LWORD and their SAFE-prefixed forms.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

public enum AnyBit {
	BOOL, BYTE, WORD, DWORD, LWORD, SAFEBOOL, SAFEBYTE, SAFEWORD, SAFEDWORD, SAFELWORD
}
