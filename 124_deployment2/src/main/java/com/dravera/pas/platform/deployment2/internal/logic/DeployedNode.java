package com.dravera.pas.platform.deployment2.internal.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.Assert;

/**
 * Represents a deployed tree node generated for a root task.
 * 
 */
public class DeployedNode extends DeploymentNodeWrapper implements
		IDeploymentEditorTargetSelection {

	private final DeployedNode _parent;
	private final Set<AbstractDeploymentNode> _filteredNodes;
	private final Task _rootTask;
	private DeployedNode[] _children;

	/**
	 * Creates a deployed node
	 * 
	 * @param innerNode
	 *            The node this wrapper wraps. Not null
	 * @param parent
	 *            The parent deployed node. Null, if this is the root node.
	 * @param filteredNodes
	 *            The set which determines which nodes are actually deployed.
	 *            Not null
	 * @param rootTask
	 *            The root task of the tree these nodes were generated for. Not
	 *            null
	 */
	public DeployedNode(final AbstractDeploymentNode innerNode, final DeployedNode parent,
			final Set<AbstractDeploymentNode> filteredNodes, final Task rootTask) {
		super(innerNode);
		_parent = parent;
		_filteredNodes = filteredNodes;
		_rootTask = rootTask;
	}

	/**
	 * Returns the list of child nodes.
	 */
	@Override
	public DeployedNode[] getChildren() {
		// Children are built once, on first call, and cached. Later changes to the filtered set or
		// to the inner node's children are not picked up by this instance.
		if (_children == null) {
			final List<DeployedNode> children = new ArrayList<DeployedNode>();
			if (_innerNode.hasChildren()) {
				for (final AbstractDeploymentNode innerChild : _innerNode.getChildren()) {
					// Only inner children in the filtered set are wrapped. A child left out also
					// drops its whole subtree, because recursion only continues through wrapped
					// nodes.
					if (_filteredNodes.contains(innerChild)) {
						children.add(new DeployedNode(innerChild, this,
								_filteredNodes, _rootTask));
					}
				}
			}
			_children = children.toArray(new DeployedNode[children.size()]);
		}

		return _children;
	}

	/**
	 * Returns <code>true</code> when the node is displayed as a shadow node,
	 * i.e. its task is not the root task.
	 */
	public boolean isShadowNode() {
		// This is a reference comparison. When getTask returns null (no deployment), the node
		// counts as a shadow node, because the root task is never null.
		return getRootTask() != getTask();
	}

	/**
	 * Returns if this is a non-shadow node and the deployment of this node is
	 * not inferred.
	 */
	public boolean isExplicidlyDeployedNode() {
		return !isShadowNode() && !isDeploymentInferred();
	}

	/**
	 * Returns the parent node.
	 */
	@Override
	public AbstractDeploymentNode getParent() {
		// This is the wrapping DeployedNode parent, not the inner node's parent, so navigation
		// stays inside the filtered tree.
		return _parent;
	}

	/**
	 * Returns the task the whole tree is generated for. Not null.
	 */
	public Task getRootTask() {
		return _rootTask;
	}

	/**
	 * Returns the task where this node is deployed to.
	 * 
	 * @return May be null if this node is not deployed(see {@link #isDeployed()}
	 */
	public Task getTask() {
		Task task = null;

		// Set tasks only when we have a deployment
		if (_innerNode.getDeployment() != null) {
			if (_innerNode.isLeaf()) {
				task = _innerNode.getDeployedLeafTask();
			} else {
				// For a non-leaf node, the task is chosen by the root task's FS flag, not by the
				// node's own flag.
				task = _innerNode.getTaskForNonLeaf(_rootTask.isIsFS());
			}
		}

		return task;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Keep in step with equals. Wrappers of the same inner node for different root tasks must
		// hash and compare as different.
		int result = super.hashCode();
		result = prime * result
				+ ((_innerNode == null) ? 0 : _innerNode.hashCode());
		result = prime * result
				+ ((_rootTask == null) ? 0 : _rootTask.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// Exact class match, so an instance of a subclass never equals a DeployedNode.
		if (getClass() != obj.getClass())
			return false;
		final DeployedNode other = (DeployedNode) obj;
		if (_innerNode == null) {
			if (other._innerNode != null)
				return false;
		} else if (!_innerNode.equals(other._innerNode))
			return false;
		if (_rootTask == null) {
			if (other._rootTask != null)
				return false;
		} else if (!_rootTask.equals(other._rootTask))
			return false;
		return true;
	}

	/**
	 * Returns the markers.
	 */
	@Override
	public List<IMarker> getMarkers() {
		return _innerNode.getMarkers();
	}

	/**
	 * Returns the marker or null if no marker is set
	 */
	@Override
	public IMarker getMarker() {
		return _innerNode.getMarker();
	}

	/**
	 * Nodes of cached tree are never disabled.
	 * 
	 * @return Always <code>false</code>
	 */
	@Override
	public boolean isDisabled() {
		Assert.isTrue(!_innerNode.isDisabled());
		return false;
	}

	/**
	 * Nodes of cached tree are always deployed.
	 * 
	 * @return Always <code>true</code>
	 */
	@Override
	public boolean isDeployed() {
		Assert.isTrue(_innerNode.isDeployed());
		return true;
	}

	@Override
	public AbstractDeploymentTarget getDevice() {
		// Shadow nodes report the root task's device, not the device of their own task.
		return getRootTask().getDevice();
	}
}
