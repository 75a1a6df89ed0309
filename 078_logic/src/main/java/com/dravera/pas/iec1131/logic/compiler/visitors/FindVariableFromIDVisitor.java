/*
 * Searches a platform instance tree for the node whose underlying element carries a given POU id,
 * matched case-insensitively. Three kinds of child node are checked: instance-tree information
 * nodes (user-defined function block variables whose type is not a library POU, and program POUs),
 * call-tree nodes, and runtime programs. The search goes down into a child only while nothing has
 * matched yet. The result is read with getNode after the tree has been applied to the visitor, and
 * it is null if nothing matched.
 */
package com.dravera.pas.iec1131.logic.compiler.visitors;

import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.internal.instancetree.InstanceTreeNodeInformation;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.model.impl.RuntimeProgramImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

public class FindVariableFromIDVisitor extends PlatformInstanceTreeVisitor
{

	/**
	 * The id searched for; every comparison against it ignores case.
	 */
	private String 								_pouId 			= "";
	/**
	 * The match. Each later hit overwrites it, so it holds the last node that matched, not the
	 * first.
	 */
	private IPlatformInstanceTreeNode 			_treeeNode 		= null;
	
	
	
	public FindVariableFromIDVisitor(String id)
	{
		_pouId = id;
	}
	
	public IPlatformInstanceTreeNode getNode()
	{
		return _treeeNode;
	}

	
	/////////////////////////// USED TO VISIT TREE
	@Override
	public void visit(PlatformInstanceTreeNode node)
	{
		
		// go through all children
		for (IPlatformInstanceTreeNode childNode: node.getChildren())
		{
			// Only the wrapped element is inspected, not the platform node's own properties.
			Object innerNode = childNode.getNode();
			// if child == ITinst
			if (innerNode instanceof IInstanceTreeNode)
			{
				IInstanceTreeNode itNode = (IInstanceTreeNode) innerNode;
				// if variable that is not a primitive: 
				if (itNode instanceof InstanceTreeNodeInformation)
				{
					if (itNode.getASTNode() instanceof AUserDefinedVariable)
					{
						
						// if pou var
						IType varType = ((AUserDefinedVariable)itNode.getASTNode()).getUserType().getType();
						
						// if FB
						if (varType != null && (varType instanceof AFunctionblockPou))
						{
							String pouName = varType.getTypeName();
							boolean isLibraryPOU = HALNavigation.isLibraryPOU(pouName);
							// Library function block types are skipped, because only POUs that are
							// inside the AST are matched by their node id.
							if ( ! isLibraryPOU ) // var is inside ast
							{
								// if var id = node id -> match
								if (varType.getNode().getId().equalsIgnoreCase(_pouId))
								{
									_treeeNode = childNode;
								}
							}
						}						
					}
					
					else if (itNode.getASTNode() instanceof AProgramPou)
					{
						
						AProgramPou programPou = (AProgramPou) itNode.getASTNode();
						if (programPou.getId().equalsIgnoreCase(_pouId))
							_treeeNode = childNode;
					}
				}
				
			}
			// if child = calltree
			else if (innerNode instanceof ICallTreeNode)
			{
				// if  callTree.ITLNode.ID == this.id -> match
				ICallTreeNode callNode = (ICallTreeNode) innerNode;
				String id = callNode.getID();
				if (id != null )
				{
					if ( id.equalsIgnoreCase(_pouId))
					{
						_treeeNode = childNode;
					}
				}
			}
			else if (innerNode instanceof RuntimeProgramImpl)
			{
				RuntimeProgramImpl runtime = (RuntimeProgramImpl) innerNode;
				IMExecutionType executionType = runtime.getTypeRef();
				if (executionType.getId().equalsIgnoreCase(_pouId))
				{
					_treeeNode = childNode;
				}
			}
			
			// if match == null -> visit(child)
			if (_treeeNode == null)
			{
				// Recursion stops once a match exists. The remaining siblings at this level are
				// still checked directly, so a later sibling that matches replaces the earlier
				// hit.
				childNode.apply(this);
			}
		}
		// if node is an ICTree
		if (node.getNode() instanceof ICallTreeNode)
		{
			// The visited node itself is checked after its children, and if it is a matching
			// call-tree node it overrides any match found among them.
			ICallTreeNode callNode = (ICallTreeNode) node.getNode();
			String id = callNode.getID();
			if (id != null )
			{
				if ( id.equalsIgnoreCase(_pouId))
				{
					_treeeNode = node;
				}
			}
		}
		
	}
	
	
}
