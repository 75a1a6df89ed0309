/*
 * Base for instructions that load a literal of a given TypeEnumeration datatype, with subclasses
 * accepting the constant as a long, a double or a BigInteger.
 */
package com.dravera.ssp.compiler.common.model.icode;

import com.dravera.ssp.compiler.constants.TypeEnumeration;

import java.math.BigInteger;

public abstract class ALoadLiteralIcode extends AICodeWithDatatype
{
	private static final long serialVersionUID = -8525245679425833550L;

	protected ALoadLiteralIcode( TypeEnumeration typeEnumeration )
	{
		super( typeEnumeration );
	}

	abstract public void setConstantValue( long value );
	abstract public void setConstantValue( double value );
	abstract public void setConstantValue( BigInteger value );
}
