/*
 * Collects the task root nodes of one resource in insertion order, together with that resource's
 * name.
 */
package com.dravera.ssp.compiler.common.model.runtimeConfiguration;

import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceRoot;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceTable;

import java.util.ArrayList;

public class InstanceTable implements IInstanceTable {

	private static final long serialVersionUID = 8934625935492414078L;
	private final ArrayList<IInstanceRoot> instances;
	private String resourceName;
	
	/**
	 * The name starts as an empty string rather than null, so getResourceName returns a non-null
	 * value unless setResourceName is later given null.
	 */
	public InstanceTable() {
		super();
		this.instances = new ArrayList<IInstanceRoot>();
		this.resourceName = "";
	}


	@Override
	public ArrayList<IInstanceRoot> getInstances() {
		return instances;
	}


	public void addRootNode(IInstanceRoot node) {
		this.instances.add(node);
	}
	
	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}
	
	@Override
	public String getResourceName() {
		return resourceName;
	}	
}
