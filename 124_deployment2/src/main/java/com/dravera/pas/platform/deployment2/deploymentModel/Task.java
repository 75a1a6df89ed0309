package com.dravera.pas.platform.deployment2.deploymentModel;

import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.internal.logic.TaskWrapper;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Task</b></em>'.
 *
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#isIsFS <em>Is FS</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getCycleTime <em>Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getTaskType <em>Task Type</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getTaskPriority <em>Task Priority</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getDeviceLink <em>Device Link</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getTask()
 */
public interface Task extends EObject, IDeploymentEditorTargetSelection {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getTask_Name()
	 * @generated
	 */
	@Override
	String getName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Is FS</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Is FS</em>' attribute.
	 * @see #setIsFS(boolean)
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getTask_IsFS()
	 * @generated
	 */
	boolean isIsFS();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#isIsFS <em>Is FS</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Is FS</em>' attribute.
	 * @see #isIsFS()
	 * @generated
	 */
	void setIsFS(boolean value);

	/**
	 * Returns the value of the '<em><b>Cycle Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Cycle Time</em>' attribute.
	 * @see #setCycleTime(int)
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getTask_CycleTime()
	 * @generated
	 */
	int getCycleTime();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getCycleTime <em>Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Cycle Time</em>' attribute.
	 * @see #getCycleTime()
	 * @generated
	 */
	void setCycleTime(int value);

	/**
	 * Returns the value of the '<em><b>Task Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.platform.deployment2.deploymentModel.TaskType}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Task Type</em>' attribute.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskType
	 * @see #setTaskType(TaskType)
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getTask_TaskType()
	 * @generated
	 */
	TaskType getTaskType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getTaskType <em>Task Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Task Type</em>' attribute.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskType
	 * @see #getTaskType()
	 * @generated
	 */
	void setTaskType(TaskType value);

	/**
	 * Returns the value of the '<em><b>Task Priority</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Task Priority</em>' attribute.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority
	 * @see #setTaskPriority(TaskPriority)
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getTask_TaskPriority()
	 * @generated
	 */
	TaskPriority getTaskPriority();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getTaskPriority <em>Task Priority</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Task Priority</em>' attribute.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority
	 * @see #getTaskPriority()
	 * @generated
	 */
	void setTaskPriority(TaskPriority value);

	/**
	 * Returns the value of the '<em><b>Device Link</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Device Link</em>' attribute.
	 * @see #setDeviceLink(Link)
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getTask_DeviceLink()
	 * @generated
	 */
	Link getDeviceLink();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getDeviceLink <em>Device Link</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Device Link</em>' attribute.
	 * @see #getDeviceLink()
	 * @generated
	 */
	void setDeviceLink(Link value);

	boolean equalsIgnoreName(Task object);

	String getDisplayAddress();

	TaskWrapper getTaskWrapper();

	/** The top nodes deployed to this task (its wrapper's nodes). */
	DeployedNode[] getDeployedNodes();

	void setDevice(AbstractDeploymentTarget device);

	@Override
	AbstractDeploymentTarget getDevice();

	@Override
	Image getImage();

	String getDeviceID();

	IPasProject getProject();

	PLCResource getResource();

	/** The UDP send buffer size the user gave the task; 0 when none (the runtime's default). */
	int getUdpSendBufferSize();

	void setUdpSendBufferSize(int value);

	/** The UDP receive buffer size the user gave the task; 0 when none (the runtime's default). */
	int getUdpReceiveBufferSize();

	void setUdpReceiveBufferSize(int value);

} // Task
