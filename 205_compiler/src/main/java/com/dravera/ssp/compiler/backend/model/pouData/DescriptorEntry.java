package com.dravera.ssp.compiler.backend.model.pouData;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorEntry;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

/**
 * Implementation of a descriptor entry.
 */
public class DescriptorEntry implements IBackendDescriptorEntry
{
	private static final long serialVersionUID = -2895807488366272658L;

	/**
     *  the absolute offset of the data
     * 
     */
    private long offset = 0;
    
    /**
     * the data storage class of the data
     */
    private StorageClassEnum storageClass;
    
    /**
     * the type of the data 
     */
    private ETypeData typeEnum;

    /**
     * the variable name
     */
    private String varName;

    /**
     * the size of the data
     */
    private long dataSize;
    
    /**
     * For channel data type. The location of the data
     */
    private LocationTypeEnum location;
    
    /**
     * For channel data type. The class of the channel
     */
    private SymbolClassEnum symbolClass;
    
    /**
     * True if this flexible channel is a channel a only channel
     */
    private boolean channelAonly = false;
    
    /**
     * For arrays
     */
    private long arrayElements = 0;
    
    @Override
    public long getOffset()
    {
        return this.offset;	
    }
    
    /**
     * set the offset
     * @param aOffset the offset
     */
    public void setOffset(final long aOffset)
    {
    	this.offset = aOffset;	
    }

    /**
     * get the storage class
     * @return the storage class
     */
    public int getStorageClass()
    {
        // Throws NullPointerException if the storage class was never set; getTypeEnum, getLocation
        // and getSymbolClass behave the same way.
        return this.storageClass.getIdentifier();	
    }
    
    /**
     * set the storage class
     * @param aStorageClass the storage class
     */
    public void setStorageClass(final StorageClassEnum aStorageClass)
    {
        this.storageClass = aStorageClass;	
    }

    @Override
    public int getTypeEnum()
    {
        // Returns the numeric identifier, which DescriptorDataList compares with ETypeData
        // identifiers.
        return this.typeEnum.getIdentifier();	
    }

    /**
     * set the type enum
     * @param aTypeEnum the enum for type
     */
    public void setTypeEnum(final ETypeData aTypeEnum)
    {
    	this.typeEnum = aTypeEnum;	
    }
    
    /**
     * set the variable name
     * @param aVarName the name of the variable that this parameter describes
     */
    public void setVarName(final String aVarName)
    {
    	this.varName = aVarName;	
    }
    
    /**
     * @return the name of the variable that this parameter describes
     */
    public String getVarName()
    {
        return this.varName;	
    }
    
    @Override
    public String toString()
    {
    	// Format is "Name: n | arrayElements | storageClass | TYPE | offset" plus the platform
    	// line separator. Data size, location and symbol class are left out. Throws if typeEnum is
    	// unset.
    	String lString = "Name: " + this.varName;
    	lString += " | " + this.arrayElements;
    	lString += " | " + this.storageClass;
    	lString += " | " + typeEnum.name();
    	lString += " | " + this.offset;
    	lString += System.getProperty("line.separator");
    	return lString;
    }

    /**
     * set the size of the data
     * @param aDataSize the data size
     */
    public void setDataSize(final long aDataSize)
    {
        this.dataSize = aDataSize;	
    }
    
    @Override
    public long getDataSize()
    {
        return this.dataSize;	
    }
    
    /**
     * For channel data type. The location of the data.
     * 
     * @param aLocation the location of the data
     */
	public void setLocation(LocationTypeEnum aLocation) {
		this.location = aLocation;
	}
	
	public int getLocation(){
		return this.location.getIdentifier();	
	}
	
	 /**
     * The class of the channel
     * @param aSymbolClass the class of the channel
     */
	public void setSymbolClass(SymbolClassEnum aSymbolClass) {
		this.symbolClass = aSymbolClass;
	}
	
	public int getSymbolClass(){
		return this.symbolClass.getIdentifier();
	}

	/**
	 * 
	 * @return True if this is a flattened channel with channel a only 
	 */
	public boolean isChannelAonly() {
		return channelAonly;
	}

	/**
	 * Set this channel as channel a only
	 */
	public void setChannelAonly() {
		// One-way flag: nothing here clears it again.
		this.channelAonly = true;
	}
	
	/**
	 * 
	 * @param arrayElements number of elements inside the array
	 */
	public void setArrayElements(long arrayElements) {
		this.arrayElements = arrayElements;
	}
	
	/**
	 * 
	 * @return The number of elements inside an array. Returns 0 if this descriptor 
	 * is not an array descriptor.
	 */
	public long getArrayElements(){
		return this.arrayElements;
	}

    @Override
    public int hashCode()
    {
        // Hashes the same nine fields that equals compares, so equal entries get equal hashes.
        // Long fields fold their high 32 bits into the low 32 bits, the booleans map to 1231 or
        // 1237 as Boolean.hashCode does, and null fields count as 0.
        final int prime = 31;
        int result = 1;
        result = prime * result + (int)(arrayElements ^ (arrayElements >>> 32));
        result = prime * result + (channelAonly ? 1231 : 1237);
        result = prime * result + (int)(dataSize ^ (dataSize >>> 32));
        result = prime * result + ((location == null) ? 0 : location.hashCode());
        result = prime * result + (int)(offset ^ (offset >>> 32));
        result = prime * result + ((storageClass == null) ? 0 : storageClass.hashCode());
        result = prime * result + ((symbolClass == null) ? 0 : symbolClass.hashCode());
        result = prime * result + ((typeEnum == null) ? 0 : typeEnum.hashCode());
        result = prime * result + ((varName == null) ? 0 : varName.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // Exact class match, so an instance of a subclass never equals a DescriptorEntry.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        DescriptorEntry other = (DescriptorEntry) obj;
        if (arrayElements != other.arrayElements)
        {
            return false;
        }
        if (channelAonly != other.channelAonly)
        {
            return false;
        }
        if (dataSize != other.dataSize)
        {
            return false;
        }
        // Enum fields compare by identity, which is exact because each enum constant exists once.
        if (location != other.location)
        {
            return false;
        }
        if (offset != other.offset)
        {
            return false;
        }
        if (storageClass != other.storageClass)
        {
            return false;
        }
        if (symbolClass != other.symbolClass)
        {
            return false;
        }
        if (typeEnum != other.typeEnum)
        {
            return false;
        }
        // varName is the only field that may be null on both sides and still be equal.
        if (varName == null)
        {
            if (other.varName != null)
            {
                return false;
            }
        }
        else if (!varName.equals(other.varName))
        {
            return false;
        }
        return true;
    }
}
