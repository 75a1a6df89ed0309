package com.dravera.pas.platform.deployment2.internal.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.swt.graphics.Image;

/**
 * A class that implements {@link AbstractDeploymentNode} and simply wraps
 * another {@link AbstractDeploymentNode} that is set in {@link #_innerNode}.
 * 
 */
public abstract class DeploymentNodeWrapper extends AbstractDeploymentNode {

	/**
	 * The wrapped node.
	 */
	protected final AbstractDeploymentNode _innerNode;

	/**
	 * Creates a wrapped deployment node
	 * 
	 * @param innerNode
	 *            The node this wrapper wraps. Not null
	 */
	public DeploymentNodeWrapper(final AbstractDeploymentNode innerNode) {
		// There is no null check. A null inner node fails on the first delegated call.
		_innerNode = innerNode;
	}

	@Override
	public AbstractDeploymentNode[] getChildren() {
		// Returns the inner node's children without wrapping them. Subclasses that need wrapped
		// children, such as DeployedNode, override this.
		return _innerNode.getChildren();
	}

	@Override
	public AbstractDeploymentNode getParent() {
		return _innerNode.getParent();
	}

	@Override
	public boolean isDeployable() {
		return _innerNode.isDeployable();
	}

	@Override
	public String getName() {
		return _innerNode.getName();
	}

	@Override
	public Image getImage() {
		return _innerNode.getImage();
	}

	@Override
	public boolean isFS() {
		return _innerNode.isFS();
	}

	@Override
	public boolean isDeploymentInferred() {
		return _innerNode.isDeploymentInferred();
	}

	@Override
	public IDeployment2 getDeployment() {
		return _innerNode.getDeployment();
	}

	/**
	 * Returns the wrapped node.
	 */
	public AbstractDeploymentNode getInnerNode() {
		return _innerNode;
	}

	@Override
	public boolean isLeaf() {
		return _innerNode.isLeaf();
	}

	@Override
	public final void setDeployment(final IDeployment2 deployment) {
		_innerNode.setDeployment(deployment);
	}

	@Override
	public boolean isDisabled() {
		return _innerNode.isDisabled();
	}

	@Override
	public boolean isDeployed() {
		return _innerNode.isDeployed();
	}

	@Override
	public Link getLink() {
		return _innerNode.getLink();
	}

}
