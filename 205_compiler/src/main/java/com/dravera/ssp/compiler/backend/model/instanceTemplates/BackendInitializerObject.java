/*
 * Backend form of an initializer object: it copies an existing initializer object and adds an
 * offset and a size, both longs that are set from outside through the setters.
 */
package com.dravera.ssp.compiler.backend.model.instanceTemplates;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.InitializerObject;

public class BackendInitializerObject extends InitializerObject implements IBackendInitializerObject {

	private static final long serialVersionUID = -7225672454566558573L;
	
	private long offset;
	private long size;

	/**
	 * After the base constructor, the source's reference name, leaf flag and type enum are copied.
	 * Offset and size are not taken from the source and start at 0.
	 */
	public BackendInitializerObject(IInitializerObject object) {
		super(object);
		this.setReferenceName(object.getReferenceName());
		this.setLeaf(object.isLeaf());
		this.setTypeEnum(object.getTypeEnum());
		
	}

	@Override
	public long getOffset() {
		return this.offset;
	}

	@Override
	public long getSize() {
		return this.size;
	}

	@Override
	public void setOffset(long offset) {
		this.offset = offset;
	}

	@Override
	public void setSize(long size) {
		this.size = size;
	}

}
