package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.NodeUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Lookups on the deployment of a project for callers outside the deployment logic.
 */
public class DeploymentUtilities
{
	private DeploymentUtilities()
	{
	}

	/**
	 * The resources of the named device (ST before FS), each holding its tasks; empty when the
	 * project has no such device.
	 */
	public static List<PLCResource> getResources(IPasProject project, String deviceName)
	{
		List<PLCResource> resources = new ArrayList<PLCResource>();
		AbstractDeploymentTarget target = DeploymentController.getInstance(project).findDevice(deviceName);
		if (target != null) {
			resources.addAll(target.getResources());
		}
		return resources;
	}

	/**
	 * The links of the deployable leaves that run in the task and belong to the given domain (any
	 * domain when it is null). The task's wrapper must be current, as it is after the controller
	 * handed out the task's resource.
	 */
	public static List<Link> getDeployedLeafLinks(Task task, Link.Domain domain)
	{
		List<Link> links = new ArrayList<Link>();
		for (AbstractDeploymentNode leaf : NodeUtils.collectAllLeaves(task.getTaskWrapper().getDeployedNodes())) {
			Link link = leaf.getLink();
			if (domain == null || link.getDomain() == domain) {
				links.add(link);
			}
		}
		return links;
	}

	/**
	 * The links of all deployable leaves that run in the task, of every domain, sorted by their
	 * typeless lower-case link, so the order depends neither on case nor on the walk. Empty when
	 * nothing is deployed to the task.
	 */
	public static List<Link> getDeployableUnitsSortedLinks(Task task)
	{
		List<AbstractDeploymentNode> leaves = new ArrayList<AbstractDeploymentNode>(
				NodeUtils.collectAllLeaves(task.getTaskWrapper().getDeployedNodes()));
		leaves.sort(Comparator.comparing(AbstractDeploymentNode::getTypelessLowercaseLink));
		List<Link> links = new ArrayList<Link>();
		for (AbstractDeploymentNode leaf : leaves) {
			links.add(leaf.getLink());
		}
		return links;
	}
}
