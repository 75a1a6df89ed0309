package com.dravera.ssp.compiler.backend.model.sspNamespace;

import com.dravera.ssp.compiler.common.model.sspNamespace.TaskType;

public class PseudoTaskType extends TaskType
{

    /**
     * Constructor with instance name
     * 
     * @param newIdString
     *            The name of the instance
     */
    public PseudoTaskType(String newIdString)
    {
        // The id is passed on as given and is not lowercased, unlike in the factories'
        // createTaskType.
        super(newIdString);
    }

}
