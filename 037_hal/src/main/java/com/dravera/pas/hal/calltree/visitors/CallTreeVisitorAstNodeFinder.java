package com.dravera.pas.hal.calltree.visitors;

import com.dravera.pas.hal.calltree.CallTreeVisitor;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.HashSet;

/**
 * Collects references to ICallTreeNode objects in a static call tree. The tree nodes wrap
 * a series of TextNode, some of which must be returned. The walk is downwards through
 * all branches to the leaf nodes. Note that the HashSet list reference is passed on
 * (no deep copy). 
 * 
 *
 */
public class CallTreeVisitorAstNodeFinder extends CallTreeVisitor	
{
	/**
	 * The class searches for ICallTreeNodes which point to a specific TextNode.
	 */
	private TextNode _nodeOfInterest;
	
	/**
	 * The list contains a reference to every found ICallTreeNode. They are referenced once only.
	 */
	private HashSet<ICallTreeNode> _foundNodeList = null;
	
	public CallTreeVisitorAstNodeFinder() 
	{
		
	}
	
	public CallTreeVisitorAstNodeFinder(TextNode nodeOfInterest) 
	{
		_nodeOfInterest = nodeOfInterest;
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
	 * Does not clear earlier matches; call reset before searching for another node.
	 */
	public void setRequiredNode(TextNode nodeOfInterest) 
	{
		_nodeOfInterest = nodeOfInterest;
	}
	
	@Override
	public void inCallTreeNode(ICallTreeNode node)
	{
	}

	@Override
	public void caseCallTreeNode(ICallTreeNode node)
	{
		// A null AST node throws here. With the default constructor _nodeOfInterest stays null, so
		// nothing matches until setRequiredNode is called.
		if (((Object) node.getASTNode()).equals(_nodeOfInterest))
		{
			// Created lazily, so getFoundNodeList returns null when nothing ever matched. After a
			// reset it returns an empty set instead.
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
	 * Returns a list of all found pous.
	 * @return the list of nodes that the search criteria is applied for.
	 */
	public HashSet<ICallTreeNode> getFoundNodeList()
	{
		// Returns the live set, which a later reset empties.
		return _foundNodeList;
	}

}
