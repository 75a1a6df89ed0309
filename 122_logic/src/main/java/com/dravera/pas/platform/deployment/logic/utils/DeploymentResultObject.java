package com.dravera.pas.platform.deployment.logic.utils;

import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used as return object for the deploy operation.
 * It holds a list of all deployments and {@link #validationResultObjects} that were created,
 * together with additional information such as whether validation failures exist.
 *
 */
public class DeploymentResultObject {


	/**
	 * Getters return the live lists, so adding to a returned list changes this object.
	 */
	private List<Deployment> deployments = new ArrayList<Deployment>();
	private List<DeploymentValidationResultObject> validationResultObjects = new ArrayList<DeploymentValidationResultObject>();
	private boolean validationFailuresExist = false;

	/**
	 * Returns true if any validation result objects exist.
	 * @return boolean
	 */
	public boolean isValidationFailuresExist() {
		// Derived from the list alone; the boolean field plays no part. An empty list means no
		// failures.
		return !validationResultObjects.isEmpty();
	}

	/**
	 * Getter for the list of all created deployments
	 * @return {@link #deployments}
	 */
	public List<Deployment> getDeployments() {
		return deployments;
	}

	/**
	 * Setter for the list of all created deployments
	 * @param deployments
	 */
	public void setDeployments(List<Deployment> deployments) {
		// Stored by reference. After null is passed, addDeployment throws NullPointerException.
		this.deployments = deployments;
	}

	/**
	 * Adds a deployment to the list of all created deployments
	 * @param deployment
	 */
	public void addDeployment(Deployment deployment){
		this.deployments.add(deployment);
	}

	/**
	 * Retrieves all ValidationResultObjects for deployments that failed
	 */
	public List<DeploymentValidationResultObject> getValidationResultObjects() {
		return validationResultObjects;
	}

	/**
	 * Setter for the ValidationResultObjects
	 * @param validationResultObjects
	 */
	public void setValidationResultObjects(
			List<DeploymentValidationResultObject> validationResultObjects) {
		// Stored by reference. After null is passed, addValidationResultObject and
		// isValidationFailuresExist throw NullPointerException.
		this.validationResultObjects = validationResultObjects;
	}
	
	/**
	 * Adds a ValidationResultObject
	 * @param ro
	 */
	public void addValidationResultObject(DeploymentValidationResultObject ro){
		this.validationResultObjects.add(ro);
	}



}
