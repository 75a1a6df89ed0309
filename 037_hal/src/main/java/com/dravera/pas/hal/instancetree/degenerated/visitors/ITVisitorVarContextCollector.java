/*
 * Walks the instance tree and sorts variable nodes into two lists. One holds external variables.
 * The other holds PVariables that VarContextGetter reports as located. Each list is created on its
 * first entry, so its getter returns null while the list is empty. reset sets both lists back to
 * null instead of clearing them.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;

import java.util.ArrayList;

public class ITVisitorVarContextCollector  extends ITVisitor {

	private ArrayList<IITNode> _locatedVariableList=null;
	private VarContextGetter varContextGetter = new VarContextGetter();
	private ArrayList<IITNode> _varExternalList;
	
	public void reset()
	{
		// New lists are created on the next match, so a list handed out earlier keeps its
		// contents.
		_locatedVariableList = null;
		_varExternalList = null;
	}
	
	@Override
	public void inInstTreeNode(IITNode astlnIecNode) 
	{
		
	}
	
	
	public void caseInstTreeNode(IITNode astlnIecNode)
	{
		// Unlike the other finders here, the base visitor is called before this node is checked.
		super.caseInstTreeNode(astlnIecNode);
		
		// The external test comes first, so a node that matches it is never also tested as a
		// located variable.
		if( astlnIecNode.getASTNode() instanceof PExternalVariable )
		{
			if( _varExternalList == null)
			{
				_varExternalList = new ArrayList<IITNode>();
			}
			_varExternalList.add(astlnIecNode);
		}
		else if( astlnIecNode.getASTNode() instanceof PVariable)
		{
			// The getter is shared by every node, so it is reset before each check.
			this.varContextGetter.reset();
			if( this.varContextGetter.isLocatedVariable((PVariable)astlnIecNode.getASTNode()) == true)
			{
				if( _locatedVariableList == null)
				{
					_locatedVariableList = new ArrayList<>();
				}
				_locatedVariableList.add(astlnIecNode);
			}
		}
	}
	
	public void outInstTreeNode(IITNode astlnIecNode)
	{	}
	
	public ArrayList<IITNode> getLocatedVariableList()
	{
		return _locatedVariableList;
	}
	
	public ArrayList<IITNode> getExternalVariableList()
	{
		return _varExternalList;
	}
	
	public boolean containsVarExternal()
	{
		// Null-safe. A list that was never created counts as having no external variables.
		if( _varExternalList !=null && _varExternalList.size() >0 )
		{
			return true;
		}
		return false;
	}
	
}
