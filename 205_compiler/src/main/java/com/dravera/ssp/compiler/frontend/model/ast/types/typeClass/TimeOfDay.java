/*
 * Holds the single TIME_OF_DAY class. Like DateAndTime, it extends AnyElementary rather than Time,
 * so isTime and isAnyMagnitude stay false.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * The type class of TIME_OF_DAY, one of ANY_DATE.
 */
public class TimeOfDay extends AnyElementary {

	private static final TimeOfDay INSTANCE = new TimeOfDay();

	protected TimeOfDay() {
	}

	public static TimeOfDay getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean isAnyDate() {
		return true;
	}

	@Override
	public boolean isTimeOfDay() {
		return true;
	}
}
