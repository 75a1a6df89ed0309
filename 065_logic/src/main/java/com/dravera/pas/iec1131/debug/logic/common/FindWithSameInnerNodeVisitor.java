package com.dravera.pas.iec1131.debug.logic.common;

import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

/**
 * Finds the node of a tree that is equivalent to a node of another tree.
 * <p>
 * The PlatformInstanceTreeNode objects always differ between two trees,
 * however, the inner nodes are the same and are used for the comparison.
 */
public class FindWithSameInnerNodeVisitor extends PlatformInstanceTreeVisitor {

	
	/**
	 * A tree node that we want to find in some other tree
	 */
	private IPlatformInstanceTreeNode _nodeToFind;
	
	/**
	 * The found node
	 */
	private IPlatformInstanceTreeNode _foundNode;
	
	/**
	 * True if we should check for the same global variable node too
	 */
	private boolean _includeGlobalVarsNodeInSearch = false;


	/**
	 * Constructor
	 *
	 * @param nodeToFind_p
	 */
	public FindWithSameInnerNodeVisitor(IPlatformInstanceTreeNode nodeToFind_p){
		// Global variables nodes are not matched by name unless asked for.
		this(nodeToFind_p, false);
	}	
	
	/**
	 * Constructor
	 * @param nodeToFind_p
	 * @param includeGlobalVarsNodeInSearch_p
	 */
	public FindWithSameInnerNodeVisitor(IPlatformInstanceTreeNode nodeToFind_p,
										boolean includeGlobalVarsNodeInSearch_p){
		_nodeToFind = nodeToFind_p;
		_includeGlobalVarsNodeInSearch = includeGlobalVarsNodeInSearch_p;
	}
	
	
	
	
	
	
	
	/**
	 * Finds an equivalent node in the tree and stops visiting once it is found.
	 * 
	 * @see com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor#visit(com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode)
	 */
	public void visit(PlatformInstanceTreeNode node_p) {

		// The flag is set once a node is found, so every later call returns at once.
		if (!_stopVisiting) {
		
			/*
			 * The main thing to check for (inner node)
			 */
			if (_nodeToFind != null
					&& node_p.getNode() != null
					&& node_p.getNode().equals(_nodeToFind.getNode())) {
						
				/*
				 * The same inner node may appear in more than one place, so the
				 * inner nodes of the parents are compared too.
				 */
				if (parentsAreSame(node_p))
				{
					_foundNode = node_p;					
					_stopVisiting = true;
					return;
				}
			}
	

			/*
			 * Otherwise look for a global variables node at the same place.
			 */
			if (_foundNode == null) {
				// Fallback for global variables nodes, matched by names instead of inner nodes.
				if (globalVarsNodeAreSame(node_p)) {
					_foundNode = node_p;
					_stopVisiting = true;
					return;
				}
			}
			
			
			/*
			 * Go down to children
			 */
			if (_foundNode == null) {
				// Null children are skipped.
				for (IPlatformInstanceTreeNode childNode : node_p.getChildren()) {
					if (childNode != null)
						childNode.apply(this);
				}
			}
						
		}// end if _stopVisiting
	}

	/**
	 * Checks whether the node is a global variables node whose parent and
	 * grandparent have the same names as those of the node to find.
	 * 
	 * @param node_p
	 *            PIT node
	 * @return true if the search includes global variables nodes and the names
	 *         match.
	 */
	private boolean globalVarsNodeAreSame(IPlatformInstanceTreeNode node_p) {
		if (_includeGlobalVarsNodeInSearch) {
			// The names must match, ignoring case, for the node itself, its parent and its
			// grandparent. Both nodes therefore need two ancestors.
			if (node_p.getName().equalsIgnoreCase(_nodeToFind.getName())
					&& node_p.getName().equalsIgnoreCase(
							ResourceMessages.GLOBAL_VARIABLES)
					&& node_p.getParent() != null
					&& _nodeToFind.getParent() != null
					&& node_p.getParent().getName().equalsIgnoreCase(_nodeToFind.getParent().getName())
					&& node_p.getParent().getParent() != null
					&& _nodeToFind.getParent().getParent() != null
					&& node_p.getParent().getParent().getName().equalsIgnoreCase(_nodeToFind.getParent().getParent().getName())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Compares the inner nodes of the node and of the node to find, going up
	 * the parents until a task node or the root is reached.
	 * 
	 * @param node_p
	 * @return true if the inner nodes along the way are equal
	 */
	private boolean parentsAreSame(IPlatformInstanceTreeNode node_p) {
		
		boolean isSame = false;
		IPlatformInstanceTreeNode ptr1 = node_p;
		IPlatformInstanceTreeNode ptr2 =_nodeToFind;
		boolean keepGoing = true;
		
		// Climbs both chains in step and compares inner nodes at each level. The result is false
		// at the first unequal pair. It is true when both inner nodes are null, when either chain
		// ends, or when a Task is reached on either side, whose inner node is not compared.
		// Example: Task/P/fb/x against Task/Q/fb/x compares x, fb and P with Q, and fails only if
		// P and Q differ.
		while (keepGoing){
			keepGoing = false;
			isSame = false;
			Object inner1 = ptr1.getNode();
			Object inner2 = ptr2.getNode();
		
			// We don't want null pointer exception
			if (inner1==null && inner2==null){
				// Two null inner nodes count as a match but end the climb.
				isSame = true;	
			}
			if (inner1!=null && inner2!=null && inner1.equals(inner2)) {
				isSame = true;
				keepGoing = true;
			}
			if (keepGoing && isSame){
				keepGoing = false;
				ptr1 = ptr1.getParent();
				ptr2 = ptr2.getParent();
				
				if (ptr1!=null && ptr2!=null){
					if (ptr1.getNode() instanceof Task || ptr2.getNode() instanceof Task){
						// stop comparing at the task level
						break;
					}
					keepGoing= true;
				}
				
			}
		}
		return isSame;
	}

	/**
	 * @return Returns the foundNode.
	 */
	public IPlatformInstanceTreeNode getFoundNode() {
		// Null until the visit finds a node.
		return _foundNode;
	}
}
