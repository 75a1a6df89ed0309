/*
 * Holds the single DATE_AND_TIME class. It answers true to isAnyDate, isDateAndTime and, through
 * AnyElementary, isAnyElementary; every other predicate stays false.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * The type class of DATE_AND_TIME, one of ANY_DATE.
 */
public class DateAndTime extends AnyElementary {

	private static final DateAndTime INSTANCE = new DateAndTime();

	protected DateAndTime() {
	}

	public static DateAndTime getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean isAnyDate() {
		return true;
	}

	@Override
	public boolean isDateAndTime() {
		return true;
	}
}
