package com.dravera.ssp.compiler.constants;

/**
 * A constant that is written into the binary access information of a namespace node: its
 * identifier is the byte stored there, its name the text shown for it.
 */
public interface IAccessInfo
{
	public int getIdentifier();

	public String getName();
}
