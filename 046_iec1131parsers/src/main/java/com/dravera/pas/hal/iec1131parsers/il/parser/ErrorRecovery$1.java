package com.dravera.pas.hal.iec1131parsers.il.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

class ErrorRecovery$1 extends DepthFirstAdapter {

	final ErrorRecovery recovery;

	ErrorRecovery$1(ErrorRecovery recovery) {
		this.recovery = recovery;
	}

	/**
	 * Resets every visited node's position to -1. Every visited node must be a TextNode, or the
	 * cast throws.
	 */
	@Override
	public void defaultIn(Node node) {
		super.defaultIn(node);
		((TextNode)node).setLine(-1);
		((TextNode)node).setLineEnd(-1);
		((TextNode)node).setPos(-1);
		((TextNode)node).setPosEnd(-1);
	}

}
