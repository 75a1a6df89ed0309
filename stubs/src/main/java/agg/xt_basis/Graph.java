// Stand-in for agg.xt_basis.Graph (AGG graph transformation with its ladder extensions, not served on Maven Central).
package agg.xt_basis;

import java.util.ArrayList;
import java.util.List;

/**
 * A graph of typed nodes and arcs.
 */
public class Graph {
	private String name;
	final List<Node> nodes = new ArrayList<Node>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** Removes all nodes and arcs. */
	public void clear() {
		nodes.clear();
	}

	public Node createNode(Type type) throws TypeException {
		if (type == null) {
			throw new TypeException("A node needs a type");
		}
		Node node = new Node(type);
		nodes.add(node);
		return node;
	}

	public Arc createArc(Type type, Node source, Node target) throws TypeException {
		if (type == null || !nodes.contains(source) || !nodes.contains(target)) {
			throw new TypeException("An arc needs a type and two nodes of this graph");
		}
		Arc arc = new Arc(type, source, target);
		source.outgoing.add(arc);
		target.incoming.add(arc);
		return arc;
	}

	/** Removes the arc from the graph. */
	public void destroyArc(Arc arc) {
		arc.getSource().outgoing.remove(arc);
		arc.getTarget().incoming.remove(arc);
	}

	/** @return the nodes of the type, in the order they were created */
	public List<Node> getNodes(Type type) {
		List<Node> result = new ArrayList<Node>();
		for (Node n : nodes) {
			if (n.getType().compareTo(type)) {
				result.add(n);
			}
		}
		return result;
	}

	/** @return the first node that no arc leads to, or null for an empty graph */
	public Node getTreeRootNode() {
		for (Node n : nodes) {
			if (n.getNumberOfIncomingArcs() == 0) {
				return n;
			}
		}
		return null;
	}
}
