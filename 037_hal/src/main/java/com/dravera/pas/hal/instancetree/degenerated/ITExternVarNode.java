/*
 * ITNode subtype that adds no state or behaviour of its own.
 */
package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.iec1131parsers.node.Node;

public class ITExternVarNode  extends ITNode {

    public ITExternVarNode(Node node) {
		super(node);
	}
}
