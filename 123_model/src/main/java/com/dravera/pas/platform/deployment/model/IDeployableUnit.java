package com.dravera.pas.platform.deployment.model;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>IDeployable Unit</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.deployment.model.IDeployableUnit#validateDeployment <em>Validate Deployment</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment.model.IDeployableUnit#getDeploymentObject <em>Get Deployment Object</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment.model.IDeployableUnit#getFailedDeploymentBlocks <em>Get Failed Deployment Blocks</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.deployment.model.DeploymentPackage#getIDeployableUnit()
 */
public interface IDeployableUnit extends IDeploymentObject {
	/**
	 * Checks this unit against one target. It is the unit-side counterpart of
	 * IDeploymentTarget.validateDeployment.
	 */
	boolean validateDeployment(IDeploymentTarget target);

	/**
	 * Returns a list of units for one target, whereas the target side returns a single object.
	 */
	EList<IDeployableUnit> getDeploymentObject(IDeploymentTarget target);

	EList<IDeployableUnit> getFailedDeploymentBlocks();

} // IDeployableUnit
