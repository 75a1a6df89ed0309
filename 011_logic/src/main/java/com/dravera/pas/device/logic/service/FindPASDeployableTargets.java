package com.dravera.pas.device.logic.service;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.services.core.logic.interfaces.IFindPASDeployableTargets;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.ArrayList;

/**
 * Implementation of {@link IFindPASDeployableTargets}: the deployable targets of a device are its
 * resources (standard and failsafe).
 */
public class FindPASDeployableTargets implements IFindPASDeployableTargets {

	@Override
	public ArrayList<IMExecution> getDeployableTargets(ISSPDevice pasDevice) {
		return new ArrayList<IMExecution>(((Device) pasDevice.convertToIPASDevice()).getResources());
	}
}
