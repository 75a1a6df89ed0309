package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * The type class ANY_INT: SINT, INT, DINT, LINT and their unsigned forms.
 */
public class AnyInt extends AnyNum {

	private static final AnyInt INSTANCE = new AnyInt();

	protected AnyInt() {
	}

	public static AnyInt getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean isAnyInt() {
		return true;
	}
}
