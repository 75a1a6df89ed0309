/*
 * Filters interface-model objects by device name. An object passes only if it is an IMInterface
 * connected under aspect ID 2 to an interface whose name matches the configured name, ignoring
 * case. Each check fetches the services controller for the active project before querying
 * connections.
 */
package com.dravera.platform.runtime.integration.utils;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.runtime.integration.utils.interfaces.IFilterCriteria;

import java.util.List;

public class DeviceNameIOPointerInterfaceFilterCriteria implements
		IFilterCriteria
{
	private String _deviceName = null;

	public DeviceNameIOPointerInterfaceFilterCriteria(String deviceName)
	{
		_deviceName = deviceName;
	}

	public boolean passesCriteria(Object o)
	{
		if (o instanceof IMInterface)
		{
			IMInterface ioPoint = (IMInterface) o;
			IAMServicesController iamController = IAMServicesControllerImpl
					.getInstanceForActiveProject();

			List<IMInterface> parentInterfaces = iamController
					.getConnectedInterfacesByAspectID(ioPoint, 2);

			for (IMInterface parentInterface : parentInterfaces)
			{
				String deviceName = parentInterface.getInterfaceName();

				// The first case-insensitive match ends the search. If _deviceName is null,
				// equalsIgnoreCase returns false, so nothing passes.
				if (deviceName.equalsIgnoreCase(_deviceName))
				{
					return true;
				}
			}

			return false;
		}

		// Objects of any other type are rejected.
		return false;
	}
}
