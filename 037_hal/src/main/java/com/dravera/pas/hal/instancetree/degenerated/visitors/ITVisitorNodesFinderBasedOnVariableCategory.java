/*
 * Walks the instance tree and collects the nodes for variables (PVariable or PExternalVariable)
 * whose variable context equals the category given at construction. The context is read by
 * applying one shared VarContextGetter to the variable's parent AST node. Matches go into a set
 * that is created on the first match, so getFoundNodeList returns null until something matches.
 * reset empties that set but keeps it.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;

import java.util.HashSet;

public class ITVisitorNodesFinderBasedOnVariableCategory  extends ITVisitor {

	private VariableContext _varContextType;
	private HashSet<IITNode> _foundNodeList = null;
	private final VarContextGetter _vcg = new VarContextGetter();
	
	public ITVisitorNodesFinderBasedOnVariableCategory(VariableContext varContext)
	{
		_varContextType = varContext;
	}
	
	public ITVisitorNodesFinderBasedOnVariableCategory()	{	}
	
	public void reset()
	{
		super.reset();
		if( _foundNodeList != null)
		{
			_foundNodeList.clear();
		}
	}

	@Override
	public void inInstTreeNode(IITNode astlnIecNode) 
	{
		
	}
	
	public void caseInstTreeNode(IITNode astlnIecNode)
	{
		if( astlnIecNode.getASTNode() instanceof PVariable || astlnIecNode.getASTNode() instanceof PExternalVariable)
		{
			// The getter is shared by all nodes, so it is reset each time and the context read
			// below comes from this variable's parent alone.
			_vcg.reset();
			astlnIecNode.getASTNode().parent().apply(_vcg);
			
			// Both sides are VariableContext values, so the == identity test is enough.
			if( _vcg.getVariableContext() == _varContextType)
			{
				if( _foundNodeList == null)
				{
					_foundNodeList = new HashSet<IITNode>();
				}
				
				_foundNodeList.add(astlnIecNode);
			}
		
		}
		// The base visitor is called for every node, whether or not it was a matching variable.
		super.caseInstTreeNode(astlnIecNode);
	}
	
	public void outInstTreeNode(IITNode astlnIecNode)
	{
		super.outInstTreeNode(astlnIecNode);
	}
	
	public HashSet<IITNode> getFoundNodeList()
	{
		return _foundNodeList;
	}
	
}
