package com.dravera.pas.network.runtime.model.eb;

import com.dravera.pas.sspbuildsystem.model.ISFWEntity;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Event Broker SFW Entity</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity#getSystemEntityRoutingInfos <em>System Entity Routing Infos</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity#getEventBrokerRoutingInfos <em>Event Broker Routing Infos</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity#getLogicalPhysicalRoutings <em>Logical Physical Routings</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.network.runtime.model.eb.EbPackage#getEventBrokerSFWEntity()
 * @model
 * @generated
 */
public interface EventBrokerSFWEntity extends ISFWEntity {
	/**
	 * Returns the value of the '<em><b>System Entity Routing Infos</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.network.runtime.model.eb.SystemEntityRoutingInfo}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>System Entity Routing Infos</em>' containment reference list.
	 * @see com.dravera.pas.network.runtime.model.eb.EbPackage#getEventBrokerSFWEntity_SystemEntityRoutingInfos()
	 * @model
	 * @generated
	 */
	EList<SystemEntityRoutingInfo> getSystemEntityRoutingInfos();

	/**
	 * Returns the value of the '<em><b>Event Broker Routing Infos</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.network.runtime.model.eb.EventBrokerRoutingInfo}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Event Broker Routing Infos</em>' containment reference list.
	 * @see com.dravera.pas.network.runtime.model.eb.EbPackage#getEventBrokerSFWEntity_EventBrokerRoutingInfos()
	 * @model
	 * @generated
	 */
	EList<EventBrokerRoutingInfo> getEventBrokerRoutingInfos();

	/**
	 * Returns the value of the '<em><b>Logical Physical Routings</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.network.runtime.model.eb.LogicalPhysicalRouting}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Logical Physical Routings</em>' containment reference list.
	 * @see com.dravera.pas.network.runtime.model.eb.EbPackage#getEventBrokerSFWEntity_LogicalPhysicalRoutings()
	 * @model
	 * @generated
	 */
	EList<LogicalPhysicalRouting> getLogicalPhysicalRoutings();

} // EventBrokerSFWEntity
