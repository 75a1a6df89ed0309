/*
 * Supplies the header icon and title for device, device container and resource elements in a
 * property view, choosing by runtime type. Icons come from the plugin's image registry by key, and
 * both methods return null for any other element.
 */
package com.dravera.pas.device.gui.internal.provider;

import com.dravera.pas.device.gui.DeviceGUIPlugin;
import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.platform.gui.property.header.provider.ILabelHeaderProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import org.eclipse.swt.graphics.Image;

public class DevicePropertiesLabelProvider implements ILabelHeaderProvider
{

	@Override
	public Image getImage(Object element)
	{

		// Device is checked before container and resource, so an object matching several of these
		// types gets the device icon.
		if (element instanceof Device)
		{
			Image titleImage = DeviceGUIPlugin.getDefault().getImageRegistry()
					.get("icons.16X16.devices_icon.gif"); //$NON-NLS-1$
			return titleImage;
		}
		else if (element instanceof DeviceContainer)
		{
			Image titleImage = DeviceGUIPlugin.getDefault().getImageRegistry()
					.get("icons.16X16.Network.png"); //$NON-NLS-1$
			return titleImage;
		}
		else if (element instanceof Resource)
		{
			Resource resource = (Resource) element;
			// Only STANDARD and SAFE resources get an icon; any other safety type falls through to
			// null.
			if (resource.getSafetytype() == Safetytype.STANDARD)
			{
				Image titleImage = DeviceGUIPlugin.getDefault().getImageRegistry()
						.get("icons.16X16.ST_Resource.gif"); //$NON-NLS-1$
				return titleImage;
			}
			if (resource.getSafetytype() == Safetytype.SAFE)
			{
				Image titleImage = DeviceGUIPlugin.getDefault().getImageRegistry()
						.get("icons.16X16.FS_Resource.gif"); //$NON-NLS-1$
				return titleImage;
			}
		}

		return null;
	}

	@Override
	public String getText(Object element)
	{
		if (element instanceof Device)
		{
			Device device = (Device) element;
			// The title is the label message, a colon, then the device name, e.g. label "Device"
			// and name "Press1" give "Device:Press1".
			return new StringBuilder(String.valueOf(Messages.DevicePropertyLabel))
					.append(":").append(device.getName()).toString(); //$NON-NLS-1$
		}
		else if (element instanceof DeviceContainer)
		{
			return Messages.DeviceContainerPropertyLabel;
		}
		else if (element instanceof Resource)
		{
			Resource resource = (Resource) element;
			// Resources show their own name with no prefix, unlike devices.
			return resource.getName();
		}

		return null;
	}
}
