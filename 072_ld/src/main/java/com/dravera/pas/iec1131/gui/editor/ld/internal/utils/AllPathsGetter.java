package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Stack;

/**
 * This class is a visitor that collects stacks of LLD Symbols(elements) that
 * represent each possible path of output rung symbol LLD symbols.
 * 
 * Important note: DO NOT unnecessarily calculate the Symbol depths map and pass
 * it
 * 
 */
public class AllPathsGetter extends DefaultOutputVisitor
{

	/**
	 * Collects the paths
	 */
	private final Collection<Collection<INode>> _paths = new ArrayList<Collection<INode>>();

	private final INode _endNode;

	final Integer _endNodeDepth;

	private final Map<INode, Integer> _nodeDepths;

	private Stack<INode> _currentPath = new Stack<INode>();

	/**
	 * Accepts INode class, which could be any symbol in other rungs as well. This
	 * is very simple, but relatively the slowest method to get paths ending in a
	 * specified symbol, because it relies on the rung condition root element to
	 * calculate the depth map
	 * 
	 * @param endNode
	 *            The specified rung symbol
	 */
	public AllPathsGetter( INode endNode )
	{
		// Depths come from walking the rung's power rail. Only nodes reachable from it get an
		// entry in the map.
		this._endNode = endNode;
		Rung rung = LadderModelUtil.getRung( endNode );

		DepthCalculationVisitor depthCalculator = new DepthCalculationVisitor();
		// A null end node, or one outside any rung, skips the depth walk entirely.
		if( ( endNode != null ) && ( rung != null ) )
		{
			PowerRail powerRail = rung.getPowerRail();

			depthCalculator.doSwitch( powerRail );

		}
		this._nodeDepths = depthCalculator.getSymbolDepths();
		this._endNodeDepth = this._nodeDepths.get( endNode );
	}

	/**
	 * Accepts a symbol Depth map explicitly rather than calculating it. This is
	 * handy when there is a chain of calls to links and symbols, as the depth
	 * map does not have to be calculated again
	 * 
	 * @param endNode
	 * @param symbolDepths_p
	 */
	public AllPathsGetter( INode endNode, Map<INode, Integer> symbolDepths_p )
	{
		this._endNode = endNode;
		this._nodeDepths = symbolDepths_p;
		this._endNodeDepth = symbolDepths_p.get( endNode );
	}

	public INode caseINode( INode object )
	{

		if( object == _endNode )
		{
			// The shared stack keeps changing through later pushes and pops, so each found path is
			// stored as a copy. The end node is added only to that copy.
			Stack<INode> the_clonedCurrentPath = ( Stack<INode> ) _currentPath.clone();
			the_clonedCurrentPath.push( object );
			_paths.add( the_clonedCurrentPath );
			return object;
		}

		// A branch that reaches the end node's depth without hitting the end node is cut off here.
		// Every value compared must be present in the depth map.
		if( _nodeDepths.get( object ) >= _endNodeDepth )
		{
			return object;
		}

		// Push and pop must bracket the recursion so that _currentPath always holds just the chain
		// from the start node to the current node.
		_currentPath.push( object );

		super.caseINode( object );

		_currentPath.pop();

		return object;
	}

	@SuppressWarnings("unused")
    private Collection<INode> cloneStack( Stack<INode> stackObject )
	{
		return ( Collection<INode> ) _currentPath.clone();
	}

	/**
	 * @return the _paths
	 */
	public Collection<Collection<INode>> getPaths()
	{
		// Paths accumulate across visits and are never cleared. Each path ends with the end node.
		return _paths;
	}

}
