package com.dravera.pas.diag.ui.aspect.util.location.visitors;

import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.HALInstanceTreeUtils;
import com.dravera.pas.hal.instancetree.IInstanceTreeArrayNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.internal.instancetree.InstanceTreeArrayNode;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Prunes the instance tree in place, keeping located variables. It removes block interfaces
 * outside hardware points, unlocated arrays and structs, unlocated leaves, and function block
 * instances with no located or expanded parameter.
 */
public class FilterPIVariablesForMultiTree extends PlatformInstanceTreeVisitor
{

	List<IPlatformInstanceTreeNode>	_nonPIVariables	= new ArrayList<IPlatformInstanceTreeNode>();
	List<IPlatformInstanceTreeNode>	_piVariables	= new ArrayList<IPlatformInstanceTreeNode>();

	public FilterPIVariablesForMultiTree()
	{
		
	}
	 
	@Override
	public void visit(PlatformInstanceTreeNode node)
	{
		List<IPlatformInstanceTreeNode> varsToRemove = new ArrayList<IPlatformInstanceTreeNode>();
		
		for ( IPlatformInstanceTreeNode childNode : node.getChildren() )
		{
			Object innerNode = childNode.getNode();
			
			// Only the first instance of the interface is checked. An interface with no instances
			// is always kept.
			if ( innerNode != null && innerNode instanceof BlockInterface )
			{
				List<IMVariable> varTypes = ((BlockInterface) innerNode).getInstances();
				if ( !( varTypes.isEmpty() ) )
				{
					IMVariable variable = varTypes.get( 0 );
					if ( variable instanceof BlockInterfaceInstance )
					{
						// A leaf interface is removed unless its category is hardware points. One
						// with children is kept and its direct children are filtered instead.
						if ( childNode.getChildren().size() == 0 )
						{
		            		// this variable is really because of a FB but doesn't link to anything else - so remove
							if ( !isVariableLocated( (BlockInterfaceInstance)variable ) )
							{
								varsToRemove.add( childNode );
							}
						}
					
						else
							filterVars( childNode );
					}
				}
			}
			
			else if ( childNode.getNode() instanceof IInstanceTreeNode )
			{
				IInstanceTreeNode itNode = (IInstanceTreeNode)childNode.getNode();

				if ( itNode.getASTNode() instanceof PVariable )
				{
					// Expansion runs before the checks below, so an output-located array already
					// has its element nodes when its child count is tested and when the visitor
					// descends into it.
					expandOutputPIArrayWithSubElements( childNode );

					// The array and struct checks come before the leaf test, so an unlocated array
					// or struct is removed even if it has children.
					if ( isNonLocatedArrayVariable( childNode ) )
						varsToRemove.add( childNode );

					else if ( isNonLocatedStructVariable( childNode ) )
						varsToRemove.add( childNode );

					else if ( childNode.getChildren().size() == 0 )
					{
						// which could be a leaf or also could be a PLCInput variable from FB inputs
						// this variable is really because of a FB but doesn't link to anything else - so remove
						if ( !InstanceTreeUtils.getInstance().isLocated( childNode ) )
							varsToRemove.add( childNode );
					}

					else
						filterVars( childNode );
				}
				
				// This test is independent of the PVariable branch above. If the node was already
				// added there, the duplicate entry does no harm to removeAll.
				if (itNode.getASTNode() instanceof AUserDefinedVariable)
					if (removeFBInstance(childNode)) {
						varsToRemove.add(childNode);
					
					}


			}
			
			// The visitor descends into every child, including ones already marked for removal.
			// Removals from this level happen only after the loop.
			childNode.apply( this );
		}

		if ( !( varsToRemove.isEmpty() ) )
		{
			node.getChildren().removeAll( varsToRemove );
		}
	}


