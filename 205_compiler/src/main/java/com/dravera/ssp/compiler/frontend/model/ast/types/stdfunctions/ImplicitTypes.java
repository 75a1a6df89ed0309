package com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions;

import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;

/**
 * The functions the compiler builds in instead of loading them from a library: the type
 * conversions (INT_TO_REAL, ...) and the inline functions (SHL, SEL, LIMIT, MAX, ...). Names
 * compare ignoring case.
 */
public final class ImplicitTypes {

	private ImplicitTypes() {
	}

	/**
	 * Whether the name is one of the built-in functions, so no library POU is needed for it.
	 */
	public static boolean isImplicit(String name) {
		return matchTypeConvertFunction(name) != null || matchInlineFunction(name) != null;
	}

	/**
	 * The type conversion of the name, or null.
	 */
	public static TypeConvertEnum matchTypeConvertFunction(String name) {
		if (name != null) {
			for (TypeConvertEnum conversion : TypeConvertEnum.values()) {
				if (name.equalsIgnoreCase(conversion.getConversionName())) {
					return conversion;
				}
			}
		}
		return null;
	}

	/**
	 * The inline function of the name, or null.
	 */
	public static InlineFuctionEnum matchInlineFunction(String name) {
		if (name != null) {
			for (InlineFuctionEnum function : InlineFuctionEnum.values()) {
				if (name.equalsIgnoreCase(function.getFunctionName())) {
					return function;
				}
			}
		}
		return null;
	}
}
