/*
 * Records instance-tree paths while the tree is walked upward with caseInstTreeNodeTraverseUp.
 * Each entered node is pushed onto the head of a deque and popped on exit. When the node being
 * left is the root node given at construction, a copy of the deque is stored. Because push adds at
 * the head, each stored path lists the root first and the starting node last. getMatchingPath then
 * picks a stored path by comparing its string form.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

public class ITVisitorPathToCollector extends ITVisitor
{
	private Deque<IITNode> _currentPath;
	private ArrayList<ArrayList <IITNode>> _pathsToNode;
	private IITNode _rootNode = null;

	public ITVisitorPathToCollector(IITNode rootNode) 
	{
		_currentPath= new ArrayDeque<>();
		_pathsToNode= new ArrayList<>();
		_rootNode= rootNode;
	}

	/**
	 * resets the visitor and all its data
	 */
	public void reset()
	{
	    super.reset();
	    this._currentPath.clear();
	    this._pathsToNode.clear();
	}

	@Override
	public void  inInstTreeNode(IITNode node)
	{
	    this._currentPath.push(node);
	}

	@Override
	public void  caseInstTreeNodeTraverseUp(IITNode node)
	{
	     super.caseInstTreeNodeTraverseUp(node);
	}


	@Override
	public void  outInstTreeNode(IITNode node)
	{
	     // This is a reference test on the head of the deque. Example: entering A, then B, then
	     // root R gives [R, B, A], and leaving R stores [R, B, A].
	     if(this._currentPath.peek() == this._rootNode)
	     {
	     	this._pathsToNode.add(new ArrayList<>(this._currentPath));
	     }
	     
	     // The pop comes after the copy, so the stored path still includes the root. Each entry
	     // has to be paired with exactly one exit so that the deque stays balanced.
	     this._currentPath.pop();
	}


	/**
	 * Obtains the tree paths collected by this visitor
	 * @return the collected tree paths between the selected root and every other tree node
	 */
	public ArrayList<ArrayList<IITNode>> getPaths()
	{
		return this._pathsToNode;
	}
	
	public ArrayList<String> getPathsAsStrings() 
	{
		ArrayList<ArrayList<IITNode>> listITPaths = getPaths();
		
		ArrayList<String> result = new ArrayList<>();
		
		for( ArrayList<IITNode> listOfITNOde : listITPaths)
		{
			result.add(ITUtils.getPathInStringFormat(listOfITNOde));
		}

		return result;
	}
	
	private ArrayList<IITNode> getFirstPath(boolean removeInitialTextNode)
	{
		ArrayList<IITNode> result = new ArrayList<IITNode>();
		
		if( _pathsToNode.isEmpty() == false)
		{
			ArrayList<IITNode> itNodeList = _pathsToNode.get(0);
			result.addAll(itNodeList);
			
			if( removeInitialTextNode)
			{
				// Drops index 0, which is the root node given to the constructor.
				result.remove(0);
			}
		}
		return result;
	}
	
	/**
	* Obtains the path to a node that matches the given path in string format.
	*/
	public ArrayList<IITNode> getMatchingPath(String dotSeparatedPath, boolean removeInitialTextNode)
	{
		ArrayList<IITNode> result = new ArrayList<IITNode>();
		if( _pathsToNode.isEmpty() == false)
		{
			// With only one stored path, that path is returned without comparing it to
			// dotSeparatedPath.
			if( _pathsToNode.size() == 1)
			{
				result = getFirstPath(removeInitialTextNode);
			}
			else
			{
				// pathIndex stays in step with the strings, because getPathsAsStrings builds them
				// from _pathsToNode in the same order.
				int pathIndex=0;
				for( String entry: getPathsAsStrings())
				{
					if( entry.equalsIgnoreCase(dotSeparatedPath))
					{
						ArrayList<IITNode> matchedITPath = this._pathsToNode.get(pathIndex);
						result.addAll(matchedITPath);
						// The loop only breaks when removeInitialTextNode is true. Otherwise it
						// goes on, and every later matching path is appended to the same result
						// list.
						if( removeInitialTextNode)
						{
							result.remove(0);
							break;
						}
					}	
					pathIndex++;
				}
			}
		}
		
		return result;
	}
}
