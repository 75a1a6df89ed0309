// Stand-in for org.eclipse.emf.compare.ide.ui.internal.structuremergeviewer.provider.TreeNodeCompareInput (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.ide.ui.internal.structuremergeviewer.provider;

import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.emf.edit.tree.TreeNode;

/** A compare input over a node of the structure tree. */
public class TreeNodeCompareInput extends DiffNode {
	private final TreeNode treeNode;

	public TreeNodeCompareInput(TreeNode treeNode) {
		super(Differencer.NO_CHANGE);
		this.treeNode = treeNode;
	}

	public TreeNode getTarget() {
		return treeNode;
	}
}
