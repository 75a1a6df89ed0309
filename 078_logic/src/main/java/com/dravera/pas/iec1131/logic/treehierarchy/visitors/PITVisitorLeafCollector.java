package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

import java.util.List;

/**
 * Counts the leaves (nodes without children) of the platform instance trees it is applied to.
 * A node that a filter does not select is left out together with its subtree.
 */
public class PITVisitorLeafCollector extends PlatformInstanceTreeVisitor {

	private int _leafCounter = 0;

	public PITVisitorLeafCollector(List<IPITFilter> filters) {
		super(filters);
	}

	@Override
	public void visit(PlatformInstanceTreeNode node) {
		if (filtered(node)) {
			return;
		}
		List<IPlatformInstanceTreeNode> children = node.getChildren();
		if (children == null || children.isEmpty()) {
			_leafCounter++;
			return;
		}
		for (IPlatformInstanceTreeNode child : children) {
			child.apply(this);
		}
	}

	/**
	 * @return the number of leaves counted so far
	 */
	public int getLeafCounter() {
		return _leafCounter;
	}
}
