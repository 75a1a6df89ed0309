// Stand-in for agg.xt_basis.Arc (AGG graph transformation with its ladder extensions, not served on Maven Central).
package agg.xt_basis;

/**
 * A directed, typed arc between two nodes.
 */
public class Arc {
	private final Type type;
	private final Node source;
	private final Node target;

	Arc(Type type, Node source, Node target) {
		this.type = type;
		this.source = source;
		this.target = target;
	}

	public Type getType() {
		return type;
	}

	public Node getSource() {
		return source;
	}

	public Node getTarget() {
		return target;
	}
}
