/*
 * Finds, in another instance tree, the node whose complete instance path matches a given node's
 * path, ignoring case. The constructor computes the target path once. visit then walks below the
 * node it is applied to, keeps a matching child without descending into it, and recurses into
 * every other child.
 */
package com.dravera.pas.iec1131.debug.logic.powerflow;

import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

/**
 * Finds the data in the instance tree corresponding to the path 
 * of the supplied PlatformInstanceTreeNode. 
 * 
 */
public class FindVariableFromNodeVisitor extends PlatformInstanceTreeVisitor {	
	private IPlatformInstanceTreeNode _node = null;
	private String _instancePath = ""; //structural path
	
	
	public FindVariableFromNodeVisitor(IPlatformInstanceTreeNode matchingNode)
	{	
		_instancePath = InstanceTreeUtils.getInstance().getCompleteInstancePath(matchingNode);
	}

	public IPlatformInstanceTreeNode getVariableNode()
	{
		return _node;
	}

	@Override
	public void visit(PlatformInstanceTreeNode node) 
	{	
		for (IPlatformInstanceTreeNode childNode: node.getChildren())
		{
			String iPath = InstanceTreeUtils.getInstance().getCompleteInstancePath(childNode);
			
			if (iPath.equalsIgnoreCase(_instancePath))
			{
				// The traversal goes on after a match. If several nodes share the path, the last
				// one visited is kept. The node the visit starts from is never compared, and
				// getVariableNode stays null when nothing matches.
				_node =  childNode;
			}
			else
			{
				childNode.apply(this);
			}
		}
	}
}
