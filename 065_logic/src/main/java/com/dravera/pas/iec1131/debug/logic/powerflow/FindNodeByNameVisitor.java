package com.dravera.pas.iec1131.debug.logic.powerflow;

import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

import java.util.HashSet;

/**
 * Collects nodes with a matching name; optionally stops visitor traversal
 * when the first matching node is found.
 * 
 */
public class FindNodeByNameVisitor extends PlatformInstanceTreeVisitor {
	private String _nameOfInterest;
	private HashSet<PlatformInstanceTreeNode> _nodesFound;
	private boolean _stopAtFirst = false;
	
	public FindNodeByNameVisitor(String lookFor, boolean stopAtFirst)
	{
		reset(lookFor, stopAtFirst);
	}
	
	/**
	 * This method checks against the name of interest.
	 */
	@Override
	public void visit(PlatformInstanceTreeNode node)
	{			
		if (_stopAtFirst && _nodesFound != null)
		{
			return;
		}
		// Names are compared ignoring case.
		if (node.getName().equalsIgnoreCase(_nameOfInterest))
		{
			if (_nodesFound == null)
			{
				_nodesFound = new HashSet<PlatformInstanceTreeNode>();
			}
			
			_nodesFound.add(node);
		}

		// With stopAtFirst set, descent into children stops as soon as any node has matched.
		// Without it, the whole subtree is searched.
		if (!_stopAtFirst || (_stopAtFirst && _nodesFound == null))
		{
			//no match found yet, continue visiting child nodes
			super.visit(node);
		}
	}
	
	public HashSet<PlatformInstanceTreeNode> getFoundNodes()
	{
		// Returns null, not an empty set, when nothing has matched.
		return _nodesFound;
	}
	
	public void reset(String lookFor, boolean stopAtFirst)
	{
		_nameOfInterest = lookFor;
		_stopAtFirst = stopAtFirst;
		// Clearing the results lets one visitor be reused for another search.
		_nodesFound = null;
	}
}
