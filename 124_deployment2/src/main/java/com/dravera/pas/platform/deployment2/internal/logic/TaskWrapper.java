/*
 * Collects the deployment nodes registered for one Task and exposes them as a lazily built array
 * of root DeployedNodes. registerdLeaf climbs from a leaf through its deployable ancestors, adding
 * each visited node to the shared child set and the topmost deployable one to the roots.
 * buildChildren2 then wraps each root once, passing the shared set and the task. reset empties all
 * of it so that registration can start over.
 */
package com.dravera.pas.platform.deployment2.internal.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TaskWrapper
{
	private DeployedNode[] _children;
	private Set<AbstractDeploymentNode> _roots;
	private Set<AbstractDeploymentNode> _allChildren;
	private final Task _task;

	public TaskWrapper(Task task)
	{
		_task = task;
		_allChildren = new HashSet<AbstractDeploymentNode>();
		_roots = new HashSet<AbstractDeploymentNode>();
	}

	public DeployedNode[] getDeployedNodes()
	{
		// Before buildChildren2 has run, or after reset, callers get an empty array rather than
		// null.
		if (_children == null) {
			return new DeployedNode[0];
		} else {
			return _children;
		}
	}

	public final boolean hasChildren()
	{
		final AbstractDeploymentNode[] children = getDeployedNodes();
		if (children != null && children.length > 0) {
			return true;
		}
		return false;
	}

	protected void buildChildren2()
	{
		// Builds only once; roots registered afterwards appear only after reset and a rebuild.
		if (_children == null) {
			List<AbstractDeploymentNode> children = new ArrayList<AbstractDeploymentNode>();
			for (AbstractDeploymentNode root : _roots) {
				DeployedNode childNode = new DeployedNode(root, null, _allChildren, _task);
				children.add(childNode);
			}
			_children = children.toArray(new DeployedNode[children.size()]);
		}
	}

	public Task getTask()
	{
		return _task;
	}

	public void reset()
	{
		_allChildren.clear();
		_roots.clear();
		_children = null;
	}

	/**
	 * Expects a non-null parent at each step. The sets drop duplicates, so leaves sharing
	 * ancestors register those ancestors once.
	 */
	public void registerdLeaf(AbstractDeploymentNode deployableLeaf)
	{
		if (!deployableLeaf.getParent().isDeployable()) {
			_roots.add(deployableLeaf);
		} else {
			_allChildren.add(deployableLeaf);
			registerdLeaf(deployableLeaf.getParent());
		}
	}
}
