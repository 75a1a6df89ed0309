package com.dravera.ssp.compiler.frontend2.parser;

import com.dravera.ssp.compiler.constants.EMathSystemFunction;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.ImplicitTypes;

/**
 * Tells the standard functions, which the code generator and the runtime provide, from the
 * functions and function blocks of the project and its libraries: the type conversions, the
 * inline functions (SHL, SEL, LIMIT, MAX, TRUNC, ABS, ...) and the math functions of the runtime
 * (SQRT, LN, SIN, ...). Names compare ignoring case.
 */
public final class StandardFunctionMatcher {

	private StandardFunctionMatcher() {
	}

	public static boolean isStandardFunction(String name) {
		if (name == null) {
			return false;
		}
		if (ImplicitTypes.isImplicit(name)) {
			return true;
		}
		for (EMathSystemFunction function : EMathSystemFunction.values()) {
			if (function.name().equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}
}
