package com.dravera.pas.platform.deployment.model;

import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * Links a deployable unit to a deployment target. Both ends are typed as ICMInterface, not
 * IDeployableUnit or IDeploymentTarget. Their feature ids, 11 and 12, follow the inherited
 * connection features.
 */
public interface Deployment extends PBaseObject, IACExecToExecConnection {

	/**
	 * Returns the value of the '<em><b>Deployable Unit</b></em>' reference.
	 */
	ICMInterface getDeployableUnit();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.deployment.model.Deployment#getDeployableUnit() <em>Deployable Unit</em>}' reference.
	 */
	void setDeployableUnit(ICMInterface value);

	/**
	 * Returns the value of the '<em><b>Deployment Target</b></em>' reference.
	 */
	ICMInterface getDeploymentTarget();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.deployment.model.Deployment#getDeploymentTarget() <em>Deployment Target</em>}' reference.
	 */
	void setDeploymentTarget(ICMInterface value);
} // Deployment
