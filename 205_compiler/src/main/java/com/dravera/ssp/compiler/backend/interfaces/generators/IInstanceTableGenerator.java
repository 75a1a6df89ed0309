/*
 * Declares the single step that turns the instance table and the aligned data into an instance
 * table result.
 */
package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTableResult;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceTable;

/**
 * Builds the flat instance table of the resource.
 */
public interface IInstanceTableGenerator {

	/**
	 * Needs the aligned data as input, so data alignment has to run first.
	 */
	IMscInstanceTableResult generateInstanceTable(IInstanceTable instanceTable, IMscAlignedData alignedData);
}
