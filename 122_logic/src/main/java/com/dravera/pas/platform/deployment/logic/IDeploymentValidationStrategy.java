package com.dravera.pas.platform.deployment.logic;

import com.dravera.pas.platform.model.PBaseObject;

/**
 * A strategy that can veto a deployment and supply the reason shown for that veto.
 */
public interface IDeploymentValidationStrategy extends PBaseObject {
	/**
	 * Should return false if any validation fails and deployment can not be executed
	 */
	public boolean isDeploymentAllowed();

	/**
	 * Returns a message that explains why the deployment may not be executed
	 */
	public String getValidationFailureMessage();
}
