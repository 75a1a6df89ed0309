package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFPLCRuntimeSystemEntity;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared getters for the PLC runtime entities. The task numbers are "other" variation points of
 * the resolved system part; a task priority is named by the key of its variation point
 * (NumberOfHighPrioTasks, NumberOfMediumPrioTasks, NumberOfLowPrioTasks), and an absent one
 * allows no task.
 */
public abstract class PLCRuntimeAbstractSystemEntityUtils extends AbstractSystemEntity
        implements IDDFPLCRuntimeSystemEntity
{

    @Override
    public int getMaxNumberOfTasks(DDFType configuration)
    {
        return getMaxNumberOfHighPriorityTasks(configuration) + getMaxNumberOfMediumPriorityTasks(configuration)
                + getMaxNumberOfLowPriorityTasks(configuration);
    }

    @Override
    public int getMaxNumberOfTasks(DDFType configuration, String taskPriority)
    {
        return getOtherVariationPointValue(configuration, taskPriority);
    }

    /*
     * (non-Javadoc) The priorities that allow at least one task, from high to low.
     * 
     * @see IDDFPLCRuntimeSystemEntity#getAvailableTaskPriorities(DDFType)
     */
    @Override
    public List<String> getAvailableTaskPriorities(DDFType configuration)
    {
        List<String> taskPriorities = new ArrayList<String>();
        for (String taskPriority : new String[] { NumberOfHighPrioityTasks, NumberOfMediumPriorityTasks, NumberOfLowPrioityTasks })
        {
            if (getMaxNumberOfTasks(configuration, taskPriority) > 0)
            {
                taskPriorities.add(taskPriority);
            }
        }
        return taskPriorities;
    }

    @Override
    public int getMaxNumberOfLowPriorityTasks(DDFType configuration)
    {
        return getMaxNumberOfTasks(configuration, NumberOfLowPrioityTasks);
    }

    @Override
    public int getMaxNumberOfMediumPriorityTasks(DDFType configuration)
    {
        return getMaxNumberOfTasks(configuration, NumberOfMediumPriorityTasks);
    }

    @Override
    public int getMaxNumberOfHighPriorityTasks(DDFType configuration)
    {
        return getMaxNumberOfTasks(configuration, NumberOfHighPrioityTasks);
    }
}
