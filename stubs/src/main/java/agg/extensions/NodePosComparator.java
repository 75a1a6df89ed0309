// Stand-in for agg.extensions.NodePosComparator (AGG graph transformation with its ladder extensions, not served on Maven Central).
package agg.extensions;

import java.util.Comparator;

import agg.xt_basis.Node;

/**
 * Orders nodes by the position of their ladder element; nodes without a position come last.
 */
public class NodePosComparator implements Comparator<Node> {

	public int compare(Node a, Node b) {
		Short pa = a.getLadderExt().getPosition();
		Short pb = b.getLadderExt().getPosition();
		if (pa == null || pb == null) {
			return pa == pb ? 0 : pa == null ? 1 : -1;
		}
		return pa.compareTo(pb);
	}
}
