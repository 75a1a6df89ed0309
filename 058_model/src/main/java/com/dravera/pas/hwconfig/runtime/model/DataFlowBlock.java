package com.dravera.pas.hwconfig.runtime.model;

import org.eclipse.emf.ecore.EObject;

/**
 * Pairs a production list with a consumption list.
 */
public interface DataFlowBlock extends EObject {

	ProductionDataFlowList getProductionList();

	void setProductionList(ProductionDataFlowList value);

	ConsumptionDataFlowList getConsumptionList();

	void setConsumptionList(ConsumptionDataFlowList value);

} // DataFlowBlock
