/*
 * Declares the single step that turns aligned data and the instance table into a data result for
 * the configuration's global variables.
 */
package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouDataResult;
import com.dravera.ssp.compiler.common.interfaces.IDescriptorGenerator;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceTable;

/**
 * Builds the data of the configuration's global variables.
 */
public interface IConfigurationDataGenerator {

	/**
	 * Takes the aligned layout and the instance table together with a descriptor generator
	 * supplied by the caller.
	 */
	IMscPouDataResult generateConfigurationData(IMscAlignedData alignedData, IInstanceTable instanceTable,
			IDescriptorGenerator descriptorGenerator);
}
