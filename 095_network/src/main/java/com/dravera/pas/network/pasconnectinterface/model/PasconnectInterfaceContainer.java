package com.dravera.pas.network.pasconnectinterface.model;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Pasconnect Interface Container</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceContainer#getVariables <em>Variables</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.network.pasconnectinterface.model.ModelPackage#getPasconnectInterfaceContainer()
 * @model
 * @generated
 */
public interface PasconnectInterfaceContainer extends EObject, IAdaptable
{
  /**
   * Returns the value of the '<em><b>Variables</b></em>' containment reference list.
   * The list contents are of type {@link com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar}.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the value of the '<em>Variables</em>' containment reference list.
   * @see com.dravera.pas.network.pasconnectinterface.model.ModelPackage#getPasconnectInterfaceContainer_Variables()
   * @model containment="true"
   * @generated
   */
  EList<PasconnectInterfaceVar> getVariables();

  /**
   * Returns the workspace folder holding the resource of this container.
   * @return the parent folder, or <code>null</code> if the container is not in a resource
   * @model dataType="model.IFolder"
   * @generated
   */
  IFolder getFolder();

} // PasconnectInterfaceContainer
