package com.dravera.ssp.compiler.backend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;

/**
 * An initializer object after data alignment: its byte offset and size.
 */
public interface IBackendInitializerObject extends IInitializerObject {

	public long getOffset();

	public void setOffset(long offset);

	public long getSize();

	public void setSize(long size);
}
