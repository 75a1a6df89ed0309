package com.dravera.pas.network.runtime.model.eb;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Logical Physical Routing</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.LogicalPhysicalRouting#getLogicalSystemEntityId <em>Logical System Entity Id</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.LogicalPhysicalRouting#getPhysicalSystemEntityIdList <em>Physical System Entity Id List</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.network.runtime.model.eb.EbPackage#getLogicalPhysicalRouting()
 * @model
 * @generated
 */
public interface LogicalPhysicalRouting extends PObject {
	/**
	 * Returns the value of the '<em><b>Logical System Entity Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Logical System Entity Id</em>' attribute.
	 * @see #setLogicalSystemEntityId(String)
	 * @see com.dravera.pas.network.runtime.model.eb.EbPackage#getLogicalPhysicalRouting_LogicalSystemEntityId()
	 * @model
	 * @generated
	 */
	String getLogicalSystemEntityId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.network.runtime.model.eb.LogicalPhysicalRouting#getLogicalSystemEntityId <em>Logical System Entity Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Logical System Entity Id</em>' attribute.
	 * @see #getLogicalSystemEntityId()
	 * @generated
	 */
	void setLogicalSystemEntityId(String value);

	/**
	 * Returns the value of the '<em><b>Physical System Entity Id List</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Physical System Entity Id List</em>' attribute list.
	 * @see com.dravera.pas.network.runtime.model.eb.EbPackage#getLogicalPhysicalRouting_PhysicalSystemEntityIdList()
	 * @model
	 * @generated
	 */
	EList<String> getPhysicalSystemEntityIdList();

} // LogicalPhysicalRouting
