package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;

import java.util.Collection;
import java.util.Map;

/**
 * A simple visitor class that finds the closest node to a number of selected
 * symbols that takes the transfer of control from them.
 * 
 * 
 */
public class CommonDescendantVisitor extends DefaultOutputVisitor
{

	/**
	 * The targets that the descendant symbol must reach
	 */
	final private Collection<INode> _descendants;

	/**
	 * The closest symbol to selected symbols that includes the selected(s) from
	 * forward
	 */
	private INode _descendantSymbol;

	/**
	 * This holds all powerRail-relative depths for every symbol
	 */
	final private Map<INode, Integer> _depths;

	/**
	 * The standard constructor for this visitor class.
	 * 
	 * @param descendants_p
	 * @param symbolDepths
	 */
	public CommonDescendantVisitor( Collection<INode> descendants_p, Map<INode, Integer> symbolDepths )
	{
		super();
		this._descendants = descendants_p;
		this._depths = symbolDepths;

		// Requires a non-empty selection where every node has a depth. The starting reference is
		// the shallowest node, and ties go to the first in iteration order.
		this.setDescendantSymbol( getLeftMostSymbol( descendants_p, symbolDepths ) );
	}

	@Override
	public INode caseINode( INode object )
	{
		if( isDescendant( object ) )
		{
			// A descendant at or beyond the reference's depth becomes the new reference, and its
			// outputs are not visited. A shallower one is walked through instead.
			if( isMoreRightThanReference( object ) )
			{
				// descendants haven't been reached yet but this is nearer to origin. so
				// select this closer.
				this.setDescendantSymbol( object );
			}
			else // Otherwise depth of this symbol which has reached all targets is
			// not shallower than reference, it continues fb's coming after or
			// it's an object with zero outputs
			super.caseINode( object );
		}
		else
			super.caseINode( object );

		return object;
	}

	private boolean isDescendant( INode object_p )
	{
		if( _descendants.contains( object_p ) )
		{
			return true;
		}

		return false;
	}

	private boolean isMoreRightThanReference( INode object )
	{
		// The comparison is >=, so reaching the reference itself also counts as more right.
		if( _depths.get( object ) >= _depths.get( _descendantSymbol ) )
			return true;
		return false;
	}

	private INode getLeftMostSymbol( final Collection<INode> selectedSymbols_p, final Map<INode, Integer> symbolDepths )
	{
		INode leftMostSymbol = selectedSymbols_p.iterator().next();
		int shallowistDepth = symbolDepths.get( leftMostSymbol );
		for( INode node : selectedSymbols_p )
		{
			int currentNodeDepth = symbolDepths.get( node );
			// The strict < keeps the first of several equally shallow nodes.
			if( currentNodeDepth < shallowistDepth )
			{
				leftMostSymbol = node;
				shallowistDepth = currentNodeDepth;
			}
		}
		return leftMostSymbol;
	}

	/**
	 * @return the _descendantSymbol
	 */
	public INode getDescendantSymbol()
	{
		return _descendantSymbol;
	}

	/**
	 * @param descendantSymbol_p
	 *          the _descendantSymbol to set
	 */
	private void setDescendantSymbol( INode descendantSymbol_p )
	{
		this._descendantSymbol = descendantSymbol_p;
	}
}
