package com.dravera.ssp.xmlmodel.safetyloop.mapping.model;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

/**
 * One visit per kind of data flow model part; each part's accept calls the matching one.
 */
public interface DataFlowVisitor
{
	public void visit(ConsumptionElement consumptionElement) throws SafetyloopException;

	public void visit(ProductionElement productionElement) throws SafetyloopException;

	public void visit(ConsumptionItem consumptionItem) throws SafetyloopException;

	public void visit(ProductionItem productionItem) throws SafetyloopException;

	public void visit(DataInterface dataInterface) throws SafetyloopException;
}
