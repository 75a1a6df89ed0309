// Stand-in for org.eclipse.emf.compare.rcp.ui.structuremergeviewer.groups.extender.IDifferenceGroupExtender (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.rcp.ui.structuremergeviewer.groups.extender;

import org.eclipse.emf.edit.tree.TreeNode;

/** Adds children to the tree nodes of a difference group. */
public interface IDifferenceGroupExtender {

	/** @return true when this extender adds children to the node */
	boolean handle(TreeNode treeNode);

	void addChildren(TreeNode treeNode);
}
