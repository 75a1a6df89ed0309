/*
 * Wraps a PLC resource, a task or a deployed node in a new instance-tree node with a name, a label
 * and, when the workbench runs, an icon. Each call returns a fresh node with no children; callers
 * such as PLCResource.getInstanceTree add the children.
 */
package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

public class DeploymentInstanceTreeUtils
{
	public static IPlatformInstanceTreeNode getInstanceTreeNode(PLCResource resource)
	{
		PlatformInstanceTreeNode resourceNode = new PlatformInstanceTreeNode(resource);
		// The name is the fixed SSP key, "fsResource" or "stResource", while the label is the
		// localized display name.
		resourceNode.setName(resource.getResourceSSPName());
		resourceNode.setLabel(resource.getName());
		// Headless runs skip the image, so no SWT image is asked for; a null image leaves the node
		// without one.
		if(PlatformUI.isWorkbenchRunning())
		{
			Image image = resource.getImage();
			if(image != null)
			{
				resourceNode.setImage(image);
			}
		}
		return resourceNode;
	}

	public static IPlatformInstanceTreeNode getInstanceTreeNode(Task task)
	{
		PlatformInstanceTreeNode resourceNode = new PlatformInstanceTreeNode(task);
		resourceNode.setName(task.getName());
		resourceNode.setLabel(task.getName());
		if(PlatformUI.isWorkbenchRunning())
		{
			Image image = task.getImage();
			if(image != null)
			{
				resourceNode.setImage(image);
			}
		}
		return resourceNode;
	}

	public static IPlatformInstanceTreeNode getInstanceTreeNode(DeployedNode deployedNode)
	{
		PlatformInstanceTreeNode resourceNode = new PlatformInstanceTreeNode(deployedNode);
		resourceNode.setName(deployedNode.getName());
		resourceNode.setLabel(deployedNode.getName());
		if(PlatformUI.isWorkbenchRunning())
		{
			Image image = deployedNode.getImage();
			if(image != null)
			{
				resourceNode.setImage(image);
			}
		}
		return resourceNode;
	}
}
