package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;


/**
 * A class of elementary types (ANY_INT, ANY_REAL, ...) that a type can belong to.
 */
public interface ITypeClass {

	boolean isAnyBit();

	boolean isAnyDate();

	boolean isAnyDerived();

	boolean isAnyElementary();

	boolean isAnyEnum();

	boolean isAnyInt();

	boolean isAnyMagnitude();

	boolean isAnyNum();

	boolean isAnyReal();

	boolean isAnyString();

	boolean isDate();

	boolean isDateAndTime();

	boolean isTime();

	boolean isTimeOfDay();

	boolean isUndefined();
}
