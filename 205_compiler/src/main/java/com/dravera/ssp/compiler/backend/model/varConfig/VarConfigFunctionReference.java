package com.dravera.ssp.compiler.backend.model.varConfig;

import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IVarConfigFunctionReference;

/**
 * Holds one function reference. Every field is final and set once in the constructor.
 */
public class VarConfigFunctionReference implements IVarConfigFunctionReference
{

    /** Default serial version UID */
    private static final long serialVersionUID = 8471051407405495283L;
    
    /** The offset of this reference to the instance */
    private final long offsetInInstance;

    /** The instance ID in which this functionReference is located */
    private final long instanceID;
    
    /** The argument/result index of this field which should be changed due to InOut/Result mapping */
    private final long codeIndex;
    
    // The initialization offset. This value represents the number (index) of the initialization.  
    private final long initOffset;
    private final long initSize;
    
    /** The dereferencing access string for this function reference */
    private final String dataAccessString;
    
    
    /**
     * Five long parameters share one type, so a swap still compiles. The order is offset in
     * instance, instance ID, code index, init offset, init size, then the access string.
     */
    public VarConfigFunctionReference(long newOffsetInInstance,
                                      long newInstanceID,
                                      long newCodeIndex,
                                      long newInitOffset,
                                      long newInitSize,
                                      String newDataAccessString)
    {
        // Fields are assigned in a different order than the parameters, but each field gets its
        // matching argument.
        offsetInInstance = newOffsetInInstance;
        instanceID = newInstanceID;
        codeIndex = newCodeIndex;
        dataAccessString = newDataAccessString;
        initOffset = newInitOffset;
        initSize = newInitSize;
    }
    

    @Override
    public long getCodeIndex()
    {
        return codeIndex;
    }


    @Override
    public long getInstanceID()
    {
        return instanceID;
    }


    @Override
    public long getOffsetInInstance()
    {
        return offsetInInstance;
    }


    @Override
    public String getDataAccessString()
    {
        return dataAccessString;
    }


    @Override
    public long getInitOffset()
    {
        return initOffset;
    }


    @Override
    public long getInitSize()
    {
        return initSize;
    }

}
