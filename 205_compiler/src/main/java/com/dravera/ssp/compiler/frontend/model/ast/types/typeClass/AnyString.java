/*
 * Holds the single ANY_STRING instance. isAnyString answers true, and isAnyElementary stays true
 * from its parent.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * The type class ANY_STRING: STRING and WSTRING.
 */
public class AnyString extends AnyElementary {

	private static final AnyString INSTANCE = new AnyString();

	protected AnyString() {
	}

	public static AnyString getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean isAnyString() {
		return true;
	}
}
