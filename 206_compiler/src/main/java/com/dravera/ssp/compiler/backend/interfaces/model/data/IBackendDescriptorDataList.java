package com.dravera.ssp.compiler.backend.interfaces.model.data;

import java.io.Serializable;
import java.util.List;

/**
 * The descriptor entries of the data of one POU, in memory order.
 */
public interface IBackendDescriptorDataList extends Serializable {

	public abstract IBackendDescriptorEntry get(int entryIndex);

	public abstract int size();

	public abstract boolean addAll(IBackendDescriptorDataList entryList);

	public abstract List<IBackendDescriptorEntry> getAll();
}
