package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.NodeUtils;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.ArrayList;
import java.util.Collection;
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

	/**
	 * The deployment target (device) of that name, or null when the project has none.
	 */
	public static AbstractDeploymentTarget findDeploymentTarget(IPasProject project, String deviceName)
	{
		return DeploymentController.getInstance(project).findDevice(deviceName);
	}

	/**
	 * The task of that name on the FS or ST resource of the named device, or null.
	 */
	public static Task findTask(IPasProject project, String deviceName, boolean isFS, String taskName)
	{
		AbstractDeploymentTarget target = findDeploymentTarget(project, deviceName);
		PLCResource resource = target != null ? target.getResource(isFS) : null;
		return resource != null ? resource.findTask(taskName) : null;
	}

	/**
	 * How many deployable leaves run in the task.
	 */
	public static int getNoOfDeployments(Task task)
	{
		return NodeUtils.collectAllLeaves(task.getTaskWrapper().getDeployedNodes()).size();
	}

	/**
	 * The links of the deployable leaves that run in the resource's tasks and belong to the given
	 * domain (any domain when it is null), task after task.
	 */
	public static List<Link> getDeployedLeafLinks(PLCResource resource, Link.Domain domain)
	{
		List<Link> links = new ArrayList<Link>();
		for (Task task : resource.getTasks()) {
			links.addAll(getDeployedLeafLinks(task, domain));
		}
		return links;
	}

	/**
	 * Whether an item (a POU link, e.g. "1131:-/P:P") is deployed: an enabled deployment of it
	 * (links compared without types, ignoring case) runs in a task. False for a null link.
	 */
	public static boolean isDeployed(IPasProject project, Link link)
	{
		if (link == null) {
			return false;
		}
		String key = (link.isCompound() ? link.splitByDomain()[0] : link).removeTypes(false).toString().toLowerCase();
		for (IDeployment2 deployment : DeploymentController.getInstance(project).getAllDeployments()) {
			if (!(deployment instanceof DisabledDeployment) && key.equals(deployment.getTypelessLowercaseLink())
					&& !deployment.getTasks().isEmpty()
					&& !(deployment instanceof SingleDeployment2 && ((SingleDeployment2) deployment).getMatchedDisabledDeployment() != null)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether an item (a POU link, e.g. "1131:-/P:P") runs on the failsafe side: an enabled
	 * deployment of it (matched as in {@link #isDeployed}) runs in an FS task. False for a null
	 * link.
	 */
	public static boolean isOnFS(IPasProject project, Link link)
	{
		if (link == null) {
			return false;
		}
		String key = (link.isCompound() ? link.splitByDomain()[0] : link).removeTypes(false).toString().toLowerCase();
		for (IDeployment2 deployment : DeploymentController.getInstance(project).getAllDeployments()) {
			if (!(deployment instanceof DisabledDeployment) && key.equals(deployment.getTypelessLowercaseLink())
					&& !(deployment instanceof SingleDeployment2 && ((SingleDeployment2) deployment).getMatchedDisabledDeployment() != null)
					&& deployment.getTasks().stream().anyMatch(Task::isIsFS)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether the global variable of that name goes into the failsafe build: the globals are
	 * declared in the configuration of every resource that runs something (see
	 * {@link #isGlobalVariableDeployed}), so this holds when any enabled deployment runs in an FS
	 * task.
	 */
	public static boolean isGlobalOnFS(IPasProject project, String globalName)
	{
		for (IDeployment2 deployment : DeploymentController.getInstance(project).getAllDeployments()) {
			if (!(deployment instanceof DisabledDeployment) && deployment.getTasks().stream().anyMatch(Task::isIsFS)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether a global variable goes into a build: the globals are declared in the configuration
	 * of every resource that runs something, so this holds when any item of the project is
	 * deployed to a task.
	 */
	public static boolean isGlobalVariableDeployed(IPasProject project, Link globalVariableLink)
	{
		for (IDeployment2 deployment : DeploymentController.getInstance(project).getAllDeployments()) {
			if (!(deployment instanceof DisabledDeployment) && !deployment.getTasks().isEmpty()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The task a global variable of that name (ignoring case) runs in: the first task of an enabled
	 * IEC 61131 deployment whose POU uses the global (as a resource's instance tree lists its
	 * globals); null when no deployed POU uses it or no IEC 61131 data service is registered.
	 */
	public static Task findTaskForGlobal(IPasProject project, String globalName)
	{
		IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		if (service == null) {
			return null;
		}
		for (IDeployment2 deployment : DeploymentController.getInstance(project).getAllDeployments()) {
			Link link = deployment.getDeployableItemLink();
			if (deployment instanceof DisabledDeployment || deployment.getTasks().isEmpty() || link == null
					|| link.getDomain() != Link.Domain.IEC1131) {
				continue;
			}
			Collection<? extends IPlatformInstanceTreeNode> globals = service.getGlobalItNodes(project.getModel(), link.getType());
			if (globals != null) {
				for (IPlatformInstanceTreeNode global : globals) {
					if (global.getName().equalsIgnoreCase(globalName)) {
						return deployment.getTasks().get(0);
					}
				}
			}
		}
		return null;
	}

	/**
	 * The link of the device the item (a top-level link such as "1131:-/P:P") is deployed to: the
	 * device of the first task of its enabled deployment (links compared without types, ignoring
	 * case); null when it is not deployed.
	 */
	public static Link getLinkToDeviceDeployedTo(IPasProject project, Link link)
	{
		String key = link.removeTypes(false).toString().toLowerCase();
		for (IDeployment2 deployment : DeploymentController.getInstance(project).getAllDeployments()) {
			if (!(deployment instanceof DisabledDeployment) && key.equals(deployment.getTypelessLowercaseLink())
					&& !deployment.getTasks().isEmpty()
					&& !(deployment instanceof SingleDeployment2 && ((SingleDeployment2) deployment).getMatchedDisabledDeployment() != null)) {
				return deployment.getTasks().get(0).getDeviceLink();
			}
		}
		return null;
	}

	/**
	 * The task's UDP buffer use as the configuration CRC records it: 1 send buffer, 2 receive
	 * buffer, 3 both, 0 neither (the task's user-defined buffer sizes).
	 */
	public static short getUDPUsageForTaskInBuildForCRC(Task task)
	{
		short status = 0;
		if (task.getUdpSendBufferSize() > 0) {
			status |= 1;
		}
		if (task.getUdpReceiveBufferSize() > 0) {
			status |= 2;
		}
		return status;
	}

	/**
	 * Whether the device's runtimes (ST or FS) exchange UDP data through blocks.
	 */
	public static boolean deviceSupportsUDPCommsWithBlocks(String orderNumber, int releaseCycleNumber)
	{
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		for (IDDFService.SupportedCapabilities runtime : new IDDFService.SupportedCapabilities[] {
				IDDFService.SupportedCapabilities.ST_RUNTIME_CAPABILITY, IDDFService.SupportedCapabilities.FS_RUNTIME_CAPABILITY }) {
			if (ddfService.isCapabilitySupported(orderNumber, releaseCycleNumber, runtime)
					&& ddfService.isCapabilitySupportedVarPt(orderNumber, releaseCycleNumber, runtime, IDDFService.VariationPoint.FL1403UDPBLOCKS)) {
				return true;
			}
		}
		return false;
	}
}
