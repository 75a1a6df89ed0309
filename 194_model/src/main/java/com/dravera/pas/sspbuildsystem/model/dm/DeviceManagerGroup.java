package com.dravera.pas.sspbuildsystem.model.dm;

import com.dravera.pas.sspbuildsystem.model.IEntity;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Device Manager Group</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup#getSystemEntities <em>System Entities</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup#getGroupName <em>Group Name</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.sspbuildsystem.model.dm.DMPackage#getDeviceManagerGroup()
 * @model
 * @generated
 */
public interface DeviceManagerGroup extends EObject {
	/**
	 * Returns the value of the '<em><b>System Entities</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.pas.sspbuildsystem.model.IEntity}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>System Entities</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.dm.DMPackage#getDeviceManagerGroup_SystemEntities()
	 * @model
	 * @generated
	 */
	EList<IEntity> getSystemEntities();

	/**
	 * Returns the value of the '<em><b>Group Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Group Name</em>' attribute.
	 * @see #setGroupName(String)
	 * @see com.dravera.pas.sspbuildsystem.model.dm.DMPackage#getDeviceManagerGroup_GroupName()
	 * @model
	 * @generated
	 */
	String getGroupName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup#getGroupName <em>Group Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Group Name</em>' attribute.
	 * @see #getGroupName()
	 * @generated
	 */
	void setGroupName(String value);

} // DeviceManagerGroup
