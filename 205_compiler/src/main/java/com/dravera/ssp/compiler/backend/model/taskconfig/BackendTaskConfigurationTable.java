/*
 * Converts a common task configuration table into its backend form. The constructor first copies
 * the task numbers of the seven events (after reset, before reset, division by zero, out of
 * bounds, shutdown, start, stop). It then wraps each task configuration in a
 * BackendTaskConfigData, keeping the source order. A null source table fails with
 * NullPointerException at the first event getter.
 */
package com.dravera.ssp.compiler.backend.model.taskconfig;

import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IBackendTaskConfigurationTable;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;
import com.dravera.ssp.compiler.common.model.taskConfiguration.TaskConfigurationTable;

/**
 * backend implementation of the task configuration table
 */
public class BackendTaskConfigurationTable extends TaskConfigurationTable implements IBackendTaskConfigurationTable
{
    private static final long serialVersionUID = 3169885842405223562L;

    public BackendTaskConfigurationTable(ITaskConfigurationTable newTaskConfigurationTable)
    {
        super();

        setAfterReset(newTaskConfigurationTable.getTaskNumberForAfterResetEvent());
        setBeforeReset(newTaskConfigurationTable.getTaskNumberForBeforeResetEvent());
        setDivByZero(newTaskConfigurationTable.getTaskNumberForDivByZeroEvent());
        setOutOfBounce(newTaskConfigurationTable.getTaskNumberForOutOfBoundsEvent());
        setShutdown(newTaskConfigurationTable.getTaskNumberForShutdownEvent());
        setStart(newTaskConfigurationTable.getTaskNumberForStartEvent());
        setStop(newTaskConfigurationTable.getTaskNumberForStopEvent());
        
        
        // Each source entry becomes a new backend wrapper, so the backend fields start unset on
        // every copy. An empty source list leaves the table with only the event numbers.
        for (ITaskConfiguration currentConfig : newTaskConfigurationTable.getTaskConfigurations())
        {
            BackendTaskConfigData newBackendTaskConfiguration = new BackendTaskConfigData(currentConfig);
            getTaskConfigurations().add(newBackendTaskConfiguration);
        }
    }


}
