/*
 * Passes an LD node only when its input count and output count are at most the given limits. A
 * negative limit turns its check off, and a null list counts as zero.
 */
package com.dravera.pas.hal.astvisitors.ld;

import com.dravera.pas.hal.iec1131parsers.node.PLDNode;

public class NodeDegreeLessThanOrEqualFilter implements ILDNodeFilter {

	private int _inDegreeFilter;
	private int _outDegreeFilter;

	public NodeDegreeLessThanOrEqualFilter(int inDegreeFilter, int outDegreeFilter) {
		_inDegreeFilter = inDegreeFilter;
		_outDegreeFilter = outDegreeFilter;
	}

	@Override
	public boolean passes(PLDNode node) {
		int inDegree = (node.getNodeInputs() == null) ? 0 : node.getNodeInputs().size();
		int outDegree = (node.getNodeOutputs() == null) ? 0 : node.getNodeOutputs().size();
		
		// Example: limits (1, -1). A node with 2 inputs fails. A node with 1 input and 5 outputs
		// passes.
		if(_inDegreeFilter >= 0 && inDegree > _inDegreeFilter)
			return false;
		
		if(_outDegreeFilter >= 0 && outDegree > _outDegreeFilter)
			return false;
		
		return true;
	}
	
}
