package com.dravera.ssp.compiler.backend.interfaces.model.taskconfig;

import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;

/**
 * The task configuration table as the backend completes it for one channel.
 */
public interface IBackendTaskConfigurationTable extends ITaskConfigurationTable {
}
