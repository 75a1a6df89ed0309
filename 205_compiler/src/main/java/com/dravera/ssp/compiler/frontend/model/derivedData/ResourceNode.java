package com.dravera.ssp.compiler.frontend.model.derivedData;

import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTreeBaseWalker;

import java.util.Iterator;

/**
 * A resource of the configuration in the instance tree; its children are its tasks.
 */
public class ResourceNode extends InstanceTreeNode {

	@Override
	public void acceptWalker(IInstanceTreeBaseWalker walker) {
		walker.traverseResourceNode(this);
	}

	/**
	 * The task child of the given name, or null when the resource has none.
	 */
	@Override
	public TaskNode lookupTask(String taskName) {
		Iterator<InstanceTreeNode> children = getChildNodeIterator();
		while (children.hasNext()) {
			InstanceTreeNode child = children.next();
			if (child instanceof TaskNode && child.getNodeName() != null && child.getNodeName().equals(taskName)) {
				return (TaskNode) child;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return "[ResourceNode]\n" + getClass().toString() + "\nResource name: " + getNodeName() + "\n" + getTypeName() + "\n";
	}
}
