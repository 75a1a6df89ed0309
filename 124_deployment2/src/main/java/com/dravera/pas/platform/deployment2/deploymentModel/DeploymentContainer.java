package com.dravera.pas.platform.deployment2.deploymentModel;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Deployment Container</b></em>'.
 *
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer#getDeployments <em>Deployments</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getDeploymentContainer()
 */
public interface DeploymentContainer extends EObject, IAdaptable {
	/**
	 * Returns the value of the '<em><b>Deployments</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Deployments</em>' reference list.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getDeploymentContainer_Deployments()
	 * @generated
	 */
	EList<IDeployment2> getDeployments();

	/**
	 * Returns the workspace folder of the file that holds this container, or null while it is in
	 * no resource.
	 */
	IFolder getFolder();

} // DeploymentContainer
