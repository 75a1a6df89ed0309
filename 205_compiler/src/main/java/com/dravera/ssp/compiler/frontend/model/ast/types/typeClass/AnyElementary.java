/*
 * Holds the one shared ANY_ELEMENTARY class. AnyBit, AnyMagnitude, AnyString and the date classes
 * extend it, so isAnyElementary is true for them.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * The type class ANY_ELEMENTARY: the elementary types.
 */
public class AnyElementary extends Any {

	private static final AnyElementary INSTANCE = new AnyElementary();

	protected AnyElementary() {
	}

	public static AnyElementary getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean isAnyElementary() {
		return true;
	}
}