	/**
	 * Removes block instances that have neither child instances nor interface instances.
	 * 
	 * @param node the node whose subtree is pruned
	 */
	public void pruneTree( IPlatformInstanceTreeNode node )
	{
		List<IPlatformInstanceTreeNode> varsToRemove = new ArrayList<IPlatformInstanceTreeNode>();

		for ( IPlatformInstanceTreeNode childNode : node.getChildren() )
		{
			Object innerNode = childNode.getNode();
			
			if ( innerNode != null && innerNode instanceof BlockInstance )
			{
				// A block instance is removed only when both its child instances and its interface
				// instances are empty.
				if ( ((BlockInstance)innerNode).getChildInstances().size() == 0 && 
					 ((BlockInstance)innerNode).getInterfaceInstances().size() == 0 )
				{
					// this was from a function block call, for example, counter
					// but there was no data actually given to the actual function block
					varsToRemove.add( childNode );
				}
			}


			pruneTree( childNode );
		}


		if ( !( varsToRemove.isEmpty() ) )
		{
			node.getChildren().removeAll( varsToRemove );
		}
	}


	
	/**
	 * Whether a variable counts as located depends only on the category of its block interface,
	 * not on the instance itself.
	 */
	private boolean isVariableLocated( BlockInterfaceInstance variable )
	{
		// only hardware points count as located
		InterfaceCategory category = variable.getBlockInterface().getCategory();
		if ( category == InterfaceCategory.HARDWARE_POINTS )
			return true;

		return false;
	}
	

	/**
	 * Returns true when the node should be removed. Structure-typed variables always return false.
	 * A node with no children returns true. Otherwise it returns false as soon as one PVariable
	 * child has children or is located. Children that are not PVariables are ignored. Example: two
	 * unlocated leaf parameters give true, and one expanded parameter gives false.
	 */
	private boolean removeFBInstance( IPlatformInstanceTreeNode fbNode )
	{
		// a variable whose type is a user-defined structure is not treated as a function block instance here
		if ( fbNode.getNode() instanceof IInstanceTreeNode )
		{
			IInstanceTreeNode halNode = (IInstanceTreeNode)fbNode.getNode();
			if ( halNode.getASTNode() instanceof AUserDefinedVariable )
			{
				AUserDefinedVariable userVar = (AUserDefinedVariable)halNode.getASTNode();
				if ( userVar.getType() instanceof AStructureType )
					return false;
			}
		}

		
		// If there aren't children then we should remove it
		if ( fbNode.getChildren().isEmpty() )
			return true;

		
		// These children of the FB node can be the parameters (in or out) or this could be expanded deeper
		// a structure tree inside.
		for ( IPlatformInstanceTreeNode var : fbNode.getChildren() )
		{
			if ( var.getNode() == null || !( var.getNode() instanceof IInstanceTreeNode ) )
				continue;
			
			Node astVarNode = ((IInstanceTreeNode)var.getNode()).getASTNode();
			if ( astVarNode instanceof PVariable )
			{
				// if there are no children of this variable and neither is itself located, then we remove this FB
				if ( var.getChildren().isEmpty() )
				{
					if ( InstanceTreeUtils.getInstance().isLocated( var ) )
						return false;
				}
				
				else
					return false;
			}
		}


		return true;
	}

	
	/**
	 * Any location prefix, input or output, counts as located. Only a missing prefix marks the
	 * array for removal.
	 */
	private boolean isNonLocatedArrayVariable( IPlatformInstanceTreeNode node )
	{
		// IF this variable is an array and we also didn't locate it then
		// it is an unlocated array.
		if ( node.getNode() instanceof IInstanceTreeNode )
		{
			IInstanceTreeNode itNode = (IInstanceTreeNode)node.getNode();
			if ( itNode.getASTNode() instanceof AArrayVariable )
			{
				PLocationPrefix prefix = ((AArrayVariable)itNode.getASTNode()).getLocationPrefix();
				if ( prefix == null )
					return true;
			}
		}
		
		return false;
	}
	
	
	/**
	 * Returns true only for a structure-typed variable with no location prefix.
	 */
	private boolean isNonLocatedStructVariable( IPlatformInstanceTreeNode node )
	{
		// IF this variable is a user defined type and we also didn't locate it then
		// it is an unlocated structure.
		Object itNodeObj = node.getNode(); // the node is of variables in the POU
		if ( itNodeObj instanceof IInstanceTreeNode )
		{
			IInstanceTreeNode itNode = (IInstanceTreeNode)itNodeObj;
			if ( itNode.getASTNode() instanceof AUserDefinedVariable )
			{
				AUserDefinedVariable astNode = (AUserDefinedVariable)itNode.getASTNode();
				if ( astNode.getType() instanceof AStructureType )
					if ( astNode.getLocationPrefix() == null )
						return true;
			}
		}
		
		return false;
	}

	
	/**
	 * Has side effects. For an input-located struct it clears the children in place. Returns the
	 * same list it was given.
	 */
	private List<IPlatformInstanceTreeNode> filterForStructs( IPlatformInstanceTreeNode variableNode, List<IPlatformInstanceTreeNode> varsToRemove )
	{
		// IF this variable is a user defined type and we also didn't locate it then
		// it is an unlocated structure.
		Object innerNode = variableNode.getNode(); // the node is of variables in the POU

		if ( innerNode != null && innerNode instanceof IInstanceTreeNode)
		{
			Node astNode = ((IInstanceTreeNode)innerNode).getASTNode();
			if ( astNode != null && astNode instanceof AUserDefinedVariable )
			{
				AUserDefinedVariable userVariable = (AUserDefinedVariable)astNode;
				if ( userVariable.getType() instanceof AStructureType )
				{
					if ( userVariable.getLocationPrefix() == null )
						varsToRemove.add( variableNode );
					else
					{
						if ( userVariable.getLocationPrefix() instanceof AInputLocationPrefix )
						{
							// I need to prune this tree from any further structures that came in
							// with the input into this network
							variableNode.getChildren().clear();
						}
					}
				}
			}
		}
		return varsToRemove;
	}
	
