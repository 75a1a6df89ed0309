/*
 * Collects the nodes directly below each Task node into a set. The visitor descends through the
 * other nodes but not into a task's children, so nodes deeper than a task's direct children are
 * never added. Duplicates collapse in the HashSet.
 */
package com.dravera.pas.iec1131.debug.logic.common;

import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

import java.util.HashSet;
import java.util.Set;

public class POUCollectingVisitor extends PlatformInstanceTreeVisitor {

	Set<IPlatformInstanceTreeNode> nodeSet = new HashSet<IPlatformInstanceTreeNode>();

	public Set<IPlatformInstanceTreeNode> getChildOfTasks() {
		return nodeSet;
	}

	public void visit(PlatformInstanceTreeNode node_p) {
		if (node_p.getNode() instanceof Task) {
			// collect the direct children of the task
			for (IPlatformInstanceTreeNode childNode : node_p.getChildren()) {
				nodeSet.add(childNode);
			}
		} else {
			for (IPlatformInstanceTreeNode childNode : node_p.getChildren()) {
				childNode.apply(this);
			}
		}
	}
}
