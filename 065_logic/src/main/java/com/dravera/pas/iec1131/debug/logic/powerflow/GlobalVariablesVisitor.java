package com.dravera.pas.iec1131.debug.logic.powerflow;

import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

import java.util.HashSet;
import java.util.Set;

/**
 * Finds global variables and returns the instance tree nodes found corresponding to them.
 * 
 */
public class GlobalVariablesVisitor extends PlatformInstanceTreeVisitor {	
	private Set<IPlatformInstanceTreeNode> _globals;
	/**
	 * Defaults to false, so the no-argument constructor also descends into globals.
	 */
	private boolean _shouldSkip; //should skip children of globals
	
	public GlobalVariablesVisitor()
	{
		_globals = new HashSet<IPlatformInstanceTreeNode>();
	}

	public GlobalVariablesVisitor(boolean shouldSkipChildrenOfGlobals)
	{
		_globals = new HashSet<IPlatformInstanceTreeNode>();
		_shouldSkip = shouldSkipChildrenOfGlobals;
	}

	public Set<IPlatformInstanceTreeNode> getGlobals()
	{
		return _globals;
	}

	@Override
	public void visit(PlatformInstanceTreeNode node) 
	{	
		// Only children are classified, so the starting node is never added.
		for (IPlatformInstanceTreeNode childNode: node.getChildren())
		{
			boolean skipChild=false;

			Object innerNode = childNode.getNode();
			
			if (innerNode instanceof IInstanceTreeNode)
			{
				IInstanceTreeNode itNode = (IInstanceTreeNode)innerNode;
				Node astNode = itNode.getASTNode(); 
				/* 
				 * This loop also collects those globals which are inside the instance of an FB.
				 * The filter does not look if the left parent is really an FB. 
				 * 
				 * for instance:
				 * ... declaration ...
				 * 
				 * Global/
				 * 		globalInstance/
				 * 			N/BOOL
				 * 
				 * localInstance/
				 * 		globalInstance/
				 * 			N/BOOL
				 * ------------------
				 * both global variables ...Global.globalInstance.N and ...localInstance.globalInstance.N will be found.
				 */
				if ((Object) astNode.parent() instanceof AGlobalVariables || _globals.contains(childNode.getParent()))
				{
					// A parent is added before its children are visited, so "parent is global"
					// spreads membership down the whole subtree. With skipping on, only the
					// top-level global nodes are collected.
					_globals.add(childNode);
				
					//skip the subtree of childNode if requested
					if (_shouldSkip)
					{
						skipChild = true;
					}
				}
			}
			
			if (!skipChild)
			{
				childNode.apply(this);
			}
		}
	}
}
