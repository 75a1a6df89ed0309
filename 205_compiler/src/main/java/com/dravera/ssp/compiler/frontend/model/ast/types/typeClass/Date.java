package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * The type class of DATE, one of ANY_DATE.
 */
public class Date extends AnyElementary {

	private static final Date INSTANCE = new Date();

	protected Date() {
	}

	public static Date getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean isAnyDate() {
		return true;
	}

	@Override
	public boolean isDate() {
		return true;
	}
}
