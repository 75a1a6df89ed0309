package com.dravera.pas.platform.deployment2.deploymentModel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Task Container</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer#getTasks <em>Tasks</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getTaskContainer()
 * @model
 * @generated
 */
public interface TaskContainer extends EObject {
	/**
	 * Returns the value of the '<em><b>Tasks</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.platform.deployment2.deploymentModel.Task}.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getTaskContainer_Tasks()
	 * @model containment="true"
	 * @generated
	 */
	EList<Task> getTasks();

} // TaskContainer
