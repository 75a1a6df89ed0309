/*
 * Declares a single predicate that decides whether a given object passes a filter.
 */
package com.dravera.pas.platform.runtime.integration.utils.interfaces;

public interface IFilterCriteria
{
	public boolean passesCriteria(Object o);
}
