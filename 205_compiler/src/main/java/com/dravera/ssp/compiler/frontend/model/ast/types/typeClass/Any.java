package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * The IEC 61131-3 type class ANY, the root of the type classes. Each type class is one shared
 * instance, so classes compare by reference; the predicates tell which generic classes a class
 * belongs to, and each subclass answers true for its own level and all levels above it.
 */
public class Any implements ITypeClass {

	private static final Any INSTANCE = new Any();

	protected Any() {
	}

	public static Any getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean isAnyBit() {
		return false;
	}

	@Override
	public boolean isAnyDate() {
		return false;
	}

	@Override
	public boolean isAnyDerived() {
		return false;
	}

	@Override
	public boolean isAnyElementary() {
		return false;
	}

	@Override
	public boolean isAnyEnum() {
		return false;
	}

	@Override
	public boolean isAnyInt() {
		return false;
	}

	@Override
	public boolean isAnyMagnitude() {
		return false;
	}

	@Override
	public boolean isAnyNum() {
		return false;
	}

	@Override
	public boolean isAnyReal() {
		return false;
	}

	@Override
	public boolean isAnyString() {
		return false;
	}

	@Override
	public boolean isDate() {
		return false;
	}

	@Override
	public boolean isDateAndTime() {
		return false;
	}

	@Override
	public boolean isTime() {
		return false;
	}

	@Override
	public boolean isTimeOfDay() {
		return false;
	}

	@Override
	public boolean isUndefined() {
		return false;
	}
}
