package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;

/**
 * Finds the node at a dotted path like ITVisitorNodeFinder, but a POU node matches whatever name
 * its path segment gives: a program's node is named after its type, a link after the instance.
 */
public class ITVisitorNodeFinderIgnorePOU extends ITVisitorNodeFinder {

	public ITVisitorNodeFinderIgnorePOU(String path, boolean arrayIndicesIncluded) {
		super(path, arrayIndicesIncluded);
	}

	@Override
	protected boolean isCurrentNodeEqualCurrentToken(IITNode currentNode) {
		Node astNode = currentNode.getASTNode();
		return astNode instanceof PPou || astNode instanceof APouElem
				|| super.isCurrentNodeEqualCurrentToken(currentNode);
	}
}
