/*
 * Creates SSP id objects for the backend model. Each call returns a new object. Only resource,
 * task and POU ids are normalized to lower case. Global variable and variable ids pass through
 * unchanged.
 */
package com.dravera.ssp.compiler.backend.model.sspNamespace;

import com.dravera.ssp.compiler.common.model.sspNamespace.GlobalVariableClassType;
import com.dravera.ssp.compiler.common.model.sspNamespace.GlobalVariableType;
import com.dravera.ssp.compiler.common.model.sspNamespace.PouType;
import com.dravera.ssp.compiler.common.model.sspNamespace.ResourceClassType;
import com.dravera.ssp.compiler.common.model.sspNamespace.ResourceType;
import com.dravera.ssp.compiler.common.model.sspNamespace.TaskClassType;
import com.dravera.ssp.compiler.common.model.sspNamespace.TaskType;
import com.dravera.ssp.compiler.common.model.sspNamespace.VariableType;

/**
 * Factory for backend SSP id objects.
 */
public class SspIdTypeFactory
{


    public PrjDomainType createPrjDomainType()
    {
        return new PrjDomainType();
    }
    
    
    public ResourceClassType createResourceClassType()
    {
        return new ResourceClassType();
    }
    
    public TaskClassType createTaskClassType()
    {
        return new TaskClassType();
    }    
    
    public GlobalVariableClassType createVariableClassType()
    {
        return new GlobalVariableClassType();
    }
    
    
    /**
     * Because of toLowerCase, "Main_Task" becomes "main_task", so lookups must use the lowercased
     * form. A null id fails with NullPointerException before any object is built.
     */
    public ResourceType createResourceType(String newIdString)
    {
        return new ResourceType(newIdString.toLowerCase());
    }
    
    
    public TaskType createTaskType(String newIdString)
    {
        return new TaskType(newIdString.toLowerCase());
    }
    
    
    public PouType createPouType(String newIdString)
    {
        return new PouType(newIdString.toLowerCase());
    }
    
    
    /**
     * Unlike resources, tasks and POUs, the id string is kept exactly as supplied.
     */
    public GlobalVariableType createGlobalVariableType(String newIdString)
    {
        return new GlobalVariableType(newIdString);
    }
    
    
    public VariableType createVariableType(String newIdString)
    {
        return new VariableType(newIdString);
    }

}
