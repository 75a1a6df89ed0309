package com.dravera.ssp.compiler.frontend.interfaces;

import java.io.Serializable;

/**
 * Implemented by every syntax tree node a walker can enter.
 */
public interface IWalkable extends Serializable {

	/**
	 * Template pattern to apply a walker on all elements in the tree.
	 *
	 * @param walker The walker.
	 */
	public void acceptWalker(IAstWalker walker);
}
