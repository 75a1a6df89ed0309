package com.dravera.pas.platform.deployment2.deploymentModel;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Split Deployment2</b></em>':
 * a deployable item whose failsafe part runs in one task and whose standard part in another.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2#getFSTask <em>FS Task</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2#getSTTask <em>ST Task</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getSplitDeployment2()
 * @model
 * @generated
 */
public interface SplitDeployment2 extends IDeployment2 {
	/**
	 * Returns the value of the '<em><b>FS Task</b></em>' reference.
	 * @see #setFSTask(Task)
	 * @model
	 * @generated
	 */
	Task getFSTask();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2#getFSTask <em>FS Task</em>}' reference.
	 * @see #getFSTask()
	 * @generated
	 */
	void setFSTask(Task value);

	/**
	 * Returns the value of the '<em><b>ST Task</b></em>' reference.
	 * @see #setSTTask(Task)
	 * @model
	 * @generated
	 */
	Task getSTTask();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2#getSTTask <em>ST Task</em>}' reference.
	 * @see #getSTTask()
	 * @generated
	 */
	void setSTTask(Task value);

} // SplitDeployment2
