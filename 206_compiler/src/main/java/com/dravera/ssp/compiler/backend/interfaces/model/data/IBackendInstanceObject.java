package com.dravera.ssp.compiler.backend.interfaces.model.data;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;

/**
 * An instance object after data alignment: its byte offset inside the template and its size.
 */
public interface IBackendInstanceObject extends IInstanceObject {

	public long getOffset();

	public void setOffset(long offset);

	public long getSize();

	public void setSize(long size);

	public String getSspIdName();
}
