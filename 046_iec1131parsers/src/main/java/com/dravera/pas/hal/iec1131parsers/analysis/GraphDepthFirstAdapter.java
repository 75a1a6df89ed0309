/*
 * Walks a ladder-diagram node graph depth first through the visitor callbacks. Every case method
 * records its node in a shared visited set, runs the inherited case handling, and then applies
 * this visitor to each neighbour. Neighbours come from the node's outputs or its inputs, depending
 * on the direction flag. The flags and the visited set live on the instance and persist between
 * walks. A caller sets direction, prime filtering and visit-once before applying the adapter to a
 * start node, and calls reset before reusing it.
 */
package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AEqLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AJmpLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANOCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARetLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GraphDepthFirstAdapter extends AnalysisAdapter {

	/**
	 * By default the walk follows outputs, keeps prime nodes, enters each node at most once and is
	 * not stopped. Because the set is a LinkedHashSet, getVisitedNodes yields nodes in the order
	 * they were first entered.
	 */
	public GraphDepthFirstAdapter() {
		super();

		_outdirection = true;
		_excludePrimes = false;
		_visitNodesOnce = true;
		_stopVisiting = false;
		_visitedNodes = new LinkedHashSet<PLDNode>();
	}

	/**
	 * With this off, isVisited always answers false, so a shared node is entered again on every
	 * path and a cycle in the graph would recurse without end. Nodes are added to the visited set
	 * either way.
	 */
	public void setVisitNodesOnce(boolean once) {
		_visitNodesOnce = once;
	}

	protected boolean isVisited(PLDNode n) {
		return (_visitNodesOnce) ? _visitedNodes.contains(n) : false;
	}

	/**
	 * Returns the live set, not a copy; it keeps growing across walks until reset.
	 */
	public Set<PLDNode> getVisitedNodes() {
		return _visitedNodes;
	}

	/**
	 * Clears only the visited nodes and the stop flag; the direction, filtering and visit-once
	 * settings stay as they were.
	 */
	public void reset() {
		_visitedNodes.clear();
		_stopVisiting = false;
	}

	/**
	 * Applies the visitor to each unvisited output in list order and checks the stop flag before
	 * each one; null outputs end the branch. Example: A has outputs [B, C] and B has output [C],
	 * so the visit order is A, B, C, and C is skipped when the loop returns to A.
	 */
	protected void goDeeperViaOutput(PLDNode node) {
		if ((node.getNodeOutputs() != null) && (!_stopVisiting)) {
			for (final PLDNode n : ((_excludePrimes) ? filterOutPrimes(node.getNodeOutputs()) : node.getNodeOutputs())) {
				if (!_stopVisiting) {
					if (!isVisited(n)) {
						n.apply(this);
					}
				} else {
					break;
				}
			}
		}
	}

	/**
	 * Mirrors goDeeperViaOutput over node inputs and is used when the direction flag is false.
	 */
	protected void goDeeperViaInput(PLDNode node) {
		if ((node.getNodeInputs() != null) && (!_stopVisiting)) {
			for (final PLDNode n : ((_excludePrimes) ? filterOutPrimes(node.getNodeInputs()) : node.getNodeInputs())) {
				if (!_stopVisiting) {
					if (!isVisited(n)) {
						n.apply(this);
					}
				} else {
					break;
				}
			}
		}
	}

	/**
	 * Builds a new list, so the node's own input or output list is never modified, and the
	 * remaining nodes keep their order.
	 */
	protected List<PLDNode> filterOutPrimes(List<PLDNode> nodes) {
		final List<PLDNode> copyToReturn = new ArrayList<PLDNode>();

		for (final PLDNode n : nodes) {
			if (!isPrime(n)) {
				copyToReturn.add(n);
			}
		}

		return copyToReturn;
	}

	/**
	 * Only the prime input and prime output node classes count as primes.
	 */
	protected boolean isPrime(PLDNode n) {
		return (n instanceof APrimeInputLDNode || n instanceof APrimeOutputLDNode) ? true : false;
	}

	public void setDirection(boolean outputDirection) {
		_outdirection = outputDirection;
	}

	/**
	 * Filtering applies only to the neighbours chosen for descent; a prime node used as the start
	 * node is still entered and expanded.
	 */
	public void setPrimeFiltering(boolean enablePrimeFiltering) {
		_excludePrimes = enablePrimeFiltering;
	}

	@Override
	public void caseANOCLDNode(ANOCLDNode node) {
		// The node is marked before descending, so a cycle leading back to it finds it already
		// visited.
		_visitedNodes.add(node);

		// The inherited handling runs before any neighbour is walked, so it sees nodes in
		// pre-order.
		super.caseANOCLDNode(node);

		// Each case method below repeats this mark, inherited call and descend sequence for its
		// own node type.
		if (_outdirection) {
			goDeeperViaOutput(node);
		} else {
			goDeeperViaInput(node);
		}
	}

	@Override
	public void caseANCCLDNode(ANCCLDNode node) {
		_visitedNodes.add(node);

		super.caseANCCLDNode(node);

		if (_outdirection) {
			goDeeperViaOutput(node);
		} else {
			goDeeperViaInput(node);
		}
	}

	@Override
	public void caseAPTSCLDNode(APTSCLDNode node) {
		_visitedNodes.add(node);

		super.caseAPTSCLDNode(node);

		if (_outdirection) {
			goDeeperViaOutput(node);
		} else {
			goDeeperViaInput(node);
		}
	}

	@Override
	public void caseAPrimeInputLDNode(APrimeInputLDNode node) {
		_visitedNodes.add(node);

		super.caseAPrimeInputLDNode(node);

		if (_outdirection) {
			goDeeperViaOutput(node);
		} else {
			goDeeperViaInput(node);
		}
	}

	@Override
	public void caseANTSCLDNode(ANTSCLDNode node) {
		_visitedNodes.add(node);

		super.caseANTSCLDNode(node);

		if (_outdirection) {
			goDeeperViaOutput(node);
		} else {
			goDeeperViaInput(node);
		}
	}

	@Override
	public void caseACoilLDNode(ACoilLDNode node) {
		_visitedNodes.add(node);

		super.caseACoilLDNode(node);

		if (_outdirection) {
			goDeeperViaOutput(node);
		} else {
			goDeeperViaInput(node);
		}
	}

	@Override
	public void caseASCoilLDNode(ASCoilLDNode node) {
		_visitedNodes.add(node);

		super.caseASCoilLDNode(node);

		if (_outdirection) {
			goDeeperViaOutput(node);
		} else {
			goDeeperViaInput(node);
		}
	}

	@Override
	public void caseANCoilLDNode(ANCoilLDNode node) {
		_visitedNodes.add(node);

		super.caseANCoilLDNode(node);

		if (_outdirection) {
			goDeeperViaOutput(node);
		} else {
			goDeeperViaInput(node);
		}
	}

	@Override
	public void caseARSCoilLDNode(ARSCoilLDNode node) {
		_visitedNodes.add(node);

		super.caseARSCoilLDNode(node);

		if (_outdirection) {
			goDeeperViaOutput(node);
		} else {
			goDeeperViaInput(node);
		}
	}

	@Override
	public void caseAPTSCCoilLDNode(APTSCCoilLDNode node) {
		_visitedNodes.add(node);

		super.caseAPTSCCoilLDNode(node);

		if (_outdirection) {
			goDeeperViaOutput(node);
		} else {
			goDeeperViaInput(node);
		}
	}

	@Override
	public void caseANTSCCoilLDNode(ANTSCCoilLDNode node) {
		_visitedNodes.add(node);

		super.caseANTSCCoilLDNode(node);

		if (_outdirection) {
			goDeeperViaOutput(node);
		} else {
			goDeeperViaInput(node);
		}
	}

	@Override
	public void caseAPrimeOutputLDNode(APrimeOutputLDNode node) {
		_visitedNodes.add(node);

		super.caseAPrimeOutputLDNode(node);

		if (_outdirection) {
			goDeeperViaOutput(node);
		} else {
			goDeeperViaInput(node);
		}
	}

	@Override
	public void caseAGtLDNode(AGtLDNode node) {
		_visitedNodes.add(node);

		super.caseAGtLDNode(node);

		if (_outdirection) {
			goDeeperViaOutput(node);
		} else {
			goDeeperViaInput(node);
		}
	}

	@Override
	public void caseAGeLDNode(AGeLDNode node) {
		_visitedNodes.add(node);

		super.caseAGeLDNode(node);

		if (_outdirection) {
			goDeeperViaOutput(node);
		} else {
			goDeeperViaInput(node);
		}
	}

	@Override
	public void caseALtLDNode(ALtLDNode node) {
		_visitedNodes.add(node);

		super.caseALtLDNode(node);

		if (_outdirection) {
			goDeeperViaOutput(node);
		} else {
			goDeeperViaInput(node);
		}
	}

	@Override
	public void caseALeLDNode(ALeLDNode node) {
		_visitedNodes.add(node);

		super.caseALeLDNode(node);

		if (_outdirection) {
			goDeeperViaOutput(node);
		} else {
			goDeeperViaInput(node);
		}
	}

	@Override
	public void caseAEqLDNode(AEqLDNode node) {
		_visitedNodes.add(node);

		super.caseAEqLDNode(node);

		if (_outdirection) {
			goDeeperViaOutput(node);
		} else {
			goDeeperViaInput(node);
		}
	}

	@Override
	public void caseANeLDNode(ANeLDNode node) {
		_visitedNodes.add(node);

		super.caseANeLDNode(node);

		if (_outdirection) {
			goDeeperViaOutput(node);
		} else {
			goDeeperViaInput(node);
		}
	}

	@Override
	public void caseAFuncLDNode(AFuncLDNode node) {
		_visitedNodes.add(node);

		super.caseAFuncLDNode(node);

		if (_outdirection) {
			goDeeperViaOutput(node);
		} else {
			goDeeperViaInput(node);
		}
	}

	@Override
	public void caseACalLDNode(ACalLDNode node) {
		_visitedNodes.add(node);

		super.caseACalLDNode(node);

		if (_outdirection) {
			goDeeperViaOutput(node);
		} else {
			goDeeperViaInput(node);
		}
	}

	@Override
	public void caseAJmpLDNode(AJmpLDNode node) {
		_visitedNodes.add(node);

		super.caseAJmpLDNode(node);

		if (_outdirection) {
			goDeeperViaOutput(node);
		} else {
			goDeeperViaInput(node);
		}
	}

	@Override
	public void caseARetLDNode(ARetLDNode node) {
		_visitedNodes.add(node);

		super.caseARetLDNode(node);

		if (_outdirection) {
			goDeeperViaOutput(node);
		} else {
			goDeeperViaInput(node);
		}
	}

	@Override
	public void caseAPrLDNode(APrLDNode node) {
		_visitedNodes.add(node);

		super.caseAPrLDNode(node);

		if (_outdirection) {
			goDeeperViaOutput(node);
		} else {
			goDeeperViaInput(node);
		}
	}

	@Override
	public void caseAGrLDNode(AGrLDNode node) {
		_visitedNodes.add(node);

		super.caseAGrLDNode(node);

		if (_outdirection) {
			goDeeperViaOutput(node);
		} else {
			goDeeperViaInput(node);
		}
	}

	/**
	 * Holds the nodes entered since construction or the last reset, in entry order.
	 */
	protected Set<PLDNode> _visitedNodes;

	/**
	 * True follows getNodeOutputs; false follows getNodeInputs.
	 */
	protected boolean _outdirection;

	/**
	 * When true, prime input and prime output neighbours are skipped during descent.
	 */
	protected boolean _excludePrimes;

	protected boolean _visitNodesOnce;

	/**
	 * This class has no setter for the flag; a subclass sets it to end the walk. Once it is set,
	 * every pending loop breaks before applying another neighbour, and reset clears it.
	 */
	protected boolean _stopVisiting;
}
