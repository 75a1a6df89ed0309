package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * The type class of the enumerated types.
 */
public class AnyEnum extends Any {

	private static final AnyEnum INSTANCE = new AnyEnum();

	protected AnyEnum() {
	}

	public static AnyEnum getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean isAnyEnum() {
		return true;
	}
}
