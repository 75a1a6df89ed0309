/*
 * Treats a task-containing deployment target as holding safe data whenever its safety type is
 * anything other than STANDARD, null included.
 */
package com.dravera.pas.network.online.taskinfo.action;

import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

/**
 * 
 * Checks, if a given {@link ITaskContainingDeploymentTarget} contains safe data.
 *
 */
public class ResourceSafeDataChecker {

	public static boolean doesResourceContainSafeData(ITaskContainingDeploymentTarget resource) {
		if (resource.getSafetytype() != Safetytype.STANDARD)
		{
			return true;
		}
		return false;
	}

}
