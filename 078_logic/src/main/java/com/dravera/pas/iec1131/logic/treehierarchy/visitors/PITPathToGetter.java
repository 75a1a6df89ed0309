package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Applied upwards (applyUp) on a node of the platform instance tree: collects the nodes from the
 * tree root down to that node, and gives the instance path of the node, the names below the root
 * joined by dots ("prog.fb.var").
 */
public class PITPathToGetter extends PlatformInstanceTreeVisitor {

	private final List<PlatformInstanceTreeNode> _path = new ArrayList<PlatformInstanceTreeNode>();

	@Override
	public void inPITreeNode(PlatformInstanceTreeNode node) {
		// applyUp visits the node first and its ancestors after it: each goes in front
		_path.add(0, node);
	}

	/**
	 * @return the nodes from the root down to the node the getter was applied to
	 */
	public List<PlatformInstanceTreeNode> getPath() {
		return _path;
	}

	/**
	 * @return the instance path: the names of the nodes below the root, joined by dots
	 */
	public String getPathAsString() {
		StringBuilder path = new StringBuilder();
		for (int i = 1; i < _path.size(); i++) {
			if (path.length() > 0) {
				path.append('.');
			}
			path.append(_path.get(i).getName());
		}
		return path.toString();
	}

	@Override
	public void reset() {
		super.reset();
		_path.clear();
	}
}
