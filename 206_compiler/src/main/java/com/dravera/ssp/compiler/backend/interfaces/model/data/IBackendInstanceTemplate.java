package com.dravera.ssp.compiler.backend.interfaces.model.data;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;

/**
 * An instance template after data alignment: offset and size in its list, the size of its
 * largest element (the template's own alignment) and whether it is a production or consumption
 * buffer.
 */
public interface IBackendInstanceTemplate extends IInstanceTemplate {

	public long getOffset();

	public void setOffset(long offset);

	public long getSize();

	public void setSize(long size);

	public long getSizeOfLargestElement();

	public void setSizeOfLargestElement(long sizeOfLargestElement);

	public long getCodeIndex();

	public boolean isProductionTemplate();

	public boolean isConsumptionTemplate();
}
