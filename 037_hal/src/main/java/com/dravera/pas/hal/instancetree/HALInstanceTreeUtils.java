package com.dravera.pas.hal.instancetree;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

/**
 * Helpers for platform instance tree nodes that wrap HAL instance tree nodes.
 */
public final class HALInstanceTreeUtils {

	private HALInstanceTreeUtils() {
	}

	/**
	 * Adds the element nodes of an array variable as children of its platform node: one child
	 * per array element of the wrapped instance tree node, named like the element.
	 *
	 * @param platInstTreeNode the platform node of the array variable
	 */
	public static void addExpandedArrayNodes(IPlatformInstanceTreeNode platInstTreeNode) {
		IInstanceTreeNode itNode = (IInstanceTreeNode) platInstTreeNode.getNode();
		if (itNode.getChildren() == null) {
			return;
		}
		for (IInstanceTreeNode child : itNode.getChildren()) {
			if (child instanceof IInstanceTreeArrayNode) {
				PlatformInstanceTreeNode elementNode = new PlatformInstanceTreeNode(child);
				elementNode.setName(child.getNodeName());
				elementNode.setLabel(child.getNodeName());
				platInstTreeNode.addChild(elementNode);
			}
		}
	}
}
