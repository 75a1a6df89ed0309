/*
 * Backend form of an instance template that adds layout values (size, offset, code index and size
 * of the largest element) and two flags that mark consumption and production templates. The three
 * constructors differ in how much they copy. From a name and type they copy nothing. From any
 * IInstanceTemplate they copy offset, size and largest-element size, and only when the source is a
 * backend template. From an IBackendInstanceTemplate they copy every backend field. The overridden
 * copy hook wraps instance objects as BackendInstanceObject.
 */
package com.dravera.ssp.compiler.backend.model.instanceTemplates;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.util.List;

public class BackendInstanceTemplate extends InstanceTemplate implements IBackendInstanceTemplate, Cloneable {

	private static final long serialVersionUID = 6484526476341546706L;

	private long size = 0;

	private long offset = 0;
	
	private long codeIndex = 0;

	private boolean consumptionTemplate = false;

	private boolean productionTemplate = false;
	
	private long sizeOfLargestElement = 0;
	
	public BackendInstanceTemplate(String name, ETypeData typeEnum) {
		super(name, typeEnum);
	}	

	public BackendInstanceTemplate(IInstanceTemplate it) {
		super(it);
		// On this path codeIndex, consumptionTemplate and productionTemplate keep their defaults.
		// Java picks the IBackendInstanceTemplate overload instead whenever the argument's static
		// type is IBackendInstanceTemplate, and that overload copies all of them.
		if (it instanceof IBackendInstanceTemplate) {
			offset = ((IBackendInstanceTemplate) it).getOffset();
			size = ((IBackendInstanceTemplate) it).getSize();
			sizeOfLargestElement = ((IBackendInstanceTemplate) it).getSizeOfLargestElement();
		}
	}

	public BackendInstanceTemplate(IBackendInstanceTemplate it) {
		super(it);
		this.size = it.getSize();
		this.offset = it.getOffset();
		this.codeIndex = it.getCodeIndex();
		this.consumptionTemplate = it.isConsumptionTemplate();
		this.productionTemplate = it.isProductionTemplate();
		this.sizeOfLargestElement = it.getSizeOfLargestElement();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void copyInstanceObjects(IInstanceTemplate it) {
		// Each source instance object is wrapped in a new BackendInstanceObject, which keeps
		// offset, size and sspIdName when the source is already a backend object. A null list adds
		// nothing.
		if (it.getInstanceObjects() != null) {
			for (IInstanceObject io : (List<IInstanceObject>) (List) it.getInstanceObjects()) {
				this.add(new BackendInstanceObject(io));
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

	@Override
	public long getCodeIndex() {
		return this.codeIndex;
	}

	public void setCodeIndex(long codeIndex) {
		this.codeIndex = codeIndex;
	}

	@Override
	public boolean isConsumptionTemplate() {
		return this.consumptionTemplate;
	}

	public void setConsumptionTemplate(boolean consumptionTemplate) {
		this.consumptionTemplate = consumptionTemplate;
	}

	@Override
	public boolean isProductionTemplate() {
		return this.productionTemplate;
	}

	public void setProductionTemplate(boolean productionTemplate) {
		this.productionTemplate = productionTemplate;
	}

	@Override
	public long getSizeOfLargestElement() {
		return this.sizeOfLargestElement;
	}

	@Override
	public void setSizeOfLargestElement(long sizeOfLargestElement) {
		this.sizeOfLargestElement = sizeOfLargestElement;
	}
	
	@Override
	public BackendInstanceTemplate clone() throws CloneNotSupportedException {
		// super.clone gives the base copy, and all six backend fields are then set from this
		// template.
		BackendInstanceTemplate instanceTemplate = (BackendInstanceTemplate) super.clone();

		instanceTemplate.codeIndex = this.codeIndex;
		instanceTemplate.consumptionTemplate = this.consumptionTemplate;
		instanceTemplate.productionTemplate = this.productionTemplate;
		instanceTemplate.offset = this.offset;
		instanceTemplate.size = this.size;
		instanceTemplate.sizeOfLargestElement = this.sizeOfLargestElement;
		
		return instanceTemplate;
	}
}
