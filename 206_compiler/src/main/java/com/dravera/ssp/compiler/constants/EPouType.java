package com.dravera.ssp.compiler.constants;

/**
 * Kind of program organisation unit a code listing was generated for.
 */
public enum EPouType
{
	PROGRAM,
	FUNCTION_BLOCK,
	FUNCTION
}
