package com.dravera.ssp.compiler.constants;

/**
 * Kind of an instance in the instance tree; pouName is the keyword the runtime model records
 * for it.
 */
public enum PouTypeEnum
{
	PROGRAM("PROGRAM"),
	FUNCTION_BLOCK("FUNCTION_BLOCK"),
	FUNCTION("FUNCTION"),
	RESOURCE_DECLARATION("RESOURCE"),
	SOFTWARE_CONFIGURATION("CONFIGURATION"),
	DIAGNOSTIC_POU("DIAGNOSTIC_POU"),
	PSEUDO_POU("PSEUDO_POU");

	public final String pouName;

	PouTypeEnum(String pouName)
	{
		this.pouName = pouName;
	}
}
