package com.dravera.pas.sspbuildsystem.model.dm;

import com.dravera.pas.sspbuildsystem.model.ISFWEntity;
import com.dravera.pas.sspbuildsystem.model.Task;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Device Manager</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManager#getBootupGroup <em>Bootup Group</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManager#getCommunicationGroup <em>Communication Group</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManager#getTaskList <em>Task List</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManager#getProjectKey <em>Project Key</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.sspbuildsystem.model.dm.DMPackage#getDeviceManager()
 * @model
 * @generated
 */
public interface DeviceManager extends ISFWEntity {
	/**
	 * Returns the value of the '<em><b>Bootup Group</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Bootup Group</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.dm.DMPackage#getDeviceManager_BootupGroup()
	 * @model
	 * @generated
	 */
	EList<DeviceManagerGroup> getBootupGroup();

	/**
	 * Returns the value of the '<em><b>Communication Group</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Communication Group</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.dm.DMPackage#getDeviceManager_CommunicationGroup()
	 * @model
	 * @generated
	 */
	EList<DeviceManagerGroup> getCommunicationGroup();

	/**
	 * Returns the value of the '<em><b>Task List</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.pas.sspbuildsystem.model.Task}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Task List</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.dm.DMPackage#getDeviceManager_TaskList()
	 * @model
	 * @generated
	 */
	EList<Task> getTaskList();

	/**
	 * Returns the value of the '<em><b>Project Key</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Project Key</em>' attribute.
	 * @see #setProjectKey(String)
	 * @see com.dravera.pas.sspbuildsystem.model.dm.DMPackage#getDeviceManager_ProjectKey()
	 * @model
	 * @generated
	 */
	String getProjectKey();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManager#getProjectKey <em>Project Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Project Key</em>' attribute.
	 * @see #getProjectKey()
	 * @generated
	 */
	void setProjectKey(String value);

} // DeviceManager
