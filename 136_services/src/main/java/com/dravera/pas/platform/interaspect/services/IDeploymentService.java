package com.dravera.pas.platform.interaspect.services;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Map;

/**
 * Checks an interface against the interfaces deployed for a project, as described on the method.
 */
public interface IDeploymentService {
	/**
	 * Check a given interface vs the deployed interfaces list.
	 * @param unusedMapforadaptingidcompareforinterior
	 * @param project
	 * @param interfaceToCheck
	 * @return true iff the given interface is within the deployed interfaces list.
	 */
	boolean isInterfaceDeployed(Map<IMInterface, Boolean> unusedMapforadaptingidcompareforinterior, IPasProject project, IMInterface interfaceToCheck);
}
