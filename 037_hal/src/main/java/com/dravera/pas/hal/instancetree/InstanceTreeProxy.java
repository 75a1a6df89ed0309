package com.dravera.pas.hal.instancetree;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITForNamedPOUGetter;
import com.dravera.pas.hal.internal.instancetree.InstanceTreeNodeInformation;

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
		return root == null ? null : new InstanceTreeNodeInformation(root, null, projectName);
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
		return root == null ? null : findByAstNode(new InstanceTreeNodeInformation(root, null), astNode);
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

	/**
	 * @return the tree of the given element (a POU, a type, the globals) as its root, or null
	 */
	public IInstanceTreeNode getInstanceTreeFrom(PElem node, boolean expandArrays) {
		if (node == null) {
			return null;
		}
		IITNode root = _astCtrler.getDegeneratedInstanceTreeProxy().getITFor(node, expandArrays, true);
		return root == null ? null : new InstanceTreeNodeInformation(root, null);
	}

	/**
	 * The tree of a POU found by name in the project or, failing that, in the library (which is
	 * loaded for it); arrays are not expanded.
	 *
	 * @return the POU's tree, or null when no POU has that name
	 */
	public IInstanceTreeNode getPreloadedPouInstTree(String pouName, boolean expandArrays) {
		IITNode root = new ITForNamedPOUGetter(_astCtrler).getITForNamedPOU(pouName);
		return root == null ? null : new InstanceTreeNodeInformation(root, null);
	}

	/**
	 * @return the part of the tree that leads to instances of the given data type (its shown type or
	 *         the name of the type it is declared with, which differ for a named array type: "ARRAY
	 *         [0..3] OF INT" and TArr; compared without regard to case), each with its whole
	 *         subtree; null when there is none
	 */
	public IInstanceTreeNode filter(IInstanceTreeNode root, final String dataType) {
		return filter(root, new Matcher() {
			public boolean matches(IInstanceTreeNode node) {
				return dataType != null && (dataType.equalsIgnoreCase(node.getDataType())
						|| node.getIType() != null && dataType.equalsIgnoreCase(node.getIType().getTypeName()));
			}
		});
	}

	/**
	 * @return the part of the tree that leads to the nodes of the given AST node and to the
	 *         instances of it when it is a type or POU; null when there is none
	 */
	public IInstanceTreeNode filter(IInstanceTreeNode root, final TextNode filterNode) {
		final Node type = filterNode instanceof APouElem ? ((APouElem) filterNode).getPou() : filterNode;
		return filter(root, new Matcher() {
			public boolean matches(IInstanceTreeNode node) {
				return node.getASTNode() == filterNode || (type != null && node.getIType() == type);
			}
		});
	}

	/**
	 * @return the part of the tree that leads to the nodes of the given declaration with the given
	 *         name (a declaration may name several variables); null when there is none
	 */
	public IInstanceTreeNode filter(IInstanceTreeNode root, final TextNode filterNode, final String nodeName) {
		return filter(root, new Matcher() {
			public boolean matches(IInstanceTreeNode node) {
				return node.getASTNode() == filterNode && node.getNodeName().equalsIgnoreCase(nodeName);
			}
		});
	}

	private interface Matcher {
		boolean matches(IInstanceTreeNode node);
	}

	/**
	 * A matching node is kept as it is; above it each node is copied without its other children.
	 */
	private static IInstanceTreeNode filter(IInstanceTreeNode node, Matcher matcher) {
		if (node == null) {
			return null;
		}
		if (matcher.matches(node)) {
			return node;
		}
		IInstanceTreeNode copy = null;
		if (node.getChildren() != null) {
			for (IInstanceTreeNode child : node.getChildren()) {
				IInstanceTreeNode kept = filter(child, matcher);
				if (kept != null) {
					if (copy == null) {
						copy = new InstanceTreeNodeInformation(node);
					}
					copy.addChild(kept);
				}
			}
		}
		return copy;
	}
}
