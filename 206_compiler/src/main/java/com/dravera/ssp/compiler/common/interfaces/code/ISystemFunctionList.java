/*
 * Declares an ordered collection of system function call entries. It offers indexed access and a
 * List view, and can append a single entry or a whole list.
 */
package com.dravera.ssp.compiler.common.interfaces.code;

import java.io.Serializable;
import java.util.List;

/**
 * The system functions a POU's code calls.
 */
public interface ISystemFunctionList extends Serializable {

	public boolean add(ISystemFunctionEntry entry);

	public boolean addAll(ISystemFunctionList entryList);

	public ISystemFunctionEntry get(int index);

	public int size();

	public List<ISystemFunctionEntry> getSystemFunctionList();
}
