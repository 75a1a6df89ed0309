package com.dravera.pas.platform.deployment.model;

/**
 * A representation of the model object '<em><b>IDeployment Target</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.deployment.model.IDeploymentTarget#validateDeployment <em>Validate Deployment</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment.model.IDeploymentTarget#getDeploymentObject <em>Get Deployment Object</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment.model.IDeploymentTarget#getTargetKey <em>Get Target Key</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.deployment.model.DeploymentPackage#getIDeploymentTarget()
 */
public interface IDeploymentTarget extends IDeploymentObject {
	/**
	 * Checks one unit against this target. It is the target-side counterpart of
	 * IDeployableUnit.validateDeployment.
	 */
	boolean validateDeployment(IDeployableUnit deployableUnit);

	/**
	 * Returns a single target for one unit, whereas the unit side returns a list.
	 */
	IDeploymentTarget getDeploymentObject(IDeployableUnit deployableUnit);

	String getTargetKey();

} // IDeploymentTarget
