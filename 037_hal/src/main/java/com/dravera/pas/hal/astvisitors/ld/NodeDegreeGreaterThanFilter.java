package com.dravera.pas.hal.astvisitors.ld;

import com.dravera.pas.hal.iec1131parsers.node.PLDNode;

/**
 * Predecessor & Successor Filter.
 * Passes nodes whose in-degree and out-degree are greater than the given limits;
 * a negative limit disables that check.
 *
 */
public class NodeDegreeGreaterThanFilter implements ILDNodeFilter {

	private int _inDegreeFilter;
	private int _outDegreeFilter;

	public NodeDegreeGreaterThanFilter(int inDegreeFilter, int outDegreeFilter) {
		_inDegreeFilter = inDegreeFilter;
		_outDegreeFilter = outDegreeFilter;
	}
	@Override
	public boolean passes(PLDNode node) {
		// A null input or output list counts as degree 0.
		int inDegree = (node.getNodeInputs() == null) ? 0 : node.getNodeInputs().size();
		int outDegree = (node.getNodeOutputs() == null) ? 0 : node.getNodeOutputs().size();
		
		// A node must exceed each enabled limit. Example: with limits (1, -1), a node with 2
		// inputs passes, 1 input fails, and outputs are not checked.
		if(_inDegreeFilter >= 0 && inDegree <= _inDegreeFilter)
			return false;
		
		if(_outDegreeFilter >= 0 && outDegree <= _outDegreeFilter)
			return false;
		
		return true;
	}
	
}
