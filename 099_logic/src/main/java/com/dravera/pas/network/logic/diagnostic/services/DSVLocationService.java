package com.dravera.pas.network.logic.diagnostic.services;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDeployedServerLocationServiceProvider;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lists the diagnostic server locations of a project through the registered location service.
 */
public class DSVLocationService
{
	/**
	 * Finds collection of all DSV location names.
	 * @param project Project.
	 * @return Collection of DSV names. Empty collection if none found
	 */
	public static Collection<String> findDSVLocationNames(final IPasProject project)
	{
		// A null device collection yields an empty list, so callers never receive null.
		Collection<IOPCDevice> devices = findDSVLocation(project);
		List<String> deviceNames = new ArrayList<String>();
		if (devices != null)
		{
			for(IOPCDevice device : devices) 
			{
				deviceNames.add(device.getName());
			}
			return deviceNames;
		}
		return deviceNames;
	}

	/**
	 * Finds the DSV location of the current project: the first diagnostic server location.
	 * @return the device hosting the DSV, null if the project has none
	 */
	public static IOPCDevice findDSVLocation()
	{
		Collection<IOPCDevice> devices = findDSVLocation(PlatformLogicPlugin.getProjectManager().getCurrentPasProject());
		if (devices == null || devices.isEmpty())
		{
			return null;
		}
		return devices.iterator().next();
	}

	/**
	 * Finds all DSV locations.
	 * @param project Project.
	 * @return Collection of IOPCDevice
	 */
	private static Collection<IOPCDevice> findDSVLocation(final IPasProject project)
	{
		// The provider is looked up by interface name, and a service of another type fails the
		// cast.
		final IDeployedServerLocationServiceProvider myServiceProvider = (IDeployedServerLocationServiceProvider) PASServicePlugin.getPASService(IDeployedServerLocationServiceProvider.class.getName());
		return myServiceProvider.getDiagnosticServerLocations(project);
	}
}
