package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.NodeUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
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
	 * The links of the deployable leaves that run in the task and belong to the given domain. The
	 * task's wrapper must be current, as it is after the controller handed out the task's
	 * resource.
	 */
	public static List<Link> getDeployedLeafLinks(Task task, Link.Domain domain)
	{
		List<Link> links = new ArrayList<Link>();
		for (AbstractDeploymentNode leaf : NodeUtils.collectAllLeaves(task.getTaskWrapper().getDeployedNodes())) {
			Link link = leaf.getLink();
			if (link.getDomain() == domain) {
				links.add(link);
			}
		}
		return links;
	}
}
