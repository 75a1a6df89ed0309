package com.dravera.pas.pmulti.pmultiModel.deployment;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;

import java.util.HashSet;

/**
 * Helper for the Deployment of multitask interfaces.
 *
 */
public class DeploymentHelper {

	/** If a MultiDomainObject has been deployed, its name is added into this set. */
	@SuppressWarnings("nls")
	public static HashSet<String> DEPLOYED_INTERFACES = new HashSet<>();

	/**
	 * Returns true if a certain MultiDomainobject has been deployed.
	 */
	@SuppressWarnings("nls")
	public static boolean isInterfaceDeployed(IMInterface imInterface) {
		// Only MultiDomainObject instances are tracked; any other interface, including null,
		// reports false. Matching is by name only.
		if(imInterface instanceof MultiDomainObject) {
			return DEPLOYED_INTERFACES.contains(imInterface.getInterfaceName());
		}
		return false;
	}
}
