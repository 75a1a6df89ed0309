package com.dravera.ssp.compiler.backend.interfaces.model.data;

/**
 * Where an aligned datum lies in its instance memory: offset and size in bytes.
 */
public interface IDataAlignInformation {

	public abstract long getOffset();

	public abstract long getSize();
}
