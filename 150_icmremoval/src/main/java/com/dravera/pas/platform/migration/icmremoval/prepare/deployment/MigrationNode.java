/*
 * Wraps a deployment node so its tree can be walked both down and up and can carry a flag set from
 * outside; children are wrapped on first request and cached, each holding this node as its parent.
 */
package com.dravera.pas.platform.migration.icmremoval.prepare.deployment;

import com.dravera.pas.platform.deployment2.internal.logic.DeploymentNodeWrapper;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("restriction")
public class MigrationNode extends DeploymentNodeWrapper{

	private MigrationNode[] _children;
	private final MigrationNode _parent;
	/**
	 * Stays false until setHasLeafDescendants is called, since nothing in this class computes it.
	 */
	private boolean _hasLeafDescendants;

	public MigrationNode(AbstractDeploymentNode innerNode, MigrationNode parent) {
		super(innerNode);
		this._parent = parent;
	}

	@Override
	public MigrationNode[] getChildren() {
		// The wrapped child array is built only once, so later changes to the inner node's
		// children are not reflected.
		if(_children == null){
			List<AbstractDeploymentNode> children = new ArrayList<AbstractDeploymentNode>();
			if(_innerNode.hasChildren()){

				for (AbstractDeploymentNode innerChild : _innerNode.getChildren()) {
					children.add(new MigrationNode(innerChild, this));
				}
			}
			_children = children.toArray(new MigrationNode[children.size()]);
		}
		return _children;
	}

	@Override
	public MigrationNode getParent() {
		return _parent;
	}
	
	public void setHasLeafDescendants(boolean hasLeafDescendants) {
		this._hasLeafDescendants = hasLeafDescendants;
	}
	
	public boolean hasLeafDescendants() {
		return _hasLeafDescendants;
	} 

}
