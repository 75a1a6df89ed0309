package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.services.Activator;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

/**
 * Goes to the place an interface comes from when the user opens it in the interface model view.
 * No aspect names where an interface is declared, so the request is logged
 * with the interface's aspect and name and nothing is opened.
 */
public final class LocationNavigatorProcessor
{
	private LocationNavigatorProcessor()
	{
	}

	public static void goToLocation(IMInterface imInterface)
	{
		Activator.getLogger().info("No location known for interface " + imInterface.getInterfaceName() //$NON-NLS-1$
			+ " of aspect " + imInterface.getAspectID()); //$NON-NLS-1$
	}
}
