package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

/**
 * Whether a value of one type may be used where another type is expected.
 */
public enum TypeConvertableStatus {
	/** Implicitly converted without loss. */
	CONVERTABLE,
	/** Converted, but the value may be narrowed. */
	CONVERTABLE_WITH_WARNING,
	NOT_CONVERTABLE,
	/** One of the types is unknown. */
	CANNOT_DETERMINE
}
