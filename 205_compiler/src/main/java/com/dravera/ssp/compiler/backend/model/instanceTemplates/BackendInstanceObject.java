/*
 * Backend form of an instance object that adds an offset, a size and an SSP id name to the base
 * fields. Copying keeps these three values only when the source is already a backend object.
 */
package com.dravera.ssp.compiler.backend.model.instanceTemplates;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;

public class BackendInstanceObject extends InstanceObject implements IBackendInstanceObject, Cloneable {

	private static final long serialVersionUID = 2239477514868330819L;

	private long offset = 0;

	private long size = 0;

	private String sspIdName;

	public BackendInstanceObject() {

	}

	public BackendInstanceObject(IInstanceObject ito) {
		super(ito);
		// A plain IInstanceObject source leaves offset and size at 0 and sspIdName null.
		if (ito instanceof IBackendInstanceObject) {
			offset = ((IBackendInstanceObject) ito).getOffset();
			size = ((IBackendInstanceObject) ito).getSize();
			sspIdName = ((IBackendInstanceObject) ito).getSspIdName();
		}
	}

	@Override
	public long getOffset() {
		return offset;
	}

	@Override
	public long getSize() {
		return size;
	}

	@Override
	public void setOffset(long offset) {
		this.offset = offset;
	}

	@Override
	public void setSize(long size) {
		this.size = size;
	}

	@Override
	public String getSspIdName() {
		return this.sspIdName;
	}

	public void setSspIdName(String sspIdName) {
		this.sspIdName = sspIdName;
	}
	
	@Override
	public BackendInstanceObject clone() {
		// After super.clone, the three backend fields are set from this object, and sspIdName is
		// the same String reference.
		BackendInstanceObject cloneInstance = (BackendInstanceObject) super.clone();
		
		cloneInstance.offset = this.offset;
		cloneInstance.size = this.size;
		cloneInstance.sspIdName = this.sspIdName;
		
		return cloneInstance;
	}

}
