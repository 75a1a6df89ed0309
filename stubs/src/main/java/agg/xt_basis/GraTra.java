// Stand-in for agg.xt_basis.GraTra (AGG graph transformation with its ladder extensions, not served on Maven Central).
package agg.xt_basis;

/**
 * A transformation process that applies the rules of a grammar to its graph.
 */
public interface GraTra {

	void setGraGra(GraGra grammar);

	void transform();

	void dispose();
}
