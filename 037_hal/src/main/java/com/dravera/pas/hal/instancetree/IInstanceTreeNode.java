package com.dravera.pas.hal.instancetree;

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
}
