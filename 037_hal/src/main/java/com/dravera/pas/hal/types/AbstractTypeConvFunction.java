package com.dravera.pas.hal.types;

/**
 * This enum defines the abstract definitions of type conversion functions
 * that can be used to create possible type conversion function names. The
 * abstract definition consists of the possible name separations and used
 * placeholders whereby each occurrence of a special character * represents
 * a single placeholder that needs to substitute with a generic type name.
 *
 */
public enum AbstractTypeConvFunction
{
	/**
	 * Each asterisk is a placeholder to be replaced by a generic type name.
	 */
	X_TO_Y("*_TO_**"),
	X_BCD_TO_Y("*_BCD_TO_**"),
	X_TO_BCD_Y("*_TO_BCD_**");

	private String _name;

	private AbstractTypeConvFunction(String name)
	{
		_name = name;
	}

	public String getName()
	{
		return _name;
	}

	public static AbstractTypeConvFunction valueOfByName(String name)
	{
		// Matches on the pattern string, not the constant name, and the match is exact and
		// case-sensitive. "*_TO_**" gives X_TO_Y, but "X_TO_Y" throws.
		for(AbstractTypeConvFunction atcf : values())
		{
			if(atcf.getName().equals(name))
			{
				return atcf;
			}
		}
		// An unknown or null name ends in IllegalArgumentException; null is never returned.
		throw new IllegalArgumentException("The specified name: "+name+" does not match any " +
				   "of the types within AbstractTypeConvFunction enum.");
	}

}
