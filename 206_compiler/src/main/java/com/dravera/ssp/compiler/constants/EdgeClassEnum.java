package com.dravera.ssp.compiler.constants;

/**
 * Edge detection declared for an input variable (R_EDGE, F_EDGE).
 */
public enum EdgeClassEnum
{
	NONE,
	RISING,
	FALLING
}
