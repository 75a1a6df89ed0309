package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Walks backward through inputs to find which of the given ancestors is reached furthest left,
 * measured by depth from the power rail.
 */
public class CommonAncestorVisitor extends DefaultInputVisitor
{

	private final Collection<INode> _ancestors;

	private INode _ancestorSymbol;

	private final Map<INode, Integer> _depths;

	/**
	 * 
	 * @param ancestors -
	 *          The targets that must be reached on backtracking
	 * @param symbolDepths -
	 *          The depth map of rung
	 */
	public CommonAncestorVisitor( Collection<INode> ancestors, Map<INode, Integer> symbolDepths )
	{
		super();
		this._ancestors = ancestors;
		this._depths = symbolDepths;

		// The ancestors must be non-empty and every one must have a depth. Otherwise selecting the
		// starting reference throws.
		this.setAncestorSymbol( getRightMostNode( ancestors, symbolDepths ) );
	}

	public INode caseINode( INode object )
	{
		if( isAncestor( object ) )
		{
			// A qualifying ancestor becomes the new reference, and its own inputs are not visited.
			if( isMoreLeftThanReference( object ) )
				setAncestorSymbol( object );
			else
				// depth of the reference was not changed, and also that counted element
				// must be a leaf but we have to look
				// other alternative leaves in case the algorithm finds more than one
				// ancestor
				applyToSortedInputs( object, _depths );
		}
		else
			applyToSortedInputs( object, _depths );

		return object;

	}

	private void applyToSortedInputs( INode node_p, Map<INode, Integer> depths_p )
	{
		Collection<INode> the_sortedInps = getSortedInputs( LadderModelUtil.getInputNodes( node_p ), depths_p );

		for( INode inp : the_sortedInps )
		{
			doSwitch( inp );
		}
	}

	/**
	 * Insertion sort by descending depth, so the deepest (rightmost) inputs are visited first. For
	 * example, depths 2, 5, 3 come out as 5, 3, 2. A node equal in depth to one already sorted
	 * goes before it.
	 */
	private Collection<INode> getSortedInputs( Collection<INode> inputNodes, Map<INode, Integer> depths )
	{
		List<INode> sortedNodes = new ArrayList<INode>();

		/*
		 * we need a sorted list of fb inputs. Because we want to first process
		 * coils, then the immediate left contact and so on. Otherwise it might
		 * evaluate in an unwanted order
		 */
		for( INode newNode : inputNodes )
		{
			int pos = 0;
			Integer newNodedepth = depths.get( newNode );
			for( INode sortedNode : sortedNodes )
			{

				Integer sortedNodeDepth = depths.get( sortedNode );

				if( sortedNodeDepth <= newNodedepth )
				{
					sortedNodes.add( pos, newNode );
					break;
				}
				pos++;
			}

			// Reached only when no sorted node is as shallow or shallower, so the new node belongs
			// at the end.
			if( !sortedNodes.contains( newNode ) )
				sortedNodes.add( newNode );

		}

		return sortedNodes;
	}

	/**
	 * Simple helper function to get and set the highest depth symbol
	 * 
	 * @param selectedNodes_p
	 * @param symbolDepths
	 * @return
	 */
	private INode getRightMostNode( Collection<INode> selectedNodes_p, Map<INode, Integer> symbolDepths )
	{
		// Because the comparison is >=, ties go to the last equally deep node in iteration order.
		INode rightMostSymbol = selectedNodes_p.iterator().next();
		int highestDepth = symbolDepths.get( rightMostSymbol );
		for( INode node : selectedNodes_p )
		{
			int currentSymbolDepth = symbolDepths.get( node );
			if( currentSymbolDepth >= highestDepth )
			{
				rightMostSymbol = node;
				highestDepth = currentSymbolDepth;
			}
		}
		return rightMostSymbol;
	}

	private boolean isAncestor( INode object )
	{
		if( _ancestors.contains( object ) )
		{
			return true;
		}
		return false;
	}

	private boolean isMoreLeftThanReference( INode object )
	{
		// Equal depth counts as "more left", so the reference itself, or any ancestor at its
		// depth, replaces it and stops the descent.
		if( _depths.get( object ) <= _depths.get( _ancestorSymbol ) )
		{
			return true;
		}

		return false;
	}

	/**
	 * @return the _ancestorSymbol
	 */
	public INode getAncestorSymbol()
	{
		return _ancestorSymbol;
	}

	/**
	 * @param ancestorNode
	 *          the _ancestorSymbol to set
	 */
	private void setAncestorSymbol( INode ancestorNode )
	{
		this._ancestorSymbol = ancestorNode;
	}
}
