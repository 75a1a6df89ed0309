package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.ArrayList;

/**
 * A POU use tree visitor
 * 
 * Subclasses implement a behaviour by overriding inPOUUsageNode,
 * outPOUUsageNode or casePOUUsageNode.
 * 
 * Setting the flag _stopVisiting prevents the visitor from continuing the
 * traversal.
 */

public class POUUsageTreeVisitor {

	/**
	 * Flag to indicate wether or not to traverse into subnodes of the current
	 * visitable node or not.
	 */
	protected boolean _stopVisiting = false;

	/** if a POU recursivly calls itself, this list contains the visited nodes */
	private ArrayList<IPOUUsageNode> _previouslyVisitiedList = new ArrayList<IPOUUsageNode>(
			0);

	public POUUsageTreeVisitor() {
		super();
	}

	/**
	 * Reset this POUUse visitor to it default state of not having any POUUse
	 * nodes visited. This method is usually called to
	 * re-use a visitor.
	 */
	public void reset() {
		this._stopVisiting = false;
		// Clearing the list lets a reused visitor descend into recursive nodes again.
		this._previouslyVisitiedList.clear();
		return;
	}

	/**
	 * Method to walk down the POUUse tree. This method should be used to start
	 * the use tree traversion.
	 */
	public void casePOUUsageNode(IPOUUsageNode useNode) {
		// visiting this node yet?
		if (!this._stopVisiting) {
			// in is skipped once stopped, but the recursion check below still runs and records the
			// node.
			inPOUUsageNode(useNode);
		}
		// apply the POUUse tree downward
		if (!needToStopDueToRecursion(useNode)) {
			if ((useNode.getChildren() != null)) {
				for (IPOUUsageNode iPOUUsageNode : useNode.getChildren()) {
					if (iPOUUsageNode != null) {
						// Checked before each child, so a stop set inside one subtree also skips
						// the remaining siblings.
						if (!this._stopVisiting)
							iPOUUsageNode.apply(this);
						else
							break;
					}
				}
			}
		}
		// out runs only if no stop was requested during this node or its subtree.
		if (!this._stopVisiting) {
			outPOUUsageNode(useNode);
		}
		return;
	}

	/**
	 * Performs an action on a POUUsageNode before its children are visited.
	 * To change the default behaviour of this visitor, override this method in
	 * the subclass of the current POUUsageTreeVisitor.
	 * 
	 * This method is called by casePOUUsageNode and
	 * casePOUUsageNodeTraverseUp.
	 */
	public void inPOUUsageNode(IPOUUsageNode useNode) {
		// do nothing
		return;
	}

	/**
	 * Performs an action on a POUUsageNode after its children are visited. To
	 * change the default behaviour of this visitor, override this method in the
	 * subclass of the current POUUsageTreeVisitor.
	 * 
	 * This method is called by casePOUUsageNode and
	 * casePOUUsageNodeTraverseUp.
	 */
	public void outPOUUsageNode(IPOUUsageNode useNode) {
		return;
	}


	/**
	 * Method to walk up the POUUse tree. This method should be used to start
	 * the use tree up traversion. inPOUUsageNode is called before the
	 * parents are traversed.
	 */
	public void casePOUUsageNodeTraverseUp(IPOUUsageNode useNode) {
		// visiting this node yet?
		if (!this._stopVisiting) {
			inPOUUsageNode(useNode);
		}
		// apply the POUUse tree upward
		if (!needToStopDueToRecursion(useNode)) {
			if ((useNode.getParents() != null)) {
				for (IPOUUsageNode iPOUUsageNode : useNode.getParents()) {
					if (iPOUUsageNode != null) {
						if (!this._stopVisiting)
							iPOUUsageNode.applyUp(this);
						else
							break;
					}
				}
			}

		}
		if (!this._stopVisiting) {
			outPOUUsageNode(useNode);
		}
		return;
	}

	/**
	 * Method must be called with the reference to a POUUsageNode which is
	 * in use relation to the current visitor state.
	 * 
	 * @return TRUE if the above node is recursive and was already visited
	 */
	protected boolean needToStopDueToRecursion(IPOUUsageNode useNode) {
		// Only recursive nodes are tracked; other nodes are visited as often as they occur, e.g. a
		// POU used from two places.
		if (useNode.isRecursive()) {
			boolean alreadyVisited = this._previouslyVisitiedList
					.contains(useNode);
			if (alreadyVisited) {
				return true;
			}
			this._previouslyVisitiedList.add(useNode);
		}
		return false;
	}

	/**
	 * This method can be used to retrieve the recursive nodes visited so far
	 */
	public ArrayList<IPOUUsageNode> getPreviouslyVisitedListOfRecursiveNode() {
		// Returns the live list, not a copy.
		return this._previouslyVisitiedList;
	}

}