	/**
	 * Array element nodes are marked for removal when their declaration has no prefix or an input
	 * prefix. Only elements of output-located arrays survive, matching
	 * expandOutputPIArrayWithSubElements.
	 */
	private List<IPlatformInstanceTreeNode> filterForArrays( IPlatformInstanceTreeNode variableNode, List<IPlatformInstanceTreeNode> varsToRemove )
	{
		if ( variableNode.getNode() != null && variableNode.getNode() instanceof IInstanceTreeArrayNode )
		{
			IInstanceTreeArrayNode varNode = (IInstanceTreeArrayNode)variableNode.getNode();
			Node astNodeAry = varNode.getASTNode();
			if ( astNodeAry instanceof PVariable )
			{
				PLocationPrefix prefix = ((PVariable)astNodeAry).getLocationPrefix();
				if ( prefix == null || prefix instanceof AInputLocationPrefix )
					varsToRemove.add( variableNode );
			}
		}
		return varsToRemove;
	}


	/**
	 * Filters only the direct children of variableNode and does not recurse. If filterForStructs
	 * clears the children of an input-located struct, the loop below sees an empty list.
	 */
	private void filterVars( IPlatformInstanceTreeNode variableNode )
	{
		List<IPlatformInstanceTreeNode> varsToRemove = new ArrayList<IPlatformInstanceTreeNode>();

		// Once we get to the level of PVariableElement, we are looking at a group of variables
		// Either they have children (VariableElement) to go the next level or they are PVariable (needed for the top level INPUT or OUTPUT variable
		varsToRemove = filterForStructs( variableNode, varsToRemove );

		for ( IPlatformInstanceTreeNode var : variableNode.getChildren() )
		{
			varsToRemove = filterForArrays( var, varsToRemove );

			if ( var.getNode() != null && var.getNode() instanceof BlockInterface )
			{
				List<IMVariable> varTypes = ((BlockInterface)var.getNode()).getInstances();
				if ( !( varTypes.isEmpty() ) )
				{
					IMVariable variable = varTypes.get( 0 );
					if ( variable instanceof BlockInterfaceInstance )
					{
		            	// this variable is really because of a FB but doesn't link to anything else
						if ( !isVariableLocated( (BlockInterfaceInstance)variable ) )
							varsToRemove.add( var );
					}
				}
			}
		}
		
		variableNode.getChildren().removeAll( varsToRemove );
	}


	/**
	 * Expands an array variable that has an output location prefix into its sub-elements.
	 * 
	 * @param platInstTreeNode the node of the array variable
	 */
	private void expandOutputPIArrayWithSubElements( IPlatformInstanceTreeNode platInstTreeNode )
	{
	    Object itNode = platInstTreeNode.getNode();
	    // Nodes that are already InstanceTreeArrayNode elements are skipped, so expansion is not
	    // applied to the elements themselves when the visitor reaches them.
	    if ( itNode instanceof IInstanceTreeNode && !( itNode instanceof InstanceTreeArrayNode ) )
		{
			if ( ((IInstanceTreeNode)itNode).getASTNode() instanceof AArrayVariable )
			{
				// only arrays with an output location prefix get their array nodes added
				PLocationPrefix prefix = ((AArrayVariable)((IInstanceTreeNode)itNode).getASTNode()).getLocationPrefix();
				if ( prefix != null && prefix instanceof AOutputLocationPrefix )
				{
					HALInstanceTreeUtils.addExpandedArrayNodes( platInstTreeNode );
				}
			}
		}
	}
}
