package com.dravera.pas.platform.deployment.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * A representation of the model object '<em><b>IDeployment Object</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.deployment.model.IDeploymentObject#getValidationMessage <em>Validation Message</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.deployment.model.DeploymentPackage#getIDeploymentObject()
 */
public interface IDeploymentObject extends PBaseObject, IMAbstractExecution {
	/**
	 * Returns the value of the '<em><b>Validation Message</b></em>' attribute.
	 */
	String getValidationMessage();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.deployment.model.IDeploymentObject#getValidationMessage <em>Validation Message</em>}' attribute.
	 */
	void setValidationMessage(String value);

} // IDeploymentObject
