// Stand-in for agg.extensions.AggVisitor (AGG graph transformation with its ladder extensions, not served on Maven Central).
package agg.extensions;

import java.util.Iterator;

import agg.xt_basis.Arc;
import agg.xt_basis.Node;

/**
 * Walks a tree of nodes depth first, children (in arc order) before their parent.
 */
public abstract class AggVisitor {

	public void traverse(Node node) {
		for (Iterator<Arc> it = node.getOutgoingArcs(); it.hasNext();) {
			traverse(it.next().getTarget());
		}
		if (accept(node)) {
			visit(node);
		}
	}

	protected boolean accept(Node node) {
		return true;
	}

	public abstract void visit(Node node);
}
