package com.dravera.pas.hal.instancetree;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Expanded instance tree node over one node of the degenerated tree. A degenerated node shared by
 * several instances gets one such node per path; the children are unfolded on first access.
 */
public class InstanceTreeNode implements IInstanceTreeNode {

	private final IITNode _itNode;

	private final IInstanceTreeNode _parent;

	private final String _name;

	private List<IInstanceTreeNode> _children = null;

	public InstanceTreeNode(IITNode itNode, IInstanceTreeNode parent) {
		this(itNode, parent, null);
	}

	/**
	 * @param name the name to show instead of the AST node's name (the project name on the root),
	 *            or null
	 */
	public InstanceTreeNode(IITNode itNode, IInstanceTreeNode parent, String name) {
		_itNode = itNode;
		_parent = parent;
		_name = name;
	}

	public String getNodeName() {
		return _name != null ? _name : _itNode.getNodeName();
	}

	public String getDataType() {
		String type = _itNode.getDataType();
		return type == null ? "" : type; //$NON-NLS-1$
	}

	public Node getASTNode() {
		return _itNode.getASTNode();
	}

	public synchronized List<IInstanceTreeNode> getChildren() {
		if (_children == null && _itNode.getChildren() != null) {
			_children = new ArrayList<IInstanceTreeNode>();
			for (IITNode child : _itNode.getChildren()) {
				_children.add(new InstanceTreeNode(child, this));
			}
		}
		return _children;
	}

	public IInstanceTreeNode getParent() {
		return _parent;
	}

	@Override
	public String toString() {
		return getNodeName();
	}
}
