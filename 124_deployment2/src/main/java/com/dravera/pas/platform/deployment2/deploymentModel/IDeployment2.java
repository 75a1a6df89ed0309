package com.dravera.pas.platform.deployment2.deploymentModel;

import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IDeployment2</b></em>'.
 *
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2#getDeployableItemLink <em>Deployable Item Link</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getIDeployment2()
 */
public interface IDeployment2 extends EObject, IDeploymentEditorSelection {
	/**
	 * Returns the value of the '<em><b>Deployable Item Link</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Deployable Item Link</em>' attribute.
	 * @see #setDeployableItemLink(Link)
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getIDeployment2_DeployableItemLink()
	 * @generated
	 */
	Link getDeployableItemLink();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2#getDeployableItemLink <em>Deployable Item Link</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Deployable Item Link</em>' attribute.
	 * @see #getDeployableItemLink()
	 * @generated
	 */
	void setDeployableItemLink(Link value);

	void setCachedNode(AbstractDeploymentNode node);

	AbstractDeploymentNode getCachedNode();

	String getTypelessLowercaseLink();

	List<Task> getTasks();

} // IDeployment2
