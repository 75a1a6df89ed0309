package com.dravera.ssp.compiler.backend.model.varConfig;

import com.dravera.ssp.compiler.common.interfaces.model.varConfig.INVVariable;
import com.dravera.ssp.compiler.constants.StorageClassEnum;

/**
 * Default implementation of non-volatile (NV) variable data
 */
public class NVVariable implements INVVariable
{
    private static final long serialVersionUID = 5376147546122226703L;
    
    /** id of the variable */
    private String id;
    
    /** the data as string representation */
    private String data;
    /** the data type  */
    private String dataType;
    
    /** the offset of this NV variable */
    private long offsetInRamInstance;
    
    /** the size of this NV variable */
    private long size;
    
    /** the storage class of this NV variable */
    private StorageClassEnum storageClass;
    
    
    /**
     * All values are set only here, and the class has no setters, so an NV variable is fixed once
     * built. Offset, size and data are stored as given, with no checks.
     */
    public NVVariable(String newId,
                      String newDataType,
                      String newData,
                      long newOffsetInRamInstance,
                      long newSize,
                      StorageClassEnum newStorageClass)
    {
        id = newId;
        dataType = newDataType;
        data = newData;
        offsetInRamInstance = newOffsetInRamInstance;
        size = newSize;
        storageClass = newStorageClass;
    }
    
    
    /**
     * Returns the data in the string form that was passed in. It is not parsed against the data
     * type.
     */
    public String getData()
    {
        return data;
    }
    
    
    public String getId()
    {
        return id;
    }
    
    
    public long getOffsetInRamInstance()
    {
        return offsetInRamInstance;
    }
    
    
    public long getSize()
    {
        return size;
    }
    
    
    public StorageClassEnum getStorageClass()
    {
        return storageClass;
    }


    @Override
    public String getDataType()
    {
        return dataType;
    }
}
