package com.dravera.pas.diag.ui.aspect.util.location.visitors;

import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.IInstanceTreeArrayNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Prunes the instance tree in place, keeping located variables. Unlike the multi-tree variant it
 * ignores block interfaces and does not expand arrays.
 */
public class FilterPIVariablesVisitor extends PlatformInstanceTreeVisitor
{

	List<IPlatformInstanceTreeNode>	_nonPIVariables	= new ArrayList<IPlatformInstanceTreeNode>();
	List<IPlatformInstanceTreeNode>	_piVariables	= new ArrayList<IPlatformInstanceTreeNode>();

	public FilterPIVariablesVisitor()
	{
		
	}
	 
	@Override
	public void visit(PlatformInstanceTreeNode node)
	{
		List<IPlatformInstanceTreeNode> varsToRemove = new ArrayList<IPlatformInstanceTreeNode>();
		
		for ( IPlatformInstanceTreeNode childNode : node.getChildren() )
		{
			Object innerNode = childNode.getNode();
			
			if ( innerNode != null && innerNode instanceof IInstanceTreeNode )
			{
				IInstanceTreeNode itNode = (IInstanceTreeNode)innerNode;
				// The same node can reach both this branch and the user-defined check below. A
				// duplicate entry in varsToRemove does no harm to removeAll.
				if ( itNode.getASTNode() instanceof PVariable )
				{
					if ( isNonLocatedArrayVariable( itNode ) )
						varsToRemove.add( childNode );

					else if ( isNonLocatedStructVariable( itNode ) )
						varsToRemove.add( childNode );

					else if ( childNode.getChildren().size() == 0 )
					{
						// which could be a leaf or also could be a PLCInput variable from FB inputs
						// this variable is really because of a FB but doesn't link to anything else - so remove
						if ( !InstanceTreeUtils.getInstance().isLocated( childNode ) )
						{
							varsToRemove.add( childNode );
						}
					}
				
					else
						filterVars( childNode );
				}
				
				// A function block instance is removed only when removeFBInstance agrees and the
				// instance itself is not located.
				if (itNode.getASTNode() instanceof AUserDefinedVariable)
					if (removeFBInstance(childNode)) 
						if ( !InstanceTreeUtils.getInstance().isLocated( childNode ) ) // Had a functionblock var with local inputs and outputs 
							varsToRemove.add(childNode);
			}
			
			// The visitor descends into every child, including ones marked for removal. Removals
			// from this level happen after the loop.
			childNode.apply( this );
		}

		if ( !( varsToRemove.isEmpty() ) )
		{
			node.getChildren().removeAll( varsToRemove );
		}
	}

	

	
	/**
	 * Returns true when the node should be removed. Structure-typed variables always return false.
	 * A node with no children returns true. Otherwise it returns false as soon as one PVariable
	 * child has children or is located.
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
	 * Any location prefix counts as located. Only a missing prefix returns true.
	 */
	private boolean isNonLocatedArrayVariable( IInstanceTreeNode itNode )
	{
		// IF this variable is an array and we also didn't locate it then
		// it is an unlocated array.
		if ( itNode.getASTNode() instanceof AArrayVariable )
		{
			PLocationPrefix prefix = ((AArrayVariable)itNode.getASTNode()).getLocationPrefix();
			if ( prefix == null )
				return true;
		}
		
		return false;
	}
	
	
	/**
	 * Returns true only for a structure-typed variable with no location prefix.
	 */
	private boolean isNonLocatedStructVariable( IInstanceTreeNode itNode )
	{
		// IF this variable is a user defined type and we also didn't locate it then
		// it is an unlocated structure.
		if ( itNode.getASTNode() instanceof AUserDefinedVariable )
		{
			AUserDefinedVariable astNode = (AUserDefinedVariable)itNode.getASTNode();
			if ( astNode.getType() instanceof AStructureType )
				if ( astNode.getLocationPrefix() == null )
					return true;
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
	 * Elements of arrays with no prefix or an input prefix are marked for removal, so only
	 * output-located array elements are kept.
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
	 * Filters only the direct children of variableNode and does not recurse. Unlike the multi-tree
	 * variant, it removes unlocated leaf PVariables rather than block interfaces. A child may be
	 * added by both filterForArrays and the leaf test, which removeAll tolerates.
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

			if ( var.getNode() != null && var.getNode() instanceof IInstanceTreeNode )
			{
				Node astVarNode = ((IInstanceTreeNode)var.getNode()).getASTNode();
				if ( astVarNode instanceof PVariable )
				{
					if ( var.getChildren().isEmpty() )
					{
						// if neither is virtual (locate) nor is there a connection - remove this variable
						if ( !InstanceTreeUtils.getInstance().isLocated( var ) )
							varsToRemove.add( var );
					}
				}
			}
		}
		
		variableNode.getChildren().removeAll( varsToRemove );
	}



}
