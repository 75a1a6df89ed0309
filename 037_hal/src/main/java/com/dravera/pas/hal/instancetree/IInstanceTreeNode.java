package com.dravera.pas.hal.instancetree;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.Node;

import java.util.List;

/**
 * A node of the expanded instance tree: each instance path of the project has its own node, so
 * unlike the degenerated tree every node has exactly one parent.
 */
public interface IInstanceTreeNode {

	public String getNodeName();

	public String getDataType();

	public Node getASTNode();

	/**
	 * @return the child nodes, or null for a leaf
	 */
	public List<IInstanceTreeNode> getChildren();

	/**
	 * @return the parent node, or null for the root
	 */
	public IInstanceTreeNode getParent();

	/**
	 * Lists the node among this node's children; the node keeps its own parent.
	 */
	public void addChild(IInstanceTreeNode child);

	/**
	 * @return the names from root down to this node, dot separated, e.g. "Project.Main.fb1.x";
	 *         up to the topmost node when root is not above this one
	 */
	public String getInstancePath(IInstanceTreeNode root);

	/**
	 * @return the type the node's AST node is declared with, or null
	 */
	public IType getIType();
}
