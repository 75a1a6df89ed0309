/*
 * Builds a display tree for a deployment target. The root is a device node, with one child per PLC
 * resource of the device's project, filtered by the FS/ST flags. Under each task child of a
 * resource go the instance trees of the POUs deployed to that task and, if requested, the children
 * of the task's root from the instance-tree service. Services are looked up through
 * PASServicePlugin on each use, and a missing service just leaves that part of the tree out.
 */
package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.impl.TaskImpl;
import com.dravera.pas.platform.deployment2.internal.logic.Activator;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.dravera.pas.services.core.logic.interfaces.IInstanceTreeService;

import java.util.List;

/*
 * This class is used to generate an instance tree.
 * 
 */
public class DeploymentInstanceTreeOrgananiser
{

	public DeploymentInstanceTreeOrgananiser()
	{

	}

	/**
	 * Returns the device node even when no resource passes the filter, so with both flags false
	 * the result is the device node alone.
	 */
	public IPlatformInstanceTreeNode getInstanceTree(AbstractDeploymentTarget device, boolean showFS, boolean showST, boolean includeMulti_p)
	{
		IPlatformInstanceTreeNode deviceNode = createDeviceNode(device);

		// create tree to display the FS/ST objects
		IPasProject project = device.getProject();
		String deviceName = device.getName();
		for (PLCResource resource : DeploymentUtilities.getResources(project, deviceName))
		{
			// A resource counts as ST whenever isFS is false, so showST true with showFS false
			// keeps every non-FS resource.
			if ((showFS && resource.isFS()) || (showST && !resource.isFS()))
			{
				IPlatformInstanceTreeNode resourceNode = resource.getInstanceTree(project);
				deviceNode.addChild(resourceNode);

				// Only children whose node is a TaskImpl are expanded; other children stay as the
				// resource's own tree built them.
				for (IPlatformInstanceTreeNode resourceChild : resourceNode.getChildren())
				{
					// fill the tree for all task to insert the instance-entries also.
					if (resourceChild.getNode() instanceof TaskImpl)
					{
						addTaskChildren(project, resourceChild, includeMulti_p);
					}
				}
			}
		}

		return deviceNode;
	}

	private IPlatformInstanceTreeNode createDeviceNode(AbstractDeploymentTarget device)
	{
		String deviceName = device.getName();
		DeviceInstanceTreeNode deviceNode = new DeviceInstanceTreeNode(device, deviceName, deviceName, Activator.DEVICE_IMAGE);
		return deviceNode;
	}

	/*
	 * add the children POUs of a Task and the multis, if requested.
	 */
	public void addTaskChildren(IPasProject project, IPlatformInstanceTreeNode taskNode, boolean includeMulti_p)
	{
		// The given node's getNode must be a TaskImpl, otherwise this cast throws
		// ClassCastException.
		TaskImpl task = (TaskImpl) taskNode.getNode();
		
		// add the child pous
		
		List<Link> links = DeploymentUtilities.getDeployedLeafLinks(task, Link.Domain.IEC1131);
		for (Link link : links)
		{
			LinkResolverService service = LinkResolverService.getInstance();
			// A link adds nothing when resolution reports an error or yields no interface; the POU
			// tree is then built from link.getType(), not from the resolved interface.
			LinkResult result = service.resolve(project, link);
			IMInterface imi = result.getInterface();
			if (result.getError() == null && imi != null)
			{
				// The data service is fetched once per link; if it is absent or returns no tree,
				// that link adds nothing.
				IIEC1131DataService serviceExtension = (IIEC1131DataService)PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
				if(serviceExtension != null)
				{
					IPlatformInstanceTreeNode itNode = serviceExtension.getInstanceTreeForPou(link.getType(), project, true);
					if(itNode != null)
					{
						taskNode.addChild(itNode);
					}
				}
			}
		}

		// add the multis
		if (includeMulti_p)
		{
			addMultiNodesToTask(task, taskNode);
		}
	}

	private void addMultiNodesToTask(TaskImpl task, IPlatformInstanceTreeNode resourceChild)
	{
		IInstanceTreeService service = (IInstanceTreeService)PASServicePlugin.getPASService(IInstanceTreeService.class.getName());
		if(service != null)
		{
			// The root node itself is not attached; only its children are added directly under the
			// task node.
			IPlatformInstanceTreeNode node = service.getRoot(task);
			List<IPlatformInstanceTreeNode> children = node.getChildren();
			if(children != null)
			{
				for(IPlatformInstanceTreeNode child : children)
				{
					resourceChild.addChild(child);
				}
			}
		}
	}

}
