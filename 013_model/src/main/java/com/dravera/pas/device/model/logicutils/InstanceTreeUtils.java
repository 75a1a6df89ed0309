package com.dravera.pas.device.model.logicutils;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.device.model.internal.resources.Messages;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.deployment.model.provider.DeploymentEditPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * Utility class used to generate {@link IPlatformInstanceTreeNode}s
 * 
 *
 */
public class InstanceTreeUtils {

	/**
	 * create an instance node for the device
	 * 
	 * @param device device
	 * @return {@link IPlatformInstanceTreeNode}
	 */
	public static IPlatformInstanceTreeNode createDeviceNode(com.dravera.pas.device.model.device.Device device) {

		// create node for device
		String deviceName = device.getInterfaceName();
		PlatformInstanceTreeNode deviceNode = new PlatformInstanceTreeNode(device);
		deviceNode.setName(deviceName);
		deviceNode.setLabel(deviceName);

		// set image
		if (PlatformUI.isWorkbenchRunning()) {
			ContainerEditPlugin plugin = ContainerEditPlugin.INSTANCE;
			Image image = plugin.getDeviceImage(device);
			// A missing image leaves the node without one rather than failing.
			if (image != null) {
				deviceNode.setImage(image);
			}
		}

		return deviceNode;
	}

	/**
	 * create an instance node for the resource's device
	 * 
	 * @param resource resource
	 * @return {@link IPlatformInstanceTreeNode}
	 */
	public static IPlatformInstanceTreeNode createDeviceNode(Resource resource) {

		// node for parent device
		Device device = null;
		String deviceName = "";
		// get name of device
		if (resource.getParent() instanceof Device) {
			// Unlike the other overload, this node never gets an image, even when the workbench is
			// running.
			device = (Device) resource.getParent();
			deviceName = device.getInterfaceName();

			// create node
			PlatformInstanceTreeNode deviceNode = new PlatformInstanceTreeNode(device);
			deviceNode.setName(deviceName);
			deviceNode.setLabel(deviceName);

			return deviceNode;
		} else {
			// Thrown for any parent that is not a Device, including a null parent, so callers must
			// only pass resources that sit directly under a device.
			throw new RuntimeException("Parent of a RuntimeResource is not a DefaultCanOpenDevice!");
		}
	}

	/**
	 * create an instance node for the resource
	 * 
	 * @param resource resource
	 * @return {@link IPlatformInstanceTreeNode}
	 */
	public static IPlatformInstanceTreeNode createResourceNode(Resource resource) {

		// create node for resource
		PlatformInstanceTreeNode resourceNode = new PlatformInstanceTreeNode(resource);
		// The name keeps the display name while the label is localized, so the two can differ for
		// the same resource.
		resourceNode.setName(resource.getDisplayName());
		resourceNode.setLabel(DeviceModelUtils.getLocalizedResourceName(resource));

		// set image
		if (PlatformUI.isWorkbenchRunning()) {
			Image image = ContainerEditPlugin.getResourceImage(resource);
			if (image != null) {
				resourceNode.setImage(image);
			}
		}

		return resourceNode;
	}

	/**
	 * create an instance node for the task
	 * 
	 * @param task task
	 * @return {@link IPlatformInstanceTreeNode}
	 */
	public static IPlatformInstanceTreeNode createTaskNode(Task task) {

		// create node for task
		PlatformInstanceTreeNode taskNode = new PlatformInstanceTreeNode(task);
		taskNode.setName(task.getName());
		taskNode.setLabel(task.getName());

		// set image
		if (PlatformUI.isWorkbenchRunning()) {
			Image image = DeploymentEditPlugin.getTaskImage(task);
			if (image != null) {
				taskNode.setImage(image);
			}
		}

		return taskNode;
	}

	/**
	 * create an instance node for the global variables folder
	 * 
	 * @return {@link IPlatformInstanceTreeNode}
	 */
	public static IPlatformInstanceTreeNode createGlobalsFolderNode() {

		// create node for globals folder
		PlatformInstanceTreeNode globalsFolderNode = new PlatformInstanceTreeNode(null);
		// This node wraps no model object, and its name is the localized message too, so it varies
		// with the locale.
		globalsFolderNode.setName(Messages.GLOBAL_VARIABLES);
		globalsFolderNode.setLabel(Messages.GLOBAL_VARIABLES);

		// set image
		if (PlatformUI.isWorkbenchRunning()) {
			Image image = ContainerEditPlugin.INSTANCE.getBundledImage("full/obj16/folder"); //$NON-NLS-1$
			if (image != null) {
				globalsFolderNode.setImage(image);
			}
		}

		return globalsFolderNode;
	}

}
