/*
 * Adds backend-only values to a task configuration: a code index, a program instance number and an
 * output mask. The superclass constructor fills the shared data from the given configuration. The
 * backend fields start at 0, 0 and null until their setters are called.
 */
package com.dravera.ssp.compiler.backend.model.taskconfig;

import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IBackendTaskConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfiguration;
import com.dravera.ssp.compiler.common.model.taskConfiguration.TaskConfigData;

/**
 * backend implementation of task configuration data
 */
public class BackendTaskConfigData extends TaskConfigData implements IBackendTaskConfiguration
{

    private static final long serialVersionUID = -8439308148764492205L;
    
    private long codeIndex;
    private long programmInstanceNumber;
    private byte[] outputMask;


    public BackendTaskConfigData(ITaskConfiguration newTaskConfig)
    {
        super(newTaskConfig);
    }


    @Override
    public long getCodeIndex()
    {
        return codeIndex;
    }


    @Override
    public void setCodeIndex(long newCodeIndex)
    {
        codeIndex = newCodeIndex;
    }


    @Override
    public long getProgrammInstanceNumber()
    {
        return programmInstanceNumber;
    }


    @Override
    public void setProgrammInstanceNumber(long newProgrammInstanceNumber)
    {
        programmInstanceNumber = newProgrammInstanceNumber;
    }

    
    /**
     * The getter never returns null. A missing mask becomes a zero-length array, which is stored
     * and reused. It returns the stored array itself, so writes into it change this object's mask.
     */
    @Override
    public byte[] getOutputMask()
    {
        if (outputMask == null)
        {
            outputMask = new byte[0];
        }
        
        return outputMask;
    }

    
    /**
     * Stores the reference as given, and null is accepted. A later getOutputMask call then creates
     * a new empty array.
     */
    @Override
    public void setOutputMask(byte[] newOutputMask)
    {
        outputMask = newOutputMask;
    }


}
