package com.dravera.ssp.compiler.backend.interfaces.model.data;

import java.io.Serializable;

/**
 * The single descriptor entry of the data interface file.
 * 
 */
public interface IBackendDescriptorEntry extends Serializable {

	/**
	 * Get the offset in the data list.
	 * 
	 * @return The offset in the data list.
	 */
	public abstract long getOffset();

	/**
	 * Get the size of the data entry.
	 * 
	 * @return The size of the data entry.
	 */
	public abstract long getDataSize();

	/**
	 * Get the type enum.
	 * 
	 * @return The type enum.
	 */
	public abstract int getTypeEnum();

	/**
	 * Get the storage class.
	 * 
	 * @return The storage class.
	 */
	public abstract int getStorageClass();

	/**
	 * Get the symbol class.
	 * 
	 * @return The symbol class.
	 */
	public abstract int getSymbolClass();

	/**
	 * Get the location.
	 * 
	 * @return The location.
	 */
	public abstract int getLocation();

	/**
	 * Get the variable name.
	 * 
	 * @return The variable name.
	 */
	public abstract String getVarName();

	/**
	 * Get the information, if the entry is Channel A only.
	 * 
	 * @return true, if Channel A only.
	 */
	public abstract boolean isChannelAonly();

	/**
	 * Get the number of elements, if this entry is an array.
	 * 
	 * @return The number of elements, if this entry is an array.
	 */
	public abstract long getArrayElements();

}
