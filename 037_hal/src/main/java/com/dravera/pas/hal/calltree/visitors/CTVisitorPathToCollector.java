package com.dravera.pas.hal.calltree.visitors;

import com.dravera.pas.hal.calltree.CallTreeVisitor;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.internal.calltree.CallTreeUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

/**
 * This class collects the paths of a call tree that end at a given start pou.
 * 
 */
public class CTVisitorPathToCollector extends CallTreeVisitor
{
	/**
	 * The currently used path. This path is modified in every iteration.
	 */
	private Deque<ICallTreeNode> _currentPath = new ArrayDeque<ICallTreeNode>();

	/**
	 * Contains the paths after the callwalk is done.
	 */
	private ArrayList<ArrayList<ICallTreeNode>> _pathsToNode = new ArrayList<ArrayList<ICallTreeNode>>();

	/**
	 * True if the last operation added a node to the current path.
	 */
	private boolean _lastOpWasPush = false;

	/**
	 * Root of the call tree
	 */
	private ICallTreeNode _rootNode = null;

	/**
	 * Sets the root pou for the tree. Only paths which end in this pou will be
	 * saved.
	 * 
	 * @param rootNode
	 *            the root pou for the tree.
	 */
	public CTVisitorPathToCollector(ICallTreeNode rootNode)
	{
		// Compared by identity (==), not equals, when deciding which paths to keep.
		_rootNode = rootNode;
	}

	@Override
	public void reset()
	{
		super.reset();

		_currentPath.clear();
		_pathsToNode.clear();
	}

	@Override
	public void inCallTreeNode(ICallTreeNode node)
	{
		// Push adds at the head, so copying the deque yields the newest node first. This is the
		// reverse order of CTVisitorPathFromCollector.
		_currentPath.push(node);
		_lastOpWasPush = true;
	}

	@Override
	public void caseCallTreeNodeTraverseUp(ICallTreeNode node)
	{
		super.caseCallTreeNodeTraverseUp(node);
	} 
	
	/**
	 * The end of the path has been reached as all children have been done
	 */
	@Override
	public void outCallTreeNode(ICallTreeNode node)
	{
		// peek is the node just pushed. A path is kept only if that node had no further node
		// entered after it and it is the very root object. Walking X, P, R with R as root records
		// [R, P, X].
		if ((_lastOpWasPush) && (_currentPath.peek() == _rootNode))
		{
			// add a path to the collector list of paths
			_pathsToNode.add(new ArrayList<ICallTreeNode>(_currentPath));
		}
		// Pop removes the head, matching push in inCallTreeNode.
		_currentPath.pop();

		_lastOpWasPush = false;
	}

	/**
	 * Gets the paths which lead to the target pou for which was looked for.
	 * 
	 * @return The paths
	 */
	public ArrayList<ArrayList<ICallTreeNode>> getPaths()
	{
		// gets the list of paths
		return _pathsToNode;
	}

	/**
	 * Gets the paths which lead to the target pou for which was looked for.
	 * 
	 * @return The paths as strings
	 */
	public ArrayList<String> getPathsAsStrings()
	{
		// One string per kept path, in the order found.
		ArrayList<ArrayList<ICallTreeNode>> paths = getPaths();
		ArrayList<String> pathsList = new ArrayList<String>();

		for (ArrayList<ICallTreeNode> path : paths)
		{
			String pathString = CallTreeUtils.getPathInStringFormat(path);
			pathsList.add(pathString);
		}
		return pathsList;
	}
}
