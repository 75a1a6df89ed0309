// Stand-in for agg.extensions.AggBDTORExecOrderVisitor (AGG graph transformation with its ladder extensions, not served on Maven Central).
package agg.extensions;

import java.util.Iterator;

import agg.xt_basis.Arc;
import agg.xt_basis.Node;

/**
 * Gives each branch node of a binary decomposition tree the execution position of its earliest
 * child, so positions propagate from the leaves up to the root.
 */
public class AggBDTORExecOrderVisitor extends AggVisitor {

	public void visit(Node node) {
		Short earliest = null;
		for (Iterator<Arc> it = node.getOutgoingArcs(); it.hasNext();) {
			Short p = it.next().getTarget().getLadderExt().getPosition();
			if (p != null && (earliest == null || p < earliest)) {
				earliest = p;
			}
		}
		if (earliest != null) {
			node.getLadderExt().setPosition(earliest);
		}
	}
}
