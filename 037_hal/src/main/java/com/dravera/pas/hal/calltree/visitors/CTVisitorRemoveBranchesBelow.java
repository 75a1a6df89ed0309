package com.dravera.pas.hal.calltree.visitors;

import com.dravera.pas.hal.calltree.CallTreeVisitor;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.calltree.CallTreeUtils;

import java.util.ArrayList;

/**
 * Cuts the children of listed leaf nodes that carry a recursion error, so the walk does not
 * descend into them.
 */
public class CTVisitorRemoveBranchesBelow extends CallTreeVisitor
{
	private ArrayList<ICallTreeNode> _leafNodes;

	public CTVisitorRemoveBranchesBelow(ArrayList<ICallTreeNode> leafNodes)
	{
		_leafNodes = leafNodes;
	}

	@Override
	public void inCallTreeNode(ICallTreeNode node)
	{
		super.inCallTreeNode(node);
	}

	@Override
	public void caseCallTreeNode(ICallTreeNode node)
	{

		// Recursion calls could be declared as leafs if they where used as source
		// instead of destination of the branch.
		
		if (_leafNodes.contains(node))
		{
			// check if there is a recursion error on the node
			if (CallTreeUtils.isRecursionErrorOnNode((TextNode) node.getASTNode()))
			{
				// remove all children
				if (node.getChildren() != null)
				{
					// Each child's back link is removed before the list is cleared, so no child
					// keeps this node as a parent.
					for (ICallTreeNode child : node.getChildren())
					{
						child.removeParent(node);
					}
					node.getChildren().clear();
				}
			}
		}

		// Runs after the pruning, so the walk only sees the children that remain.
		super.caseCallTreeNode(node);
	}

	@Override
	public void outCallTreeNode(ICallTreeNode node)
	{
		super.outCallTreeNode(node);
	}

	@Override
	public void reset()
	{
		super.reset();
	}
}
