package com.dravera.ssp.compiler.backend.model.varConfig;

import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IVarConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IVarInstanceData;

import java.util.ArrayList;
import java.util.List;

/**
 * Default implementation of a variable configuration 
 */
public class VarConfiguration implements IVarConfiguration
{
    private static final long serialVersionUID = -4730043703145758031L;
    
    /** the instanceData of this variable configuration */
    private List<IVarInstanceData> instanceData;
    
    /** the name of the resource to which this configuration belongs */
    private String resourceName;
    
    
    /**
     * Constructor
     * 
     * @param newResourceName
     *            the name of the resource
     */
    public VarConfiguration(String newResourceName)
    {
        // The resource name is fixed, because there is no setter.
        resourceName = newResourceName;
    }
    
    
    /**
     * Creates the list on first use, so this never returns null. The live list is returned, and
     * callers fill the configuration by adding to it.
     */
    @Override
    public List<IVarInstanceData> getInstanceData()
    {
        if (instanceData == null)
        {
            instanceData = new ArrayList<IVarInstanceData>();
        }
        
        return instanceData;
    }


    @Override
    public String getResourceName()
    {
        return resourceName;
    }

}
