/*
 * Holds a resource name, the list of flat instances that belong to it and an optional global
 * instance, and can turn the list into a name tree. The instance list is created lazily on first
 * access and the same list object is returned each time, so adding to the returned list is how
 * instances enter the table.
 */
package com.dravera.ssp.compiler.backend.model.instanceTable;

import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstance;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IInstanceTableLnsNode;

import java.util.ArrayList;
import java.util.List;

public class FlatInstanceTable implements IFlatInstanceTable {

	private static final long		serialVersionUID	= 7515529792428477589L;

	private String					resourceName;
	private ArrayList<IFlatInstance>	instances;

	private IFlatInstance globalInstance;

	public FlatInstanceTable() {

	}

	@Override
	public List<IFlatInstance> getInstances() {
		if (instances == null) {
			instances = new ArrayList<IFlatInstance>();
		}
		return instances;
	}

	@Override
	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	@Override
	public IFlatInstance getGlobalInstance() {
		return globalInstance;
	}

	public void setGlobalInstance(FlatInstance globalInstance) {
		this.globalInstance = globalInstance;
	}

	/**
	 * Built from the instances each time: the resource is the root, each instance stands below
	 * its dotted-name parent and carries its instance number and protection; path parts no
	 * instance stands for carry none.
	 */
	@Override
	public IInstanceTableLnsNode getInstanceLns() {
		InstanceTableLnsNode root = new InstanceTableLnsNode(resourceName);
		for (IFlatInstance instance : getInstances()) {
			String path = instance.getDotSeperatedQualifiedInstanceName();
			// Instances without a dotted name are skipped rather than attached to the root.
			if (path == null || path.isEmpty()) {
				continue;
			}
			InstanceTableLnsNode node = root;
			// Splits on a literal dot, escaped because split takes a regular expression, so a.b.c
			// walks through a, then b, then c, and the instance number is set on the c node.
			for (String name : path.split("\\.")) {
				node = node.getOrAddChild(name);
			}
			node.setInstance(instance.getInstanceNumber(), instance.getProtectionState());
		}
		return root;
	}
}
