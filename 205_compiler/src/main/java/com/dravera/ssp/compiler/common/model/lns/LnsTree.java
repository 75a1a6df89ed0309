package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsTree;

/**
 * The local name service tree, held by its root node; an empty tree has none.
 */
public class LnsTree implements ILnsTree {

	private static final long serialVersionUID = 1L;

	private ALnsNode rootNode;

	@Override
	public ILnsNode getRootNode() {
		return rootNode;
	}

	public void setRootNode(ALnsNode rootNode) {
		this.rootNode = rootNode;
	}
}
