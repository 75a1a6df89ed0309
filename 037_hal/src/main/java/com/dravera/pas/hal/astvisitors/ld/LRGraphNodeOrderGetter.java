package com.dravera.pas.hal.astvisitors.ld;

import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Analises and determines the LR order for all the nodes present within each rung
 * of the LD graph. The information is stored in a Rung :  list of ld node   MAP.
 * 
 */
public class LRGraphNodeOrderGetter {

	private PElem _root;
	private Map<PLDRung, List<PLDNode>> _lrOrderedNodesMap;
	private LDDefaultFilterVisitor _filterVisitor;

	public LRGraphNodeOrderGetter(PElem root) {
		_root = root;
		// LinkedHashMap keeps the rungs in the order the diagram lists them, so iterating the
		// result follows rung order.
		_lrOrderedNodesMap = new LinkedHashMap<PLDRung, List<PLDNode>>();

		_filterVisitor = new LDDefaultFilterVisitor(false);
		_filterVisitor.setPrimeFiltering(true); // filters out PrimeInputs,
												// PrimeOutputs

		/**
		 * Below filter will ensure we ask for nodes only when, their
		 * immediate/normal predecessors are already got. This will ensure LR
		 * order when the graph is a tree
		 */
		_filterVisitor
				.addNodeFilter(new NodeAllPredecessorsVisitedFilter(
						_filterVisitor.getVisitedNodes()));
	}

	/**
	 * Analyses LR node order for all rungs within the document
	 */
	public void analyseLROrderAllRungs() {
		// Also reached after dispose, since dispose sets _root to null.
		if (_root == null)
			return;

		LDDiagramGetter diagramGetter = new LDDiagramGetter(this);
		_root.apply(diagramGetter);
		ALDDiagramBody ldDiagram = diagramGetter.getLDDiagramBody();
		if (ldDiagram == null)
			return; // no LD diagrams encountered

		// Only the diagram body the getter kept is analysed.
		for (PLDRung rungNode : (List<PLDRung>) ldDiagram.getRungs()) {

			// A rung with no nodes gets no entry in the map at all, not an empty list.
			if (rungNode.getLDNode() != null && !rungNode.getLDNode().isEmpty()) {
				// The filter owns the visited set that the predecessor filter reads. Without this
				// reset, nodes from the previous rung would count as visited and leak into this
				// rung's list.
				_filterVisitor.reset();
				rungNode.getLDNode().get(0).apply(_filterVisitor); // apply filtered
															// walk on the
															// first node in
															// list
				_lrOrderedNodesMap.put(rungNode, new ArrayList<PLDNode>(
						_filterVisitor.getNodesAcceptedByFilter()));
			}
		}
	}

	/**
	 * Returns the rung map of LR (left to right) ordered graph nodes. ie
	 * list-of-nodes per rung. Call this to get the information after calling
	 * "analyseLROrderAllRungs" 
	 */
	public Map<PLDRung, List<PLDNode>> getLROrderedNodesMap() {
		// The live map is returned. It stays empty until analyseLROrderAllRungs runs and is null
		// after dispose.
		return _lrOrderedNodesMap;
	}

	public void dispose() {
		_lrOrderedNodesMap.clear();
		_lrOrderedNodesMap = null;
		_filterVisitor = null;
		_root = null;
	}
}
