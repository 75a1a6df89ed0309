package com.dravera.pas.hal.debug.variableforce.feature;

/**
 * Interface for handling some message responses.
 */
public interface IVariableForceServiceCommonHandler
{
	// intentionally empty
}
