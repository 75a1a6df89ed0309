/*
 * Extends an elementary initializer with a layout offset and size, both 0 until set. Copies go
 * through the superclass copy constructor, so clone builds a new object from this one and then
 * carries over offset and size by hand.
 */
package com.dravera.ssp.compiler.backend.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.BasicInitializerObject;

/**
 * An elementary initializer with the offset and size the backend lays it out at.
 */
public class BackendBasicInitializerObject extends BasicInitializerObject implements IBackendInitializerObject {

	private static final long serialVersionUID = 1L;

	private long offset;

	private long size;

	/**
	 * Copies the initializer; offset and size start at 0.
	 */
	public BackendBasicInitializerObject(BasicInitializerObject element) {
		super(element);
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
	public BackendBasicInitializerObject clone() {
		BackendBasicInitializerObject elementClone = new BackendBasicInitializerObject(this);
		// The copy constructor leaves offset and size at 0, so without these two lines a clone
		// would lose its layout.
		elementClone.offset = this.offset;
		elementClone.size = this.size;
		return elementClone;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Requires an exact class match, not instanceof, so an object of a subclass never equals
		// one of this type.
		if ((obj == null) || (obj.getClass() != this.getClass())) {
			return false;
		}
		BackendBasicInitializerObject that = (BackendBasicInitializerObject) obj;
		// Both layout fields must match, as well as sameAs on the inherited initializer content.
		return this.size == that.size && this.offset == that.offset && this.sameAs(that);
	}

	@Override
	public int hashCode() {
		// Uses only the inherited hash, so objects that differ only in offset or size share a hash
		// code.
		return super.hashCode();
	}
}
