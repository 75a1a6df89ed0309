package com.dravera.ssp.compiler.frontend.interfaces.instanceTree;

/**
 * A node of the tree of POU instances of a configuration, walked by instance tree walkers.
 */
public interface IInstanceTree {

	void acceptWalker(IInstanceTreeBaseWalker walker);
}
