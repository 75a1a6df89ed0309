/*
 * Walks the instance tree and gathers every instance-tree node whose element, resolved by ITUtils
 * through the AST controller, is the very AST node being searched for. The target comes from the
 * two-argument constructor or from setPathForFindingNode and must be set before the walk. Matches
 * go into a set that is created on the first match, so getFoundNodeList returns null until
 * something has matched.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

import java.util.HashSet;

public class ITVisitorNodeFinderForPOUNodes  extends ITVisitor 
{
	private Node _nodeOfInterest;
	private HashSet<IITNode> _foundNodeList = null;
	private AstController _astCtrler= null;
	
	public ITVisitorNodeFinderForPOUNodes(Node nodeOfInterest, AstController astCtrler)
	{
		_nodeOfInterest = nodeOfInterest;
		_astCtrler = astCtrler;
	}
	
	public ITVisitorNodeFinderForPOUNodes(AstController astCtrler)
	{
		_astCtrler = astCtrler;
	}
	
	public void reset()
	{
		super.reset();
		if( _foundNodeList != null)
		{
			_foundNodeList.clear();
		}
	}
	
	public void setPathForFindingNode(Node nodeOfInterest)
	{
		_nodeOfInterest = nodeOfInterest;
	}

	@Override
	public void  inInstTreeNode(IITNode astlnIecNode) 
	{
		
	}
	
	public void caseInstTreeNode(IITNode astlnIecNode)
	{
		// The test is by reference (==), so only the identical AST node matches, never an equal
		// copy of it.
		if( ITUtils.getElemForITNode(astlnIecNode, _astCtrler) == _nodeOfInterest)
		{
			
			if( _foundNodeList == null)
			{
				_foundNodeList = new HashSet<IITNode>();
			}
			
			_foundNodeList.add(astlnIecNode);
		}
		// The base visitor is called whether or not this node matched.
		super.caseInstTreeNode(astlnIecNode);
	}
	
	public void  outInstTreeNode(IITNode astlnIecNode)
	{
		super.outInstTreeNode(astlnIecNode);
	}
	
	public HashSet<IITNode> getFoundNodeList()
	{
		return _foundNodeList;
	}

}
