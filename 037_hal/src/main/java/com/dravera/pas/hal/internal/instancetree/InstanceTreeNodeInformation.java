package com.dravera.pas.hal.internal.instancetree;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.instancetree.degenerated.IITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;

import java.util.ArrayList;
import java.util.List;

/**
 * Expanded instance tree node over one node of the degenerated tree. A degenerated node shared by
 * several instances gets one such node per path; the children are unfolded on first access.
 */
public class InstanceTreeNodeInformation implements IInstanceTreeNode {

	private final IITNode _itNode;

	private final IInstanceTreeNode _parent;

	private final String _name;

	private final String _dataType;

	private List<IInstanceTreeNode> _children = null;

	public InstanceTreeNodeInformation(IITNode itNode, IInstanceTreeNode parent) {
		this(itNode, parent, null);
	}

	/**
	 * @param name the name to show instead of the AST node's name (the project name on the root),
	 *            or null
	 */
	public InstanceTreeNodeInformation(IITNode itNode, IInstanceTreeNode parent, String name) {
		_itNode = itNode;
		_parent = parent;
		_name = name;
		_dataType = null;
	}

	/**
	 * A leaf node for one AST node (e.g. a global variable), named and typed after it.
	 */
	public InstanceTreeNodeInformation(Node astNode) {
		this(new ITNode(astNode), null, null);
	}

	/**
	 * A root that takes over the name, type and AST node of the given node but none of its
	 * children: the caller adds the ones it wants with addChild.
	 */
	public InstanceTreeNodeInformation(IInstanceTreeNode info) {
		_itNode = new ITNode(info.getASTNode(), info.getNodeName());
		_parent = null;
		_name = info.getNodeName();
		_dataType = info.getDataType();
		_children = new ArrayList<IInstanceTreeNode>();
	}

	public String getNodeName() {
		return _name != null ? _name : _itNode.getNodeName();
	}

	public String getDataType() {
		String type = _dataType != null ? _dataType : _itNode.getDataType();
		return type == null ? "" : type; //$NON-NLS-1$
	}

	public Node getASTNode() {
		return _itNode.getASTNode();
	}

	public IType getIType() {
		return getASTNode() == null ? null : ITNodeTypeGetter.getDeclaredType(getASTNode());
	}

	public synchronized List<IInstanceTreeNode> getChildren() {
		if (_children == null && _itNode.getChildren() != null) {
			_children = new ArrayList<IInstanceTreeNode>();
			for (IITNode child : _itNode.getChildren()) {
				_children.add(child instanceof IITArrayNode ? new InstanceTreeArrayNode((IITArrayNode) child, this)
						: new InstanceTreeNodeInformation(child, this));
			}
		}
		return _children;
	}

	public synchronized void addChild(IInstanceTreeNode child) {
		if (getChildren() == null) {
			_children = new ArrayList<IInstanceTreeNode>();
		}
		_children.add(child);
	}

	public IInstanceTreeNode getParent() {
		return _parent;
	}

	public String getInstancePath(IInstanceTreeNode root) {
		StringBuilder path = new StringBuilder(getNodeName());
		IInstanceTreeNode node = this;
		while (node != root && node.getParent() != null) {
			node = node.getParent();
			path.insert(0, '.').insert(0, node.getNodeName());
		}
		return path.toString();
	}

	@Override
	public String toString() {
		return getNodeName();
	}
}
