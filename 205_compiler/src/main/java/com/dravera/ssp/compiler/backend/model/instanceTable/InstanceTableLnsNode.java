/*
 * A name service tree node that is built by path: getOrAddChild walks or grows the tree one name
 * at a time, and setInstance records an instance number and protection state on the node it
 * reaches.
 */
package com.dravera.ssp.compiler.backend.model.instanceTable;

import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IInstanceTableLnsNode;
import com.dravera.ssp.compiler.constants.EProtectionState;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the name service tree of an instance table (see FlatInstanceTable.getInstanceLns).
 */
public class InstanceTableLnsNode implements IInstanceTableLnsNode {

	private final String name;
	private final List<IInstanceTableLnsNode> children = new ArrayList<IInstanceTableLnsNode>();
	/**
	 * Stays null and UNPROTECTED until setInstance is called, so a node reached only as a step on
	 * a path reports no instance number.
	 */
	private Long instanceNumber = null;
	private EProtectionState protectionState = EProtectionState.UNPROTECTED;

	public InstanceTableLnsNode(String name) {
		this.name = name;
	}

	/** The child of that name, added when there is none yet. */
	InstanceTableLnsNode getOrAddChild(String childName) {
		// Linear search by exact, case-sensitive name. Children keep insertion order, and through
		// this method a name appears once, because a child is only added when no match is found.
		for (IInstanceTableLnsNode child : children) {
			if (child.getName().equals(childName)) {
				return (InstanceTableLnsNode) child;
			}
		}
		InstanceTableLnsNode child = new InstanceTableLnsNode(childName);
		children.add(child);
		return child;
	}

	void setInstance(long instanceNumber, EProtectionState protectionState) {
		this.instanceNumber = instanceNumber;
		this.protectionState = protectionState;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public EProtectionState getProtectionState() {
		return protectionState;
	}

	@Override
	public Long getInstanceNumber() {
		return instanceNumber;
	}

	@Override
	public List<IInstanceTableLnsNode> getChildren() {
		return children;
	}
}
