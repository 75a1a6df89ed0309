package com.dravera.pas.platform.deployment2.internal.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.PLCResource;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

class InternalDeploymentUtilities {

	/**
	 * Keyed by the lowercase typeless link. When several disabled deployments share a key, the
	 * last one iterated wins.
	 */
	static Map<String, DisabledDeployment> getDisabledDeploymentMap(final Collection<IDeployment2> deployments) {
		Map<String, DisabledDeployment> map = new HashMap<String, DisabledDeployment>();

		for (IDeployment2 deployment : deployments) {
			if (deployment instanceof DisabledDeployment) {
				map.put(deployment.getTypelessLowercaseLink(), (DisabledDeployment)deployment);
			}
		}

		return map;
	}

	/**
	 * Only non-disabled deployments go in here. When keys are duplicated, the last one iterated
	 * wins.
	 */
	static Map<String, IDeployment2> getDeploymentsMap(final Collection<IDeployment2> deployments) {
		Map<String, IDeployment2> map = new HashMap<String, IDeployment2>();

		for (IDeployment2 deployment : deployments) {
			if (!(deployment instanceof DisabledDeployment)) {
				// Keyed by the lower case, typeless link of the deployment
				map.put(deployment.getTypelessLowercaseLink(), deployment);
			}
		}

		return map;
	}

	public static void populateDeploymentInfo(final AbstractDeploymentNode[] _rootNodes,
			final Collection<IDeployment2> deployments) {

		// Reset any cached node contained in a deployment
		for (IDeployment2 deployment : deployments) {
			// Cleared first so that deployments matching no node keep no stale cached node.
			deployment.setCachedNode(null);
		}

		final Map<String, IDeployment2> deploymentMap = getDeploymentsMap(deployments);
		final Map<String, DisabledDeployment> disabledDeploymentMap = getDisabledDeploymentMap(deployments);
		populateDeploymentInfo(_rootNodes, null, deploymentMap, null, disabledDeploymentMap);
	}

	private static void populateDeploymentInfo(final AbstractDeploymentNode[] nodes, final IDeployment2 parentDeployment,
			final Map<String, IDeployment2> deploymentMap, final DisabledDeployment parentDisabledDeployment,
			final Map<String, DisabledDeployment> disabledDeploymentMap) {
		for (AbstractDeploymentNode node : nodes) {
			// The marker is cleared on every node visited, deployable or not.
			node.setMarker(null);
			
			IDeployment2 deployment = null;
			DisabledDeployment disabledDeployment = null;
			
			// Non-deployable nodes keep nothing, and they pass null to their children. Their
			// children therefore inherit no deployment from further up the tree.
			if (node.isDeployable()) {
				// Try to find a deployment for this node
				String lowerCaseNodeAddress = node.getTypelessLowercaseLink();

				// Get disabled deployment and reuse it, if none exists for this
				// node
				disabledDeployment = disabledDeploymentMap.get(lowerCaseNodeAddress);
				// With no own disabled deployment, the parent's is inherited. Only the node that
				// owns the entry becomes its cached node.
				if (disabledDeployment == null) {
					disabledDeployment = parentDisabledDeployment;
				} else {
					disabledDeployment.setCachedNode(node);
				}

				// Store the found disabled deployment in the node
				node.setDisabledDeployment(disabledDeployment);

				// Get deployment and reuse it, if none exists for this node
				deployment = deploymentMap.get(lowerCaseNodeAddress);
				if (deployment == null) {
					deployment = parentDeployment;
				} else {
					deployment.setCachedNode(node);
				}
				
				// Store the found deployment in the node
				node.setDeployment(deployment);
			}

			// Do the same for children
			AbstractDeploymentNode[] children = node.getChildren();
			// A null children array ends the recursion, the same as an empty one.
			if (children != null) {
				populateDeploymentInfo(children, deployment, deploymentMap, disabledDeployment, disabledDeploymentMap);
			}
		}
	}

