package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.deployment2.internal.logic.Activator;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * The instance tree node of a device (or of the container above the devices). The image is
 * looked up by its key in the image registry of this plug-in, and only while the workbench runs.
 */
public class DeviceInstanceTreeNode extends PlatformInstanceTreeNode
{
	/**
	 * @param device
	 *            the domain object of the node, may be null for a grouping node
	 * @param name
	 *            the name of the node
	 * @param label
	 *            the text shown for the node
	 * @param imageKey
	 *            the key of the image in the plug-in's image registry, e.g. {@link Activator#DEVICE_IMAGE}
	 */
	public DeviceInstanceTreeNode(Object device, String name, String label, String imageKey)
	{
		super(device);
		setName(name);
		setLabel(label);
		if(PlatformUI.isWorkbenchRunning() && Activator.getDefault() != null)
		{
			Image image = Activator.getDefault().getImageRegistry().get(imageKey);
			if(image != null)
			{
				setImage(image);
			}
		}
	}
}
