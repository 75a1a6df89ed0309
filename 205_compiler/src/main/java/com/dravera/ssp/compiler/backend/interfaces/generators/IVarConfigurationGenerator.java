/*
 * Declares the single step that turns the instance configuration list into a variable
 * configuration result.
 */
package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.varconfig.IMscVarConfigurationResult;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInstanceConfigurationList;

/**
 * Builds the variable configuration: the initial values the configuration gives to instance
 * variables.
 */
public interface IVarConfigurationGenerator {

	/**
	 * Depends on both the aligned data and the generated instance table, so it comes after those
	 * two steps; the instance configuration list supplies the values.
	 */
	IMscVarConfigurationResult generateVarConfiguration(IMscAlignedData mscAlignedData, IMscInstanceTable mscInstanceTable,
			IInstanceConfigurationList instanceConfiguration);
}
