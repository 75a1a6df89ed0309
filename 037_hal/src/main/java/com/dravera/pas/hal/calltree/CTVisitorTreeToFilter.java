/*
 * Prunes a call tree in place while walking down it, keeping only the given nodes. A node not kept
 * is removed from each parent's child list and its own children are cleared. A kept node loses its
 * unkept children on both sides of the link. The base walk then continues into whatever children
 * remain.
 */
package com.dravera.pas.hal.calltree;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Visitor is use to filter the calltree with only the selected nodes provided as a
 * parameter to the constructor.
 * 
 *
 */
public class CTVisitorTreeToFilter extends CallTreeVisitor {

	/**
	 * Held as given; the walk changes the tree, not this set.
	 */
	private HashSet<ICallTreeNode> _keepNodes = null;

	public CTVisitorTreeToFilter(HashSet<ICallTreeNode> keepnodes) {
		super();
		_keepNodes = keepnodes;
	}

	@Override
	public void reset() {
		super.reset();
	}

	/**
	 * No per-node callback is needed; all work happens in caseCallTreeNode.
	 */
	@Override
	public void inCallTreeNode(ICallTreeNode node) {
	}

	@Override
	public void caseCallTreeNode(ICallTreeNode node) {
		if (!_keepNodes.contains(node)) {

			if (node.getParents() != null)
				for (ICallTreeNode parent : node.getParents())
					if (parent.getChildren() != null)
						parent.getChildren().remove(node);
			if (node.getChildren() != null)
				node.getChildren().clear(); // remove all its children

		} else {
			if (node.getChildren() != null) {
				// Iterator.remove lets the child list shrink during the loop without a
				// ConcurrentModificationException.
				Iterator<ICallTreeNode> it = node.getChildren().iterator();
				while (it.hasNext()) {
					ICallTreeNode child = it.next();
					if (!_keepNodes.contains(child)) {
						child.getParents().remove(node);
						it.remove();
					}
				}
			}
		}

		// Runs after pruning, so the walk only descends into children that survived. A dropped
		// node has none left.
		super.caseCallTreeNode(node);

	}

	@Override
	public void outCallTreeNode(ICallTreeNode node) {
	}
}
