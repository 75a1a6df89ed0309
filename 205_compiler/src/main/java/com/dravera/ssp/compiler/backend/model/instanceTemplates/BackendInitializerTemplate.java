/*
 * Backend form of an initializer template that carries layout numbers (size, offset, code index
 * and size of the largest element) beside the name, type and initializer objects. Its constructor
 * turns each source initializer object into a BackendInitializerObject. clone reuses that
 * constructor and then copies the four numbers.
 */
package com.dravera.ssp.compiler.backend.model.instanceTemplates;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.InitializerTemplate;

import java.util.List;

public class BackendInitializerTemplate extends InitializerTemplate implements IBackendInitializerTemplate, Cloneable {
	private static final long serialVersionUID = 4857828873831794911L;
	private long size = 0;
	private long offset = 0;
	private long codeIndex = 0;

	private long sizeOfLargestElement = 0;

	@Override
	public BackendInitializerTemplate clone() {
		// Building the copy through the converting constructor rebuilds name, type and objects
		// from this template. That constructor does not set the four numeric fields, so they are
		// copied below.
		var bit = new BackendInitializerTemplate(this);
		bit.size = this.size;
		bit.offset = this.offset;
		bit.codeIndex = this.codeIndex;
		bit.sizeOfLargestElement = this.sizeOfLargestElement;
		return bit;
	}

	@SuppressWarnings("unchecked")
	public BackendInitializerTemplate(IInitializerTemplate it) {
		super(it.getName(), it.getTypeEnum());
		// A source with a null object list yields a template with no objects. The raw double cast
		// lets the list be iterated as IInitializerObject whatever its declared element type.
		if (it.getInitializerObjects() != null) {
			for (IInitializerObject io : (List<IInitializerObject>) (List) it.getInitializerObjects()) {
				this.add(new BackendInitializerObject(io));
			}
		}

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

	public long getCodeIndex() {
		return this.codeIndex;
	}

	public void setCodeIndex(long codeIndex) {
		this.codeIndex = codeIndex;
	}

	@Override
	public long getSizeOfLargestElement() {
		return this.sizeOfLargestElement;
	}

	@Override
	public void setSizeOfLargestElement(long sizeOfLargestElement) {
		this.sizeOfLargestElement = sizeOfLargestElement;
	}
}
