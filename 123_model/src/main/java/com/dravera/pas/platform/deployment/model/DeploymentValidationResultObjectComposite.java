package com.dravera.pas.platform.deployment.model;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Deployment Validation Result Object Composite</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.deployment.model.DeploymentValidationResultObjectComposite#getResultObjects <em>Result Objects</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.deployment.model.DeploymentPackage#getDeploymentValidationResultObjectComposite()
 */
public interface DeploymentValidationResultObjectComposite extends IDeploymentValidationResultObject {
	/**
	 * Returns the value of the '<em><b>Result Objects</b></em>' containment reference list.
	 */
	EList<DeploymentValidationResultObject> getResultObjects();

	/**
	 * The result objects list is a containment list. If entries from targetResult are added to it
	 * unchanged, EMF removes them from targetResult's own list.
	 */
	void merge(DeploymentValidationResultObjectComposite targetResult);

} // DeploymentValidationResultObjectComposite
