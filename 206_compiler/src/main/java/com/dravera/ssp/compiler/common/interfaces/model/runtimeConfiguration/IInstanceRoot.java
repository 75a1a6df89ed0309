/*
 * Groups the top-level instances of one task with that task's name, number and type.
 */
package com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration;

import com.dravera.ssp.compiler.constants.ETaskType;

import java.util.ArrayList;

public interface IInstanceRoot
{

    ArrayList<IInstance> getInstances();

    String getTaskName();

    int getTaskNumber();

    ETaskType getTaskType();
    
}
