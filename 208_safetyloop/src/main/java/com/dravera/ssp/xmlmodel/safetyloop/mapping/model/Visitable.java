package com.dravera.ssp.xmlmodel.safetyloop.mapping.model;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

/**
 * A part of the data flow model that hands itself to a DataFlowVisitor.
 */
public interface Visitable
{
	public void accept(DataFlowVisitor visitor) throws SafetyloopException;
}
