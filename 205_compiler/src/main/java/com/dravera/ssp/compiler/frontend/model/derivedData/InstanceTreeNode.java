/*
 * Base node of the instance tree. Each node keeps its parent, an ordered child list, a node name
 * and a type name, and subclasses supply the walker callback.
 */
package com.dravera.ssp.compiler.frontend.model.derivedData;

import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTree;
import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTreeBaseWalker;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * This class describes the base node of the InstanceTree data structure.
 */
public abstract class InstanceTreeNode implements IInstanceTree {
	private InstanceTreeNode parent = null;
	protected LinkedList<InstanceTreeNode> children;
	private String nodeName;
	private String typeName;
	private boolean channelAOnly = false;

	public InstanceTreeNode() {
		children = new LinkedList<InstanceTreeNode>();
	}

	/**
	 * Sets the child's parent before appending it, and children keep insertion order; the node is
	 * not removed from any earlier parent's list.
	 */
	public void addNode(InstanceTreeNode node) {
		node.parent = this;
		children.add(node);
	}

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public TaskNode lookupTask(String taskName) {
		return null;
	}
	
	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public Iterator<InstanceTreeNode> getChildNodeIterator() {
		return (children.iterator());
	}

	public InstanceTreeNode getParentNode() {
		return (this.parent);
	}

	public abstract void acceptWalker(IInstanceTreeBaseWalker walker);

    public boolean isChannelAonly() {
        return channelAOnly;
    }

    /**
     * One-way switch: once it is set, no method here turns channel-A-only back off.
     */
    public void setChannelAOnly() {
        this.channelAOnly = true;
    }

    /**
     * Ignored here; PouNode overrides this pair to keep a real flag.
     */
    public void setProtected(boolean protectedFlag) {
    }

    public boolean isProtected() {
        return false;
    }
}
