package com.dravera.ssp.compiler.backend.interfaces.model.instanceTable;

import java.io.Serializable;
import java.util.List;

/**
 * Interface of the flat instance table.
 * 
 */
public interface IFlatInstanceTable extends Serializable {

	/**
	 * Get the resource name.
	 * 
	 * @return The resource name.
	 */
	public String getResourceName();

	/**
	 * Get all instances.
	 * 
	 * @return All instances.
	 */
	public List<IFlatInstance> getInstances();

	/**
	 * Get the global instance.
	 * 
	 * @return The global instance.
	 */
	public IFlatInstance getGlobalInstance();

	/**
	 * The name service tree of the resource's instances: the resource, below it the instances by
	 * their dotted names.
	 */
	public IInstanceTableLnsNode getInstanceLns();
}
