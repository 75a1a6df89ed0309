// Stand-in for agg.xt_basis.ArcTypeImpl (AGG graph transformation with its ladder extensions, not served on Maven Central).
package agg.xt_basis;

/**
 * The type of an arc.
 */
public class ArcTypeImpl extends Type {

	public ArcTypeImpl(String name) {
		super(name);
	}
}
