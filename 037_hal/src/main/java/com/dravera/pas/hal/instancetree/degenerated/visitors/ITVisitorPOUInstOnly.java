/*
 * Limits traversal to program-organisation instances. The base visitor is only called for a node
 * when ITNodeTypeGetter resolves its AST node to a function block or a program POU, or when no
 * type is found and the node is an AAspect. The in and out hooks do nothing.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;

/**
 * ITVisitor used to travers POUs
 */
public class ITVisitorPOUInstOnly extends ITVisitor
{
	private ITNodeTypeGetter _itTypeGetter = null;
	
	public ITVisitorPOUInstOnly(AstController astCtrl)
	{
		_itTypeGetter = new ITNodeTypeGetter(astCtrl);
	}
	
	@Override
	public void  inInstTreeNode(IITNode astlnIecNode) 
	{	}
	
	public void caseInstTreeNode(IITNode astlnIecNode)
	{
		// The type getter is reused for each node, so it is reset before it is applied.
		_itTypeGetter.reset();
		astlnIecNode.getASTNode().apply(_itTypeGetter);
		IType iecType = _itTypeGetter.getIType();
		if( iecType !=null)
		{
			// For any other resolved type, such as a function or an elementary type, this node is
			// not handed on to the base visitor.
			if( iecType instanceof AFunctionblockPou || iecType instanceof AProgramPou )
			{
				super.caseInstTreeNode(astlnIecNode);
			}
		}
		else if( astlnIecNode.getASTNode() instanceof AAspect)
		{
			super.caseInstTreeNode(astlnIecNode);
		}
	}
	
	public void  outInstTreeNode(IITNode node) 
	{	}
	
	public void reset()
	{
		super.reset();
	}
}
