package com.dravera.pas.sspbuildsystem.visitors.model;

import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Task Collector Visitor</b></em>'. <!--
 * end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.sspbuildsystem.visitors.model.TaskCollectorVisitor#getConnectedDevices
 * <em>Connected Devices</em>}</li>
 * <li>{@link com.dravera.pas.sspbuildsystem.visitors.model.TaskCollectorVisitor#getAllElements <em>All Elements</em>}</li>
 * </ul>
 * 
 * @see com.dravera.pas.sspbuildsystem.visitors.model.ModelPackage#getTaskCollectorVisitor()
 * @model
 * @generated
 */
public interface TaskCollectorVisitor extends RuntimeElementConnectionMappingVisitor {
	/**
	 * Returns the value of the '<em><b>Connected Devices</b></em>' reference list. The list contents are of type
	 * {@link com.dravera.pas.sspbuildsystem.model.PilzDevice}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Connected Devices</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.ModelPackage#getTaskCollectorVisitor_ConnectedDevices()
	 * @model
	 * @generated
	 */
	EList<PilzDevice> getConnectedDevices();

	/**
	 * Returns the value of the '<em><b>All Elements</b></em>' reference list. The list contents are of type
	 * {@link com.dravera.pas.sspbuildsystem.model.Element}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>All Elements</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.ModelPackage#getTaskCollectorVisitor_AllElements()
	 * @model
	 * @generated
	 */
	EList<Element> getAllElements();

} // TaskCollectorVisitor
