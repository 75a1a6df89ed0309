// Stand-in for agg.extensions.AggVisitorBranchNodesOnly (AGG graph transformation with its ladder extensions, not served on Maven Central).
package agg.extensions;

import agg.xt_basis.Node;

/**
 * Visits only the branch nodes of a tree: the nodes with children.
 */
public abstract class AggVisitorBranchNodesOnly extends AggVisitor {

	protected boolean accept(Node node) {
		return node.getNumberOfOutgoingArcs() > 0;
	}
}
