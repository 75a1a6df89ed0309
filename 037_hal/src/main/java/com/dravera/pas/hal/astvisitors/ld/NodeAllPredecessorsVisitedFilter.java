/*
 * Decides whether an LD node may be taken next. It passes only when every non-prime input of the
 * node is already in a visited set shared with the caller. The set is kept by reference, so nodes
 * the caller adds later are seen. LRGraphNodeOrderGetter passes its filter visitor's visited set
 * here.
 */
package com.dravera.pas.hal.astvisitors.ld;

import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class NodeAllPredecessorsVisitedFilter implements ILDNodeFilter {

	private Set<PLDNode> _visitedNodes;

	public NodeAllPredecessorsVisitedFilter(Set<PLDNode> visitedNodes) {
		_visitedNodes = visitedNodes;
	}

	@Override
	public boolean passes(PLDNode node) {
		// Example: inputs {PrimeInput, A, B}, with A visited and B not, gives false. With B also
		// visited, it gives true.
		List<PLDNode> normalPredecessorList = new ArrayList<PLDNode>();
		if (node.getNodeInputs() != null) {
			for (PLDNode predecessor : node.getNodeInputs()) {

				// IMP: Ignore ALL Prime Nodes, to get LR order
				if (isPrime(predecessor))
					continue;

				normalPredecessorList.add(predecessor);
			}

			if (!normalPredecessorList.isEmpty()) {
				// check all predecessors of current Node is already visited
				for (PLDNode predecessor : normalPredecessorList) {
					if (!_visitedNodes.contains(predecessor))
						return false;
				}
			}
		}

		// Reached when the inputs are null, are all prime, or are all visited.
		return true;
	}

	private boolean isPrime(PLDNode predecessor) {
		// Prime input and prime output nodes are left out of the predecessor check.
		if (predecessor instanceof APrimeInputLDNode
				|| predecessor instanceof APrimeOutputLDNode)
			return true;

		return false;
	}
}
