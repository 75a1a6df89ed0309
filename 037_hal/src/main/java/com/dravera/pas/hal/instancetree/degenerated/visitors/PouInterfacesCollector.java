/*
 * Extends the path-from collector to find the interface variables of a root POU. On leaving each
 * node, before the base class drops it from the current path, variable nodes are classified. A
 * copy of the root-to-node path is kept for variables that are declared in the root POU with an
 * input, output, in_out or function-result context. Paths are also kept for variables with a
 * location prefix or an extension, wherever they are declared. Reaching an external variable marks
 * the interface as bad.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

/**
 * Collects the IT paths to the interface variables (input, output, in_out, function result) of the root POU
 * and to variables that have a location prefix or extend another variable.
 * Marks the interface as bad as soon as an external variable is reached.
 */
public class PouInterfacesCollector extends ITVisitorPathFromCollector
{
	private PElem _rootPOU = null;
	/**
	 * Stays null until the first variable path is stored.
	 */
	private ArrayList<Deque<IITNode>>  _leafVariableOfInterest = null;
	/**
	 * Only ever goes from false to true, because nothing in this class sets it back.
	 */
	private boolean _foundBadInterface = false;
	private VarContextGetter varContextGetter = new VarContextGetter();
	
	private boolean _bContainerErrors = false;
	
	public PouInterfacesCollector(PElem astPOU)
	{
		_rootPOU = astPOU;
	}
		
	public void inInstTreeNode(IITNode astlnIecNode) 
	{
		super.inInstTreeNode(astlnIecNode);
	}
	
	public void caseInstTreeNode(IITNode astlnIecNode)
	{
		super.caseInstTreeNode(astlnIecNode);
	}
	
	public void outInstTreeNode(IITNode astlnIecNode)
	{
		// The classification runs before super.outInstTreeNode, so getCurrentPath still ends with
		// this node when addToList copies it.
		if( _bContainerErrors == false)
		{
			if( astlnIecNode.getASTNode() instanceof PExternalVariable)
			{
				// Any external-variable node reached anywhere in the walk marks the interface as
				// bad.
				_foundBadInterface = true;
			}
			else if( astlnIecNode.getASTNode() instanceof PVariable)
			{
				varContextGetter.reset();
				// Variables declared directly in the root POU are checked against the interface
				// contexts first, then for a location prefix or an extension, and last for an
				// external context.
				if( Utilities.getContainingElem((TextNode)astlnIecNode.getASTNode()).equals(_rootPOU))
				{
					astlnIecNode.getASTNode().parent().apply(varContextGetter);
					
					VariableContext varContextType = varContextGetter.getVariableContext();
					
					if(  varContextType.equals(VariableContext.INPUT_VAR)  || varContextType.equals(VariableContext.OUTPUT_VAR) || 
							varContextType.equals(VariableContext.IN_OUT_VAR) || varContextType.equals(VariableContext.FUNC_RET_VAR)  )
					{
						addToList(astlnIecNode);
					}
					else if( ((PVariable )astlnIecNode.getASTNode()).getLocationPrefix() != null || ((PVariable )astlnIecNode.getASTNode()).getExtensionOf() != null  )
					{
						addToList(astlnIecNode);
						
					}
					else
					{
						// The getter is applied to the parent once more before the
						// external-context test.
						astlnIecNode.getASTNode().parent().apply(varContextGetter);
						if( (varContextGetter.getVariableContext()).equals(VariableContext.EXTERNAL_VAR)  )
						{
							_foundBadInterface = true;
						}
					}
				}
				else
				{
					// Outside the root POU, only a location prefix or an extension makes a
					// variable qualify. An external context still marks the interface as bad, and
					// a null context is ignored here.
					if( ((PVariable )astlnIecNode.getASTNode()).getLocationPrefix() != null || ((PVariable )astlnIecNode.getASTNode()).getExtensionOf() != null  )
					{
						addToList(astlnIecNode);
					}
					
					astlnIecNode.getASTNode().parent().apply(varContextGetter);
					if( varContextGetter.getVariableContext() != null &&  (varContextGetter.getVariableContext()).equals(VariableContext.EXTERNAL_VAR) )
					{
						_foundBadInterface = true;
					}
				}
			}
		}
		super.outInstTreeNode(astlnIecNode);
	}
	
	public boolean containersErrors()
	{
		return _bContainerErrors;
	}
	
	
	private void addToList(IITNode astlnIecNode)
	{
		if( _leafVariableOfInterest == null)
		{
			_leafVariableOfInterest = new ArrayList<Deque<IITNode>>();
		}
		
		// The path is copied because the base class keeps changing its current path. The copy
		// lists the root first and this variable last, since the base class adds nodes at the
		// tail.
		Deque<IITNode> path = new ArrayDeque<>();
		path.addAll(super.getCurrentPath());
		_leafVariableOfInterest.add(path);
	}
	
	public ArrayList<Deque<IITNode>> getLeafNodeList()
	{
		return _leafVariableOfInterest;
	}
	
	public boolean isBadInterface()
	{
		return _foundBadInterface;
	}
}
