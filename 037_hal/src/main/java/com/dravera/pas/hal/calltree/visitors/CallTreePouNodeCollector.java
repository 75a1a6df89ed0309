package com.dravera.pas.hal.calltree.visitors;

import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.calltree.CallTreeVisitor;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.HashSet;

/**
 * Collects references to TextNode objects in a static call tree. The tree nodes
 * wrap a series of TextNode, some of which must be returned. The called walk is
 * downwards through all branches to the leaf nodes.
 * 
 *
 */
public class CallTreePouNodeCollector extends CallTreeVisitor
{
	/**
	 * The list contains a reference to every TextNode. They are referenced once only.
	 */
	private HashSet<TextNode> _foundNodeList = null;

	/**
	 * Reused for every node. It is reset before each apply so a POU found at an earlier node is
	 * not reported again.
	 */
	private PouFromCallGetter _pouFromCall = new PouFromCallGetter();

	@Override
	public void reset()
	{
		super.reset();
		if (_foundNodeList != null)
		{
			_foundNodeList.clear();
		}
	}

	@Override
	public void inCallTreeNode(ICallTreeNode node)
	{
	}

	@Override
	public void caseCallTreeNode(ICallTreeNode node)
	{
		// Created lazily. getFoundNodeList returns null if the walk never reached a node; reset
		// empties the set but keeps it.
		if (_foundNodeList == null)
		{
			_foundNodeList = new HashSet<TextNode>();
		}
		
		_pouFromCall.reset();
		node.getASTNode().apply(_pouFromCall);
		// Nodes without a POU are skipped. The set removes duplicates, so a POU called from many
		// places appears once.
		if (_pouFromCall.getPou() != null)
		{
			_foundNodeList.add(_pouFromCall.getPou());
		}

		super.caseCallTreeNode(node);
	}

	@Override
	public void outCallTreeNode(ICallTreeNode node)
	{
		super.outCallTreeNode(node);
	}

	/**
	 * Returns al references of TextNode's that have been found during the call
	 * tree downward walk.
	 * 
	 * @return the list of nodes that the search criteria is applied for.
	 */
	public HashSet<TextNode> getFoundNodeList()
	{
		// Returns the live set. A later reset or walk changes what callers hold.
		return _foundNodeList;
	}

}
