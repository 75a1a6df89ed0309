/*
 * Common contract for typed values: type, text form, info text, and a type-aware match against
 * another value.
 */
package com.dravera.ssp.xmlmodel.safetyloop.common.value;

public interface Value
{
	DataType getType();
	String getValue();
	String getInfo();

	boolean matches( Value aValueToCompare );
}
