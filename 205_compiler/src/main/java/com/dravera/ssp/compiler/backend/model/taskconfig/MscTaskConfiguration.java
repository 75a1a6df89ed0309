package com.dravera.ssp.compiler.backend.model.taskconfig;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IBackendTaskConfigurationTable;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.constants.EChannelIDs;

/**
 * Groups a task configuration table with its produced and consumed instance templates and a
 * resource name. The table and the template lists are fixed at construction. The channel ID and
 * the resource name can change later.
 */
public class MscTaskConfiguration implements IMscTaskConfiguration
{

    private static final long serialVersionUID = 6972019741369756381L;
    
    // The reference to the task configuration table
    private final IBackendTaskConfigurationTable taskConfigurationTable;    
    
    // The reference to the consumed VTs
    private final IBackendInstanceTemplateList<IInstanceTemplate> consumptions;
    
    // The reference to the produced VTs
    private final IBackendInstanceTemplateList<IInstanceTemplate> productions;
    
    /* The occupied channel ID of this task configuration. */
    private EChannelIDs channelID;
    
    // The name of the resource to which this task configuration belongs.
    private String resourceName;


    /**
     * The constructor with the task configuration table as argument.
     * 
     * @param newTaskConfigurationTable
     *            The task configuration table.
     * @param newProductions
     *            The list of produced instance templates.
     * @param newConsumptions
     *            The list of consumed instance templates.
     * @param newResourceName
     *            The name of the resource to which this task configuration
     *            belongs.
     */
    public MscTaskConfiguration(IBackendTaskConfigurationTable newTaskConfigurationTable, IBackendInstanceTemplateList<IInstanceTemplate> newProductions,
            IBackendInstanceTemplateList<IInstanceTemplate> newConsumptions, String newResourceName)
    {
        // Initialize members
        taskConfigurationTable = newTaskConfigurationTable;
        // Productions come before consumptions in the parameter list, the reverse of the field
        // order. Two arguments of the same type can be swapped without a compile error.
        consumptions = newConsumptions;
        productions = newProductions;
        resourceName = newResourceName;
    }


    @Override
    public IBackendInstanceTemplateList<IInstanceTemplate> getConsumptions()
    {
        return consumptions;
    }


    @Override
    public IBackendInstanceTemplateList<IInstanceTemplate> getProductions()
    {
        return productions;
    }


    public IBackendTaskConfigurationTable getTaskConfigurationTable()
    {
        return taskConfigurationTable;
    }


    /**
     * Returns null until setChannelID has been called, because the constructor leaves it unset.
     */
    public EChannelIDs getChannelID()
    {
        return channelID;
    }


    public void setChannelID(EChannelIDs newChannelID)
    {
        channelID = newChannelID;
    }


    public String getResourceName()
    {
        return resourceName;
    }


    /**
     * Replaces the name given to the constructor.
     */
    public void setResourceName(String newResourceName)
    {
        resourceName = newResourceName;
    }

}
