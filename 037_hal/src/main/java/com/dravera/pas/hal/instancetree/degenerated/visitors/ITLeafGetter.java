/*
 * Collects every leaf of an instance tree into a map sorted by dotted path. The path deque grows
 * in inInstTreeNode and shrinks in outInstTreeNode, so at each exit it holds the path from the
 * root to the current node. When the root is a variable whose first child shares its AST node, the
 * first path segment is removed from each key.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.TreeMap;

public class ITLeafGetter extends ITVisitor{
	
	private final TreeMap<String, IITNode> _leafNodesMap;
	private Deque<IITNode> _currentPath; 
	private IITNode _root;

	public ITLeafGetter(IITNode root) {
		_leafNodesMap = new TreeMap<String, IITNode>();
		_currentPath = new ArrayDeque<IITNode>();
		_root = root;
	}

	@Override
	public void inInstTreeNode(IITNode node) {
		// Appended on entry and removed from the tail on exit, so the deque stays in root-to-node
		// order.
		_currentPath.add(node);
	}

	@Override
	public void caseInstTreeNode(IITNode node) {
		super.caseInstTreeNode(node);
	}

	@Override
	public void outInstTreeNode(IITNode node) {
		// Computed before removeLast, so the key includes the leaf itself.
		String currentITPath = ITUtils.getPathInStringFormat(new ArrayList<IITNode>(_currentPath));
		// Leaf node?
		if(node.getChildren() == null){
			addToLeafNodesMap(currentITPath, node);
		}
		_currentPath.removeLast();
	}

	private void addToLeafNodesMap(String currentITPath, IITNode node) {
		// Add the path along with the node to the leaf nodes
		if(_root.getASTNode() instanceof PVariable && _root.getChildren()!= null && _root.getChildren().get(0).getASTNode() == _root.getASTNode()){
			// Example: "v.a.b" becomes "a.b". With no dot, indexOf gives -1, so substring(0)
			// leaves the key unchanged.
			currentITPath = currentITPath.substring(currentITPath.indexOf(".")+1);
		}
		_leafNodesMap.put(currentITPath, node);
	}


	public TreeMap<String, IITNode> getLeafNodesMap() {
		return _leafNodesMap;
	}

}
