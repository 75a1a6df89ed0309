package com.dravera.pas.hal.pouusetree;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.pouusetree.visitors.POUUseTreeBuilder;

public class UseTreeProxy {
	private AstController controller;

	private IPOUUsageNode useTree = null;

	public UseTreeProxy(AstController controller) {
		this.controller = controller;
	}

	/**
	 * Get the PouUseTree for this AstController
	 * 
	 * NOTE: If the use tree is not already calculated, this
	 * function does the calculation.
	 * 
	 * Convenience method for the POUUseTreeBuilder
	 *
	 */
	public IPOUUsageNode getUseTree() {
		// The tree is built on first request and cached; clearMaps drops the cache, so the next
		// call builds it again.
		if (this.useTree == null) {
			POUUseTreeBuilder builder = new POUUseTreeBuilder(controller,
					true);
			this.useTree = builder.getPouUseTree();
		}
		return this.useTree;
	}

	public void clearMaps() {
		this.useTree = null;
	}

}
