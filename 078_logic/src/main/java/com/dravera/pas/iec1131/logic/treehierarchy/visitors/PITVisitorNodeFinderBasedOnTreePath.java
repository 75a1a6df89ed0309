package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

import java.util.List;

/**
 * Finds the node of a platform instance tree that a path of node names (ignoring case) leads to.
 * The first name is the name of the node the visitor is applied to, each further name that of a
 * child of the node before.
 */
public class PITVisitorNodeFinderBasedOnTreePath extends PlatformInstanceTreeVisitor {

	private final List<String> _path;

	/** the index in the path of the name the visited node must have */
	private int _depth = 0;

	private IPlatformInstanceTreeNode _foundNode;

	public PITVisitorNodeFinderBasedOnTreePath(List<String> path) {
		_path = path;
	}

	@Override
	public void visit(PlatformInstanceTreeNode node) {
		if (_foundNode != null || _depth >= _path.size() || node.getName() == null
				|| !node.getName().equalsIgnoreCase(_path.get(_depth).trim())) {
			return;
		}
		if (_depth == _path.size() - 1) {
			_foundNode = node;
			return;
		}
		if (node.getChildren() != null) {
			_depth++;
			for (IPlatformInstanceTreeNode child : node.getChildren()) {
				child.apply(this);
				if (_foundNode != null) {
					break;
				}
			}
			_depth--;
		}
	}

	/**
	 * @return the node the path leads to, or null
	 */
	public IPlatformInstanceTreeNode getFoundNode() {
		return _foundNode;
	}
}
