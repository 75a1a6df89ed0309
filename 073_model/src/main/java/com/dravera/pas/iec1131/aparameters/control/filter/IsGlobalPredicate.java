package com.dravera.pas.iec1131.aparameters.control.filter;

import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;

import java.util.function.Predicate;

/**
 * Accepts the application parameters that are global variables.
 */
public class IsGlobalPredicate implements Predicate<ApplicationParameter>
{
	@Override
	public boolean test(ApplicationParameter parameter)
	{
		return parameter.isGlobal();
	}
}
