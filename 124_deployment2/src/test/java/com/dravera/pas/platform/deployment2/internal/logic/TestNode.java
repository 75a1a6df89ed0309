/*
 * Builds a deployment node tree in memory for the tests: each node keeps its link, flags and
 * parent, and adds itself to its parent's child list when constructed, so children keep their
 * creation order. isLeaf and getChildren read that list, and the name is the link's instance part.
 */
package com.dravera.pas.platform.deployment2.internal.logic;

import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

/** A deployable item as a node provider would give it: a link and its children. */
class TestNode extends AbstractDeploymentNode {
	private final Link _link;
	private final boolean _deployable;
	private final boolean _fs;
	private final TestNode _parent;
	private final List<TestNode> _children = new ArrayList<TestNode>();

	/**
	 * The parent must exist before its children; null makes a root.
	 */
	TestNode(String link, boolean deployable, boolean fs, TestNode parent) {
		_link = new Link(link);
		_deployable = deployable;
		_fs = fs;
		_parent = parent;
		if (parent != null) {
			parent._children.add(this);
		}
	}

	@Override public boolean isLeaf() { return _children.isEmpty(); }
	@Override public boolean isDeployable() { return _deployable; }
	@Override public Link getLink() { return _link; }
	@Override public String getName() { return _link.getInstance(); }
	@Override public Image getImage() { return null; }
	@Override public boolean isFS() { return _fs; }
	@Override public AbstractDeploymentNode[] getChildren() { return _children.toArray(new AbstractDeploymentNode[_children.size()]); }
	@Override public AbstractDeploymentNode getParent() { return _parent; }
}
