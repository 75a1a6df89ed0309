/*
 * Adds key strings for an Ethip adapter system entity to the general system entity contract, with
 * no extra methods.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * Interface for handling the DDF entries for EthIP adapter system
 */
public interface IDDFEthipAdapterSystemEntity extends IDDFSystemEntity {

	/**
	 * Reuses the shared name from SystemEntityNames instead of repeating a literal.
	 */
	String ETHIP_ADAPTER_NAME = SystemEntityNames.ETHIP_ADAPTER_ENTITY;

	/**
	 * Interface fields are implicitly public static final, so these are shared constants.
	 */
	String ETHIP_CYCLETIME_NAME = "EthipCycleTime";	
	String ETHIP_TASK_CYCLETIME_MIN_NAME = "EthipTaskCycletimeMin";
	String ETHIP_TASK_CYCLETIME_MAX_NAME = "EthipTaskCycletimeMax";
	String ETHIP_MAX_INPUT_ASSEMBLIES_NAME = "EthipMaxNbrInputAssemblies";
	String ETHIP_MAX_OUTPUT_ASSEMBLIES_NAME = "EthipMaxNbrOutputAssemblies";
	String ETHIP_CYCLEMULTIPLIER_NAME = "EthipCycleMultiplier";
	String ETHIP_MIN_SUPPORTED_RPI_NAME = "EthipMinSupportedRPI";

}
