/*
 * Declares the single step that turns the frontend's task table into a task configuration result,
 * using the generated instance table and the aligned data.
 */
package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfigurationResult;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;

/**
 * Builds the task configuration of the resource from the frontend's task table.
 */
public interface ITaskConfigurationGenerator {

	/**
	 * Takes the generated IMscInstanceTable rather than the frontend table, so the instance table
	 * must be generated first.
	 */
	IMscTaskConfigurationResult generateTaskConfiguration(ITaskConfigurationTable tableFE, IMscInstanceTable instanceTable,
			IMscAlignedData alignedData);
}
