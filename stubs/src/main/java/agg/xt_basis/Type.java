// Stand-in for agg.xt_basis.Type (AGG graph transformation with its ladder extensions, not served on Maven Central).
package agg.xt_basis;

/**
 * The type of a node or arc of a graph, known by its name.
 */
public class Type {
	private final String name;

	public Type(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** @return true when both are the same type */
	public boolean compareTo(Type other) {
		return other != null && name.equals(other.name);
	}

	public String toString() {
		return name;
	}
}
