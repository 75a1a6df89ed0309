package com.dravera.pas.opcserver.runtime.runtimemodel;

import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>OPC Server Entity</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.opcserver.runtime.runtimemodel.OPCServerEntity#getAllDevices <em>All Devices</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.opcserver.runtime.runtimemodel.RuntimemodelPackage#getOPCServerEntity()
 * @model
 * @generated
 */
public interface OPCServerEntity extends ISystemEntity {
	/**
	 * Returns the value of the '<em><b>All Devices</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.pas.sspbuildsystem.model.PilzDevice}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>All Devices</em>' reference list.
	 * @see com.dravera.pas.opcserver.runtime.runtimemodel.RuntimemodelPackage#getOPCServerEntity_AllDevices()
	 * @model
	 * @generated
	 */
	EList<PilzDevice> getAllDevices();

	/**
	 * The OPC devices among the devices, gathered by the build while it makes the runtime model
	 * and read again when it writes each device's documents. Not part of the persisted model.
	 *
	 * @return the OPC devices list, never null
	 */
	EList<PilzDevice> getOpcDevices();

} // OPCServerEntity
