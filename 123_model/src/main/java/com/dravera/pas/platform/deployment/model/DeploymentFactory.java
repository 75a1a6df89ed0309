package com.dravera.pas.platform.deployment.model;

import com.dravera.pas.platform.deployment.model.impl.DeploymentFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 */
public interface DeploymentFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	DeploymentFactory eINSTANCE = DeploymentFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Task Def</em>'.
	 */
	TaskDef createTaskDef();

	/**
	 * Returns a new object of class '<em>Task</em>'.
	 */
	Task createTask();

	/**
	 * Returns a new object of class '<em>Diag Task</em>'.
	 */
	DiagTask createDiagTask();

	/**
	 * Returns a new object of class '<em>Deployment</em>'.
	 */
	Deployment createDeployment();

	/**
	 * Returns a new object of class '<em>Deployment Validation Result Object</em>'.
	 */
	DeploymentValidationResultObject createDeploymentValidationResultObject();

	/**
	 * Returns a new object of class '<em>Deployment Validation Result Object Composite</em>'.
	 */
	DeploymentValidationResultObjectComposite createDeploymentValidationResultObjectComposite();

	/**
	 * Returns the package supported by this factory.
	 */
	DeploymentPackage getDeploymentPackage();

} // DeploymentFactory
