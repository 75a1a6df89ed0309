package com.dravera.pas.hwconfig.runtime.model;

import org.eclipse.emf.common.util.EList;

/**
 * A list of consumption groupings.
 */
public interface ConsumptionDataFlowList extends DataFlowList {

	EList<ConsumptionGrouping> getConsumptionGroupingList();

} // ConsumptionDataFlowList
