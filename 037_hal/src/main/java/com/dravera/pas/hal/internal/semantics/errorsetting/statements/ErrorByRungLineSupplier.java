/*
 * Returns the line number of the ladder rung that holds a given text node. It walks up first to
 * the enclosing ladder node and then to that node's rung, and returns Integer.MAX_VALUE when
 * either step finds nothing.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.function.Supplier;

class ErrorByRungLineSupplier implements Supplier<Integer> {

	final POVarWrittenToMultipleTimes times;
	private TextNode _node;
	
	public ErrorByRungLineSupplier(POVarWrittenToMultipleTimes times, TextNode node) {
		this.times = times;
		_node = node;
	}
	
	@Override
	public Integer get() {
		PLDRung rung = null;
		PLDNode node = Utilities.ReverseUpToPLDNode(_node);
		if (node != null) {
			rung = Utilities.reverseUpToPLDRung(node);
		}
		
		// A node outside any ladder element, or a ladder node with no rung above it, gets
		// Integer.MAX_VALUE.
		return rung != null ? new Integer(rung.getLine()) : Integer.MAX_VALUE;
	}
}
