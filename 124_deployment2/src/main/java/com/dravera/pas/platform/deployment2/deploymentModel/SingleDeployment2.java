package com.dravera.pas.platform.deployment2.deploymentModel;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Single Deployment2</b></em>':
 * a deployable item that runs in one task.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2#getTask <em>Task</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getSingleDeployment2()
 * @model
 * @generated
 */
public interface SingleDeployment2 extends IDeployment2 {
	/**
	 * Returns the value of the '<em><b>Task</b></em>' reference.
	 * @see #setTask(Task)
	 * @model
	 * @generated
	 */
	Task getTask();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2#getTask <em>Task</em>}' reference.
	 * @see #getTask()
	 * @generated
	 */
	void setTask(Task value);

	/** The disabled deployment of the same item (link compared without types, ignoring case) in the same container, or null. */
	DisabledDeployment getMatchedDisabledDeployment();

} // SingleDeployment2
