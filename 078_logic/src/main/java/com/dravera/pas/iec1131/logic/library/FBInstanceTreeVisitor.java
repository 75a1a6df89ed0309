/*
 * Walks an instance tree and collects each node whose AST node is an AUserDefinedVariable, in
 * first-visit order; read the list with getFbNodes after the walk.
 */
package com.dravera.pas.iec1131.logic.library;

import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;

import java.util.ArrayList;

/**
 * Visitor that may be used to extract all Function block instance nodes from an instance tree.
 *
 */

public class FBInstanceTreeVisitor extends ITVisitor 
{

	ArrayList<IITNode> fbNodesInstances;
	
	public FBInstanceTreeVisitor()
	{
		fbNodesInstances = new ArrayList<IITNode>();
	}
	
	public ArrayList<IITNode> getFbNodes() 
	{
		return fbNodesInstances;
	}

	@Override
	public void caseInstTreeNode(IITNode iitnode) 
	{
		// A node met twice is added only once, and each contains call scans the whole list.
		if(iitnode.getASTNode() instanceof AUserDefinedVariable && !fbNodesInstances.contains(iitnode))
		{
			fbNodesInstances.add(iitnode);
		}
		super.caseInstTreeNode(iitnode);
	}


}
