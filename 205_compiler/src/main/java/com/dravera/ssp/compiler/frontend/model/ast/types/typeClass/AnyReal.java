package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * The type class ANY_REAL: REAL and LREAL.
 */
public class AnyReal extends AnyNum {

	private static final AnyReal INSTANCE = new AnyReal();

	protected AnyReal() {
	}

	public static AnyReal getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean isAnyReal() {
		return true;
	}
}
