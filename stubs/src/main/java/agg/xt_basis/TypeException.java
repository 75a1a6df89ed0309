// Stand-in for agg.xt_basis.TypeException (AGG graph transformation with its ladder extensions, not served on Maven Central).
package agg.xt_basis;

/**
 * Raised when a node or arc is created with a type the graph does not allow.
 */
public class TypeException extends Exception {
	private static final long serialVersionUID = 1L;

	public TypeException(String message) {
		super(message);
	}
}
