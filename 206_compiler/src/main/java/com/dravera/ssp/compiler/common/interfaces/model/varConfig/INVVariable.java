package com.dravera.ssp.compiler.common.interfaces.model.varConfig;

import com.dravera.ssp.compiler.constants.StorageClassEnum;

import java.io.Serializable;

/**
 * A non-volatile (retain or persistent) variable of an instance: its id, data type, storage
 * class, place in the RAM instance and initial data.
 */
public interface INVVariable extends Serializable {

	public String getId();

	public String getDataType();

	public StorageClassEnum getStorageClass();

	public long getOffsetInRamInstance();

	public long getSize();

	public String getData();
}
