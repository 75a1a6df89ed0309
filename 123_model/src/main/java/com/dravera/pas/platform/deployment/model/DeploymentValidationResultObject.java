package com.dravera.pas.platform.deployment.model;

/**
 * A representation of the model object '<em><b>Deployment Validation Result Object</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject#getTarget <em>Target</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject#getDeployableUnit <em>Deployable Unit</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject#getMessage <em>Message</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.deployment.model.DeploymentPackage#getDeploymentValidationResultObject()
 */
public interface DeploymentValidationResultObject extends IDeploymentValidationResultObject {
	/**
	 * Returns the value of the '<em><b>Target</b></em>' reference.
	 */
	IDeploymentTarget getTarget();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject#getTarget <em>Target</em>}' reference.
	 */
	void setTarget(IDeploymentTarget value);

	/**
	 * Returns the value of the '<em><b>Deployable Unit</b></em>' reference.
	 */
	IDeployableUnit getDeployableUnit();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject#getDeployableUnit <em>Deployable Unit</em>}' reference.
	 */
	void setDeployableUnit(IDeployableUnit value);

	/**
	 * Returns the value of the '<em><b>Message</b></em>' attribute.
	 */
	String getMessage();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject#getMessage <em>Message</em>}' attribute.
	 */
	void setMessage(String value);

} // DeploymentValidationResultObject
