package com.dravera.pas.iec1131.logic.compiler.visitors;

import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITExternVarNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;

import java.util.Collection;
import java.util.HashSet;

/**
 * The instance tree must be computed before calling this function.
 *
 */
public class ExternalVarInstTreeGetter extends ITVisitor
{
	/**
	 * Live set handed out by getExtInstNodes; it only grows as nodes are visited.
	 */
	final HashSet<IITNode> _extInstNodes = new HashSet<IITNode>();
	



	@Override
	public void caseInstTreeNode(IITNode instNode_p)
	{
		// We are collecting external variables.
		if (instNode_p instanceof ITExternVarNode)
		{
			PExternalVariable extVar = (PExternalVariable)instNode_p.getASTNode();
			// Only external variables whose global declaration resolved are kept; the super call
			// still descends into every node's children.
			if ( extVar.getGlobalDecl() != null )
			{
				extVar.getGlobalDecl();
				_extInstNodes.add(instNode_p);
			}
		}
		super.caseInstTreeNode(instNode_p);
	}




	/**
	 * Retrieves collected external variables instance tree nodes
	 * @return external variables instance tree nodes
	 */
	public Collection<IITNode> getExtInstNodes()
	{
		return _extInstNodes;
	}
	
	

	/**
	 * Matches node names ignoring case; returns false until a tree has been visited.
	 */
	public boolean isGlobalReferenced (String global)
	{
		for (IITNode node : _extInstNodes)
		{
			if (node.getNodeName().equalsIgnoreCase(global))
				return true;
		}
		return false;
		
	}

}
