/*
 * Names the integer, real and time types and their SAFE-prefixed forms.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

public enum AnyMagnitude {
	USINT, UINT, UDINT, ULINT, SINT, INT, DINT, LINT, REAL, LREAL, TIME, SAFETIME, SAFEUSINT, SAFEUINT, SAFEUDINT, SAFEULINT, SAFESINT, SAFEINT, SAFEDINT, SAFELINT, SAFEREAL, SAFELREAL
}
