package com.dravera.pas.ethip.runtime.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * Maps each assembly's data to its stub in the device description: one flow per assembly.
 */
public interface EthipDataFlowMapping extends PObject {
	EList<EthipFlow> getProductions();

	EList<EthipFlow> getConsumptions();
}
