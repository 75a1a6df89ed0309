package com.dravera.pas.sspbuildsystem.visitors.model;

import com.dravera.pas.sspbuildsystem.model.Task;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Runtime Task
 * Visitor</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.sspbuildsystem.visitors.model.RuntimeTaskVisitor#getConnectedTasks
 * <em>Connected Tasks</em>}</li>
 * <li>{@link com.dravera.pas.sspbuildsystem.visitors.model.RuntimeTaskVisitor#getFailedTasks
 * <em>Failed Tasks</em>}</li>
 * </ul>
 * 
 * @see com.dravera.pas.sspbuildsystem.visitors.model.ModelPackage#getRuntimeTaskVisitor()
 * @model
 * @generated
 */
public interface RuntimeTaskVisitor extends RuntimeElementConnectionMappingVisitor {
	/**
	 * Returns the value of the '<em><b>Connected Tasks</b></em>' reference list. The list contents are of type
	 * {@link com.dravera.pas.sspbuildsystem.model.Task}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Connected Tasks</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.ModelPackage#getRuntimeTaskVisitor_ConnectedTasks()
	 * @model
	 * @generated
	 */
	EList<Task> getConnectedTasks();

	/**
	 * Returns the value of the '<em><b>Failed Tasks</b></em>' reference list. The list contents are of type
	 * {@link com.dravera.pas.sspbuildsystem.model.Task}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Failed Tasks</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.ModelPackage#getRuntimeTaskVisitor_FailedTasks()
	 * @model
	 * @generated
	 */
	EList<Task> getFailedTasks();

} // RuntimeTaskVisitor
