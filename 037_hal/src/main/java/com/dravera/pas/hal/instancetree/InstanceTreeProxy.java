package com.dravera.pas.hal.instancetree;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;

/**
 * Hands out the expanded instance tree of one AST, built over the controller's degenerated tree.
 */
public class InstanceTreeProxy {

	private final AstController _astCtrler;

	public InstanceTreeProxy(AstController astCtrler) {
		_astCtrler = astCtrler;
	}

	/**
	 * @param projectName the name the root node takes
	 * @return the tree of the whole project (arrays expanded), or null when there is no AST
	 */
	public IInstanceTreeNode getInstanceTree(String projectName) {
		if (_astCtrler.getAstRoot() == null) {
			return null;
		}
		IITNode root = _astCtrler.getDegeneratedInstanceTreeProxy().getITFor(
				_astCtrler.getAstRoot(), true, true);
		return root == null ? null : new InstanceTreeNode(root, null, projectName);
	}

	/**
	 * @return the first node of the project tree that stands for this AST node, placed in the tree
	 *         so that its parent is known; null when no instance of it is found
	 */
	public IInstanceTreeNode getInstanceTree(Node astNode, boolean expandArrays) {
		if (astNode == null || _astCtrler.getAstRoot() == null) {
			return null;
		}
		IITNode root = _astCtrler.getDegeneratedInstanceTreeProxy().getITFor(
				_astCtrler.getAstRoot(), expandArrays, true);
		return root == null ? null : findByAstNode(new InstanceTreeNode(root, null), astNode);
	}

	private static IInstanceTreeNode findByAstNode(IInstanceTreeNode node, Node astNode) {
		if (node.getASTNode() == astNode) {
			return node;
		}
		if (node.getChildren() != null) {
			for (IInstanceTreeNode child : node.getChildren()) {
				IInstanceTreeNode found = findByAstNode(child, astNode);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
