package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.deployment.model.Task;

/**
 * A representation of the model object '<em><b>Deploy Tree Block Instance</b></em>'. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.DeployTreeBlockInstance#getTask <em>Task</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getDeployTreeBlockInstance()
 * @model
 * @generated
 */
public interface DeployTreeBlockInstance extends NavigatorBlockInstance {
	/**
	 * Returns the value of the '<em><b>Task</b></em>' reference. <!-- begin-user-doc --> <p> If the
	 * meaning of the '<em>Task</em>' reference isn't clear, there really should be more of a
	 * description here... </p> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Task</em>' reference.
	 * @see #setTask(Task)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getDeployTreeBlockInstance_Task()
	 * @model transient="true"
	 * @generated
	 */
	Task getTask();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.DeployTreeBlockInstance#getTask <em>Task</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Task</em>' reference.
	 * @see #getTask()
	 * @generated
	 */
	void setTask(Task value);

} // DeployTreeBlockInstance
