/*
 * Adds a TypeEnumeration datatype to an intermediate-code instruction and carries it through the
 * parameter list as an extra entry named datatype, stored by its enum constant name.
 */
package com.dravera.ssp.compiler.common.model.icode;

import com.dravera.ssp.compiler.common.interfaces.IILParameter;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

import java.util.List;

abstract public class AICodeWithDatatype extends AICode
{
	private static final long serialVersionUID = -7694522406955773632L;

	private static final String datatypeParameterName 	= "datatype";

	private TypeEnumeration datatype;

	protected AICodeWithDatatype(TypeEnumeration datatype)
	{
		this.datatype = datatype;
	}

	public TypeEnumeration getDatatype()
	{
		return datatype;
	}

	public void setDatatype(TypeEnumeration datatype)
	{
		this.datatype = datatype;
	}

	@Override
	public void addParameters( List<IILParameter> result )
	{
		super.addParameters( result );
		// Taken after the base entries are added, so with only the code point entry present the
		// datatype entry gets index 1.
		int parameterIndex = result.size();
		result.add( new Parameter( datatype.name(), TypeEnumeration.class.getName(), parameterIndex, datatypeParameterName ) );
	}

	@Override
	public void setParameter( IILParameter parameter )
	{
		super.setParameter( parameter );
		if( parameter.get_name().equals( datatypeParameterName ) )
		{
			// valueOf needs the exact enum constant name, as written by addParameters; any other
			// text throws IllegalArgumentException.
			datatype = TypeEnumeration.valueOf( parameter.get_value() );
		}
	}
}
