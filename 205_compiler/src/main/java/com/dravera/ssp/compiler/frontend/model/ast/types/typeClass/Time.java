package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * The type class of TIME, the durations.
 */
public class Time extends AnyMagnitude {

	private static final Time INSTANCE = new Time();

	protected Time() {
	}

	public static Time getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean isTime() {
		return true;
	}
}
