// Stand-in for agg.xt_basis.Node (AGG graph transformation with its ladder extensions, not served on Maven Central).
package agg.xt_basis;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import agg.extensions.AggGraGraInstanceHolder;
import agg.extensions.AggVisitor;
import agg.extensions.LadderExt;

/**
 * A typed node of a graph with its arcs and the ladder data (position, prime variables) of the
 * ladder element it stands for. After the transformation to a binary tree the arcs typed lc and rc
 * lead from a branch node to its left and right child.
 */
public class Node {
	private final Type type;
	private String id;
	private final LadderExt ladderExt = new LadderExt();
	final List<Arc> outgoing = new ArrayList<Arc>();
	final List<Arc> incoming = new ArrayList<Arc>();

	Node(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public LadderExt getLadderExt() {
		return ladderExt;
	}

	public Iterator<Arc> getOutgoingArcs() {
		return new ArrayList<Arc>(outgoing).iterator();
	}

	public int getNumberOfOutgoingArcs() {
		return outgoing.size();
	}

	public int getNumberOfIncomingArcs() {
		return incoming.size();
	}

	/** @return the source of the first incoming arc, or null for a root */
	public Node getParent() {
		return incoming.isEmpty() ? null : incoming.get(0).getSource();
	}

	/** @return the target of the first outgoing arc of the type, or null */
	public Node getChildNodeForArc(AggGraGraInstanceHolder.AggArcTypes arcType) {
		List<Node> children = getChildrenNodeForArc(arcType);
		return children.isEmpty() ? null : children.get(0);
	}

	/** @return the targets of the outgoing arcs of the type */
	public List<Node> getChildrenNodeForArc(AggGraGraInstanceHolder.AggArcTypes arcType) {
		Type t = AggGraGraInstanceHolder.INSTANCE.getArcofType(arcType);
		List<Node> children = new ArrayList<Node>();
		for (Arc arc : outgoing) {
			if (arc.getType().compareTo(t)) {
				children.add(arc.getTarget());
			}
		}
		return children;
	}

	/** Lets the visitor walk the tree below this node. */
	public void apply(AggVisitor visitor) {
		visitor.traverse(this);
	}
}
