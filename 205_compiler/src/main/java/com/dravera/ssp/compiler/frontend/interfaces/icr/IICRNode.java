package com.dravera.ssp.compiler.frontend.interfaces.icr;

import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * A node of the intermediate code representation, printed as C code.
 */
public interface IICRNode {

	/**
	 * Hands this node to the traverse method of its own kind.
	 */
	void acceptWalker(IIcrBaseWalker walker);

	/**
	 * The C code of this node, each line indented by the given depth.
	 */
	String toString(int indent);
}
