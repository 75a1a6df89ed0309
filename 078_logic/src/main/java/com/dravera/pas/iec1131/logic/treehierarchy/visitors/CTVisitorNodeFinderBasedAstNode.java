package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.iec1131parsers.node.Node;

/**
 * Searches a call tree (of AGUIReferenceTreeNodes) for the nodes that stand for the given AST node.
 */
public class CTVisitorNodeFinderBasedAstNode extends PITVisitorNodeFinderBasedAstNode {

	public CTVisitorNodeFinderBasedAstNode(Node astNode, boolean stopAtFirst) {
		super(astNode, stopAtFirst);
	}
}
