/*
 * Contract for comparing a model object with another, failing via SafetyloopException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.mapping.model;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

public interface Comparison
{
	public int compare(Object otherObject) throws SafetyloopException;
}
