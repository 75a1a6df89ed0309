package com.dravera.pas.hal.calltree.visitors;

import com.dravera.pas.hal.calltree.CallTreeVisitor;
import com.dravera.pas.hal.calltree.ICallTreeNode;

import java.util.HashSet;

/**
 * Collects references to ICallTreeNode objects in a static call tree. The tree
 * nodes wrap a series of TextNode, some of which must be returned. The walk is
 * downwards through all branches to the leaf nodes. Note that the HashSet list
 * reference is passed on (no deep copy).
 * 
 *
 */
public class CallTreeVisitorNodeFinder extends CallTreeVisitor
{
	/**
	 * The class searches for ICallTreeNodes with a specific name.
	 */
	private String _nodeOfInterest;

	/**
	 * The list contains a reference to every found ICallTreeNode. They are referenced once
	 * only.
	 */
	private HashSet<ICallTreeNode> _foundNodeList = null;

	public CallTreeVisitorNodeFinder()
	{
	}

	public CallTreeVisitorNodeFinder(String nodeName)
	{
		_nodeOfInterest = nodeName;
	}

	@Override
	public void reset()
	{
		super.reset();
		if (_foundNodeList != null)
		{
			_foundNodeList.clear();
		}
	}

	/**
	 * Defines the pou name of interest to search for
	 * @param nodeOfInterest the pou name of interest
	 */
	public void setPouNameOfRequiredNode(String nodeOfInterest)
	{
		// Earlier matches are kept; call reset before a new search.
		_nodeOfInterest = nodeOfInterest;
	}

	@Override
	public void inCallTreeNode(ICallTreeNode node)
	{
	}

	@Override
	public void caseCallTreeNode(ICallTreeNode node)
	{
		// Names match ignoring case, and nodes without a name are skipped. A null name of interest
		// never matches, because equalsIgnoreCase returns false for null.
		if ((node.getNodeName() != null) && (node.getNodeName().equalsIgnoreCase(_nodeOfInterest)))
		{
			// Created lazily, so getFoundNodeList returns null if no node matched. A reset keeps
			// the set and empties it.
			if (_foundNodeList == null)
			{
				_foundNodeList = new HashSet<ICallTreeNode>();
			}

			_foundNodeList.add(node);
		}

		super.caseCallTreeNode(node);
	}

	@Override
	public void outCallTreeNode(ICallTreeNode node)
	{
		super.outCallTreeNode(node);
	}

	/**
	 * gets the found nodes which match the pou name of interest
	 * @return the list of nodes that the search criteria is applied for.
	 */
	public HashSet<ICallTreeNode> getFoundNodeList()
	{
		// Returns the live set, which a later reset empties.
		return _foundNodeList;
	}

}
