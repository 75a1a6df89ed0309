package com.dravera.pas.platform.deployment.model;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>IDeployment Validation Result Object</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.deployment.model.IDeploymentValidationResultObject#isValid <em>Valid</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.deployment.model.DeploymentPackage#getIDeploymentValidationResultObject()
 */
public interface IDeploymentValidationResultObject extends EObject {
	/**
	 * Returns the value of the '<em><b>Valid</b></em>' attribute.
	 */
	boolean isValid();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.deployment.model.IDeploymentValidationResultObject#isValid <em>Valid</em>}' attribute.
	 */
	void setValid(boolean value);

} // IDeploymentValidationResultObject
