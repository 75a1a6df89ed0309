package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * The type class ANY_MAGNITUDE: the numbers and durations.
 */
public class AnyMagnitude extends AnyElementary {

	private static final AnyMagnitude INSTANCE = new AnyMagnitude();

	protected AnyMagnitude() {
	}

	public static AnyMagnitude getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean isAnyMagnitude() {
		return true;
	}
}
