// Stand-in for agg.xt_basis.LayeredGraTraImpl (AGG graph transformation with its ladder extensions, not served on Maven Central).
package agg.xt_basis;

/**
 * Applies the rules of the enabled layers, layer by layer. The rule engine that reads and matches
 * the rules of the grammar file is not part of this stand-in, so transform fails loudly rather than
 * leave the graph untransformed.
 */
public class LayeredGraTraImpl implements GraTra {
	private GraGra grammar;

	public void setGraGra(GraGra grammar) {
		this.grammar = grammar;
	}

	public void transform() {
		throw new UnsupportedOperationException("The graph transformation engine is not available: the rules of "
				+ (grammar == null ? null : grammar.getRulesFile()) + " cannot be applied");
	}

	public void dispose() {
		grammar = null;
	}
}
