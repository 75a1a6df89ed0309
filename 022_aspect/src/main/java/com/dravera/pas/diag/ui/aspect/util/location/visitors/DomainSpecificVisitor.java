package com.dravera.pas.diag.ui.aspect.util.location.visitors;

import com.dravera.pas.diag.ui.aspect.util.location.DiagnosticLocationInformationUtils;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Visitor that builds a copy of the instance tree on its first visit and then walks the copy, so
 * the tree passed in is not modified. The copy is returned by getFilteredTree.
 */
public class DomainSpecificVisitor extends PlatformInstanceTreeVisitor
{

	List<IPlatformInstanceTreeNode>	_nonPIVariables	= new ArrayList<IPlatformInstanceTreeNode>();
	List<IPlatformInstanceTreeNode>	_piVariables	= new ArrayList<IPlatformInstanceTreeNode>();

	private PlatformInstanceTreeNode			_clonedRoot = null;
	private IPlatformInstanceTreeNode			_clonedParent = null;
	
	private DiagnosticLocationInformationUtils.ProgramTypeEnumeration	_progType = null;

	public DomainSpecificVisitor(DiagnosticLocationInformationUtils.ProgramTypeEnumeration programType)
	{
		_progType = programType;
	}
	 
	/**
	 * Returns null until visit has run at least once.
	 */
	public PlatformInstanceTreeNode getFilteredTree()
	{
		return _clonedRoot;
	}
	
	@Override
	public void visit(PlatformInstanceTreeNode node)
	{
		List<IPlatformInstanceTreeNode> varsToRemove = new ArrayList<IPlatformInstanceTreeNode>();

		// The first time through we need to clone the input tree so that we don't absolutely trash the input one.
		if ( _clonedRoot == null )
		{
			cloneTree( node );
			// From here on the walk continues on the clone. Nested visits reached through
			// childNode.apply find _clonedRoot set and do not clone again.
			node = _clonedRoot;
		}


		// go through each child of the instance tree node (which is everything in the POU)
		for ( IPlatformInstanceTreeNode childNode : node.getChildren() )
		{
			Object innerNode = childNode.getNode();
			if ( innerNode != null && innerNode instanceof IInstanceTreeNode )
			{
				IInstanceTreeNode instanceTreeNode = (IInstanceTreeNode)innerNode;
			}

			// descend into children
			childNode.apply( this );
		}


		// Removals are collected and applied after the loop because getChildren is the list being
		// iterated.
		if ( !( varsToRemove.isEmpty() ) )
		{
			node.getChildren().removeAll( varsToRemove );
		}
	}


	

	/**
	 * 
	 * Makes a clone of the tree so that the original tree is not modified.
	 * 
	 * @param node the node whose subtree is cloned
	 */
	private void cloneTree( IPlatformInstanceTreeNode node )
	{
		// Only the outermost call creates the root clone. Recursive calls attach under the
		// _clonedParent that their caller set.
		if ( _clonedRoot == null )
		{
			PlatformInstanceTreeNode clonedNode = cloneNode( node, null );
			_clonedParent = clonedNode;
			_clonedRoot = clonedNode;
		}

		// All children are cloned under the current parent before any recursion, because
		// _clonedParent is reassigned per child in the second loop. For root with children A and
		// B: A' and B' are added to root', then _clonedParent = A' while recursing into A, then B'
		// while recursing into B.
		Map<IPlatformInstanceTreeNode,IPlatformInstanceTreeNode> map = new HashMap<IPlatformInstanceTreeNode, IPlatformInstanceTreeNode>();
		for ( IPlatformInstanceTreeNode childNode : node.getChildren() )
		{
			PlatformInstanceTreeNode clonedChild = cloneNode( childNode, _clonedParent );
			map.put( childNode, clonedChild );
		}
		for ( IPlatformInstanceTreeNode childNode : node.getChildren() )
		{
			_clonedParent = map.get( childNode);
			cloneTree(childNode);
		}
	}

	
	/**
	 * Adds an unlocated struct variable to varsToRemove. For an input-located struct it clears the
	 * subtree in place. Returns the same list it was given.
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
							variableNode.getChildren().clear();
					}
				}
			}
		}
		return varsToRemove;
	}
	
	private PlatformInstanceTreeNode cloneNode( IPlatformInstanceTreeNode node, IPlatformInstanceTreeNode parent )
	{
		// The clone wraps the same inner node object as the original. Only the tree links, name,
		// label and image are set on the new node.
		PlatformInstanceTreeNode clonedNode = new PlatformInstanceTreeNode( node.getNode() );
		clonedNode.setName( node.getName() );
		clonedNode.setLabel( node.getLabel() );
		clonedNode.setImage( node.getImage() );
		clonedNode.setParent( parent );
		// A null parent yields a detached node, which is used for the root.
		if ( parent != null )
			parent.addChild( clonedNode );
		return clonedNode;
	}

}
