package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;

import java.util.List;

/**
 * Interface for handling the DDF entries for PLCRuntime system
 */
public interface IDDFPLCRuntimeSystemEntity extends IDDFSystemEntity {
    /**
     * The constant names differ from their string values. The string is the key, so renaming a
     * constant leaves lookups unchanged.
     */
    String NumberOfHighPrioityTasks = "NumberOfHighPrioTasks";
    String NumberOfMediumPriorityTasks ="NumberOfMediumPrioTasks";
    String NumberOfLowPrioityTasks = "NumberOfLowPrioTasks";

    /**
     * Returns the maximum number supported tasks.
     */
    int getMaxNumberOfTasks(DDFType ddf);
    
    /**
     * Returns the maximum number supported tasks by priority.
     */
    int getMaxNumberOfTasks(DDFType ddf, String taskPriority);

    /**
     * Priorities are returned as strings, the same type as the taskPriority parameter of
     * getMaxNumberOfTasks.
     */
    List<String> getAvailableTaskPriorities(DDFType ddf);

    /**
     * Returns the maximum number supported Low Priority tasks.
     */
    int getMaxNumberOfLowPriorityTasks(DDFType ddf);

    /**
     * Returns the maximum number supported Medium Priority tasks.
     */
    int getMaxNumberOfMediumPriorityTasks(DDFType ddf);

    /**
     * Returns the maximum number supported High Priority tasks.
     */
    int getMaxNumberOfHighPriorityTasks(DDFType ddf);
}
