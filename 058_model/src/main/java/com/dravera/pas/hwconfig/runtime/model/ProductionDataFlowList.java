package com.dravera.pas.hwconfig.runtime.model;

import org.eclipse.emf.common.util.EList;

/**
 * A list of production groupings.
 */
public interface ProductionDataFlowList extends DataFlowList {

	EList<ProductionGrouping> getProductionGroupingList();

} // ProductionDataFlowList
