package com.dravera.ssp.compiler.backend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;

/**
 * An initializer template after data alignment: offset, size and the size of its largest
 * element.
 */
public interface IBackendInitializerTemplate extends IInitializerTemplate {

	public long getOffset();

	public void setOffset(long offset);

	public long getSize();

	public void setSize(long size);

	public long getSizeOfLargestElement();

	public void setSizeOfLargestElement(long sizeOfLargestElement);
}
