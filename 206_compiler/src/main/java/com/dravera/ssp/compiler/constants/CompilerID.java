package com.dravera.ssp.compiler.constants;

/**
 * Names the compiler tool chain a frontend or backend is created for.
 */
public enum CompilerID
{
	COMP1,
	COMP2
}
