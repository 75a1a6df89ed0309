package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * The type class ANY_DERIVED: arrays, structures, redefinitions, subranges and POU types.
 */
public class AnyDerived extends Any {

	private static final AnyDerived INSTANCE = new AnyDerived();

	protected AnyDerived() {
	}

	public static AnyDerived getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean isAnyDerived() {
		return true;
	}
}
