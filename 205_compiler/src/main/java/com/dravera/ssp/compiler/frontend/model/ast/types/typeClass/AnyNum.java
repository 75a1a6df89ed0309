package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * The type class ANY_NUM: the integer and real numbers.
 */
public class AnyNum extends AnyMagnitude {

	private static final AnyNum INSTANCE = new AnyNum();

	protected AnyNum() {
	}

	public static AnyNum getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean isAnyNum() {
		return true;
	}
}
