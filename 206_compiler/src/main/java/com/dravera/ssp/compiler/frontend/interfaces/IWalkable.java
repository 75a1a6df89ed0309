package com.dravera.ssp.compiler.frontend.interfaces;

/**
 * Implemented by every syntax tree node a walker can enter.
 */
public interface IWalkable {

	/**
	 * Template pattern to apply a walker on all elements in the tree.
	 *
	 * @param walker The walker.
	 */
	public void acceptWalker(IAstWalker walker);
}
