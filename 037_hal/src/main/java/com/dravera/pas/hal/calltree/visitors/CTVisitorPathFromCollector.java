package com.dravera.pas.hal.calltree.visitors;

import com.dravera.pas.hal.calltree.CallTreeVisitor;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.internal.calltree.CallTreeUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

/**
 * this class collects the paths of the call tree which end at a pou call.
 * 
 *
 */
public class CTVisitorPathFromCollector extends CallTreeVisitor
{
	/**
	 * the currently used path. This path is modified in every iteration.
	 */
	private Deque<ICallTreeNode> _currentPath = new ArrayDeque<ICallTreeNode>();
	
	/**
	 * contains the paths after the callwalk is done.
	 */
	private ArrayList<ArrayList<ICallTreeNode>> _pathsFromNode = new ArrayList<ArrayList<ICallTreeNode>>();
	
	/**
	 * true if the last operation added a node to the current path.
	 */
	private boolean _lastOpWasPush = false;
	
	@Override
	public void reset()
	{
		super.reset();
		
		_currentPath.clear();
		_pathsFromNode.clear();
	}

	@Override
	public void inCallTreeNode(ICallTreeNode node)
	{
		// Appends at the tail and outCallTreeNode removes from the tail, so the deque works as a
		// stack and each path runs from the walk's start node down to the current node.
		_currentPath.add(node);
		_lastOpWasPush = true;
	}

	
	@Override
	public void caseCallTreeNode(ICallTreeNode node)
	{
		super.caseCallTreeNode(node);
	}

	/**
	 * the end of the path has been reached as all children have been done
	 */
	@Override
	public void outCallTreeNode(ICallTreeNode node)
	{
		// True only when out directly follows in, meaning no child was entered, so only paths
		// ending at a leaf are recorded. For A calling B and C the result is [A,B] and [A,C],
		// never [A].
		if (_lastOpWasPush)
		{
			//add a path to the collector list of paths
			_pathsFromNode.add(new ArrayList<ICallTreeNode>(_currentPath));
		}
		
		// Must remove from the same end that inCallTreeNode appends to.
		_currentPath.removeLast();
		_lastOpWasPush = false;
	}

	/**
	 * gets the paths from the call target node which have been found during the call tree parse.
	 * @return the paths
	 */
	public ArrayList<ArrayList<ICallTreeNode>> getPaths()
	{
		// gets the list of paths
		return _pathsFromNode;
	}
	
	/**
	 * One string per recorded path, in the order the paths were found.
	 */
	public ArrayList<String> getPathsAsStrings()
	{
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