	/**
	 * Does an update of the underlying tasks of the {@link PLCResource}s, after
	 * this method is executed all {@link PLCResource}s point to the current list
	 * of {@link Task}s that are valid within this context. Iterates over the
	 * {@link Task}s looking for corresponding devices/{@link PLCResource}s and
	 * updates the {@link PLCResource}s.
	 */
	public static void organiseTasksIntoResources(final Collection<AbstractDeploymentTarget> targets,
			final Collection<Task> tasks) {

		// Reset the list of tasks in each resource
		for (AbstractDeploymentTarget target : targets) {
			for (PLCResource resource : target.getResources()) {
				// Emptied first so that tasks no longer matching a resource do not linger from the
				// previous run.
				resource.getTasks().clear();
			}
		}

		final Map<String, AbstractDeploymentTarget> map = getLowerCaseDeploymentTargetMap(targets);
		
		// Add this task to its resource
		for (Task t : tasks) {
						
			t.getMarkers().clear();
			// Reset so that a task whose device ID matches no target ends up with a null device.
			t.setDevice(null);

			// Find the deployment target
			AbstractDeploymentTarget target = map.get(t.getDeviceID());
			if (target != null) {

				// Set the device reference
				t.setDevice(target);

				// Find the resource under the deployment target
				PLCResource r = target.getResource(t.isIsFS());

				// Add this task to the resource's task list
				Assert.isTrue(!r.getTasks().contains(t));
				// The assertion fails if the same task appears twice in the tasks collection.
				r.getTasks().add(t);
				r.getMarkers().clear();

			}
		}		
	}

	public static Map<String, AbstractDeploymentTarget> getLowerCaseDeploymentTargetMap(
			final Collection<AbstractDeploymentTarget> targets) {
		// Create a map so that we can find the device using the key of the task
		final Map<String, AbstractDeploymentTarget> map = new HashMap<String, AbstractDeploymentTarget>();

		// Create a map which is indexed using the lowercase name
		for (final AbstractDeploymentTarget target : targets) {
			// Names that differ only in case collapse to one key, and the last target wins.
			map.put(target.getName().toLowerCase(), target);
		}
		return map;
	}

	public static void buildTaskWrappers(final AbstractDeploymentNode[] rootNodes, final Collection<Task> tasks) {

		for (Task t : tasks) {
			// All wrappers are reset first, so a task with no registered leaves ends up with an
			// empty wrapper.
			t.getTaskWrapper().reset();
		}

		// Collect all deployed leaves
		Set<AbstractDeploymentNode> deployableLeaves = new HashSet<AbstractDeploymentNode>();
		NodeUtils.collectDeployedLeaves(rootNodes, deployableLeaves);

		// Register leaves to task wrappers
		for (AbstractDeploymentNode deployableLeaf : deployableLeaves) {
			Task leafTask = deployableLeaf.getDeployedLeafTask();
			// Leaves with no deployed task, and disabled leaves, are never registered.
			if (leafTask != null && !deployableLeaf.isDisabled()) {

				leafTask.getTaskWrapper().registerdLeaf(deployableLeaf);
			}
		}

		// Populate task wrappers
		for (Task task : tasks) {
			// Runs only after every leaf is registered, so each wrapper builds from its complete
			// leaf set.
			task.getTaskWrapper().buildChildren2();
		}
	}

	public static void setupRuntimeInformation(final AbstractDeploymentNode[] rootNodes,
			final Collection<AbstractDeploymentTarget> deploymentTargets, final Collection<IDeployment2> deployments,
			final Collection<Task> tasks) {
		// Deployment info is populated first, so the nodes carry current deployments before
		// buildTaskWrappers collects deployed leaves from them.
		populateDeploymentInfo(rootNodes, deployments);
		buildTaskWrappers(rootNodes, tasks);
		organiseTasksIntoResources(deploymentTargets, tasks);
	}
}
