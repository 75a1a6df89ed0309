/*
 * Reports whether a device has any interface that may carry safe data by scanning its interfaces
 * and stopping at the first one that passes the filter below.
 */
package com.dravera.pas.network.online.taskinfo.action;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class DeviceSafeDataChecker {

	public static boolean doesDeviceContainSafeData(IPasDevice iPasDevice) {
		IAMServicesController iamController = IAMServicesControllerImpl.getInstance((EObject) iPasDevice);
		List<IMInterface> list = iamController.getAllInterfaces();
		// A null interface list is treated like an empty one and yields false.
		if(list != null)
		{
			for (IMInterface mInterface : list) {
				// Library interfaces, standard interfaces and interfaces of aspect 2 are ignored
				if (!mInterface.isInLibrary() && mInterface.getSafetytype() != Safetytype.STANDARD && mInterface.getAspectID() != 2)
				{
					return true;
				}
			}
		}

		return false;
	}

}
