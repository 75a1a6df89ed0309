package com.dravera.pas.iec1131.debug.logic.common;

import com.dravera.pas.hal.internal.instancetree.InstanceTreeArrayNode;
import com.dravera.pas.hal.internal.instancetree.InstanceTreeNodeInformation;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;
import java.util.StringTokenizer;

/**
 * Removes from the visited tree all nodes that do not lie on one of the given
 * dot separated instance paths.
 */
public class FilterPITUsingInstancePaths extends PlatformInstanceTreeVisitor {

	/**
	 * paths values that wants to be in PIT
	 */
	private ArrayList<ArrayList<String>> _paths = new ArrayList<ArrayList<String>>();
	/**
	 * Maintains current path while traversing the tree
	 */
	private Stack<PlatformInstanceTreeNode> _currentPath = new
			Stack<PlatformInstanceTreeNode>();
	/**
	 * Maps each parent to the children to remove. Removal waits until the outermost visit returns,
	 * so the tree is not changed while it is being traversed.
	 */
	private HashMap<PlatformInstanceTreeNode, ArrayList<PlatformInstanceTreeNode>> _map = null;
	
    public FilterPITUsingInstancePaths(ArrayList<String> pitPaths_p){
		reset(pitPaths_p);
	}
    
	@Override
	public void visit(PlatformInstanceTreeNode node_p) {
		// The node is pushed first so the stack size is its depth. The root, at depth 1, is
		// compared with the first part of each path.
		boolean theSame = true;
		_currentPath.push(node_p);
		theSame = isCurrentNodeEqualCurrentToken(node_p);
		if (theSame){
			super.visit(node_p);
		} else {
			// no need to look at any more
			//
			if (!_currentPath.isEmpty() && _currentPath.size() > 1) {
				PlatformInstanceTreeNode parent = _currentPath.get(_currentPath.size() - 2);
				addToRemoveMap(parent,node_p);
			}
		}
		_currentPath.pop();
		// An empty stack means the outermost node has just been finished.
		if (_currentPath.isEmpty()){
			removeUnWantedPaths();
		}
	}

	/**
	 * Appends to the existing paths and never clears them or the removal map. "A..b.c" gives [A,
	 * b, c], because StringTokenizer skips empty parts.
	 */
	public void reset(ArrayList<String> pitPaths_p) {
		for (String inputPath :pitPaths_p){
			StringTokenizer splitter = new StringTokenizer(inputPath,".");
			ArrayList<String> pathparts = new ArrayList<String>(splitter.countTokens());
			while (splitter.hasMoreElements()){
				pathparts.add(splitter.nextElement().toString());
			}
			_paths.add(pathparts);
		}
	}

	/**
	 * Compares the node name, ignoring case, with the path part at the node's depth. A part such
	 * as "arr[3]" also matches node "arr" when the node's first child is an InstanceTreeArrayNode.
	 */
	private boolean isCurrentNodeEqualCurrentToken(PlatformInstanceTreeNode instNode_p) {

		String currentToken = instNode_p.getName();
		for (ArrayList<String> inputPathParts : _paths){
			// Paths shorter than the depth are checked in the code below this branch.
			if (inputPathParts.size() >= _currentPath.size()) {
				// the parents must lie on this same path
				if (!pathsMatchSoFar(new ArrayList<String>(inputPathParts.subList(0, _currentPath.size() - 1))))
					continue;
				// the parents already match, so a matching name is enough
				if (currentToken.equalsIgnoreCase(inputPathParts.get(_currentPath.size() - 1))) return true;
				
				String inputPathName = inputPathParts.get(_currentPath.size() - 1);
				if (instNode_p.getNode() instanceof InstanceTreeNodeInformation) {
					int endofName = inputPathName.indexOf("[");
					if (endofName > 0) {
						inputPathName = inputPathName.substring(0, endofName);
						if (((InstanceTreeNodeInformation)instNode_p.getNode()).getChildren()!=null
								&& ((InstanceTreeNodeInformation)instNode_p.getNode()).getChildren().get(0)!=null
								&& ((InstanceTreeNodeInformation)instNode_p.getNode()).getChildren().get(0) instanceof InstanceTreeArrayNode
								&& currentToken.equalsIgnoreCase(inputPathName))
							return true;
					}
				}
				continue;
			}
			// the node lies below the end of a shorter path, keep it if that
			// path leads to it
			if (!pathsMatchSoFar(inputPathParts))
				continue;

			return true;
		}
		return false;
	}

	/**
	 * Walks from the last path part down to index 1, so the root part is never compared. For
	 * InstanceTreeNodeInformation nodes a part with an index is compared only when the node
	 * has an array child; otherwise that indexed part is accepted.
	 */
	private boolean pathsMatchSoFar(ArrayList<String> inputPathParts) {
		for (int index = inputPathParts.size() - 1; index > 0; index--) {
			IPlatformInstanceTreeNode pitNode = _currentPath.get(index);
			if (pitNode.getNode() instanceof InstanceTreeNodeInformation) {
				int endofName = inputPathParts.get(index).indexOf("[");
				if (endofName > 0) {
					String inputPathName = inputPathParts.get(index).substring(
							0, endofName);
					if (((InstanceTreeNodeInformation) pitNode.getNode())
							.getChildren() != null
							&& ((InstanceTreeNodeInformation) pitNode.getNode())
									.getChildren().get(0) != null
							&& ((InstanceTreeNodeInformation) pitNode.getNode())
									.getChildren().get(0) instanceof InstanceTreeArrayNode) {
						if (!pitNode.getName().equalsIgnoreCase(inputPathName)) {
							return false;
						}
					}
				} else if (!inputPathParts.get(index).equalsIgnoreCase(
						pitNode.getName()))
					return false;
			} else if (!inputPathParts.get(index).equalsIgnoreCase(
					pitNode.getName()))
				return false;
		}
		return true;
	}

	/**
	 * The map is not emptied afterwards, so a reused visitor removes the same pairs again.
	 */
	private void removeUnWantedPaths() {
		if (_map!=null){
			for (PlatformInstanceTreeNode parent : _map.keySet()){
				for (PlatformInstanceTreeNode child : _map.get(parent)){
					parent.removeChild(child);
				}
			}
		}
	}

	private void addToRemoveMap(PlatformInstanceTreeNode parent_p,
			PlatformInstanceTreeNode node_p) {
		if (_map==null){
			_map = new HashMap<PlatformInstanceTreeNode, ArrayList<PlatformInstanceTreeNode>>();
		}
		if (_map.get(parent_p)==null){
			ArrayList<PlatformInstanceTreeNode> childList = new ArrayList<PlatformInstanceTreeNode>();
			childList.add(node_p);
			_map.put(parent_p, childList);
		} else{
			_map.get(parent_p).add(node_p);
		}		
	}

}
