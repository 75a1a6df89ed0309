package com.dravera.pas.network.pasconnectinterface.model;

import com.dravera.pas.network.pasconnectinterface.model.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each compound datatype.</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.dravera.pas.network.pasconnectinterface.model.ModelFactory
 * @model kind="package"
 * @generated
 */
public interface ModelPackage extends EPackage
{
  /**
   * The package name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNAME = "model";

  /**
   * The package namespace URI.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNS_URI = "http://www.dravera.com/pas/tools/pasconnect_interface/model/1.0.0";

  /**
   * The package namespace name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNS_PREFIX = "com.dravera.pas.network.model";

  /**
   * The singleton instance of the package.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  ModelPackage eINSTANCE = ModelPackageImpl.init();

  /**
   * The meta object id for the '<em><b>IAdaptable</b></em>' class.
   * <query>
   * Taken from org.eclipse.core.runtime.IAdaptable
   * extended to allow a model-attribute
   * </query>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see org.eclipse.core.runtime.IAdaptable
   * @see com.dravera.pas.network.pasconnectinterface.model.impl.ModelPackageImpl#getIAdaptable()
   * @generated
   */
  int IADAPTABLE = 2;

  /**
   * The number of structural features of the '<em>IAdaptable</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int IADAPTABLE_FEATURE_COUNT = 0;

  /**
   * The number of operations of the '<em>IAdaptable</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int IADAPTABLE_OPERATION_COUNT = 0;

  /**
   * The meta object id for the '{@link com.dravera.pas.network.pasconnectinterface.model.impl.PasconnectInterfaceContainerImpl <em>Pasconnect Interface Container</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.network.pasconnectinterface.model.impl.PasconnectInterfaceContainerImpl
   * @see com.dravera.pas.network.pasconnectinterface.model.impl.ModelPackageImpl#getPasconnectInterfaceContainer()
   * @generated
   */
  int PASCONNECT_INTERFACE_CONTAINER = 0;

  /**
   * The feature id for the '<em><b>Variables</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PASCONNECT_INTERFACE_CONTAINER__VARIABLES = 0;

  /**
   * The number of structural features of the '<em>Pasconnect Interface Container</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PASCONNECT_INTERFACE_CONTAINER_FEATURE_COUNT = 1;

  /**
   * The number of operations of the '<em>Pasconnect Interface Container</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PASCONNECT_INTERFACE_CONTAINER_OPERATION_COUNT = 0;

  /**
   * The meta object id for the '{@link com.dravera.pas.network.pasconnectinterface.model.impl.PasconnectInterfaceVarImpl <em>Pasconnect Interface Var</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.network.pasconnectinterface.model.impl.PasconnectInterfaceVarImpl
   * @see com.dravera.pas.network.pasconnectinterface.model.impl.ModelPackageImpl#getPasconnectInterfaceVar()
   * @generated
   */
  int PASCONNECT_INTERFACE_VAR = 1;

  /**
   * The feature id for the '<em><b>Logical Address</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PASCONNECT_INTERFACE_VAR__LOGICAL_ADDRESS = 0;

  /**
   * The feature id for the '<em><b>Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PASCONNECT_INTERFACE_VAR__ID = 1;

  /**
   * The number of structural features of the '<em>Pasconnect Interface Var</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PASCONNECT_INTERFACE_VAR_FEATURE_COUNT = 2;

  /**
   * The operation id for the '<em>Get Link</em>' operation.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PASCONNECT_INTERFACE_VAR___GET_LINK = 0;

  /**
   * The number of operations of the '<em>Pasconnect Interface Var</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PASCONNECT_INTERFACE_VAR_OPERATION_COUNT = 1;


  /**
   * Returns the meta object for class '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}'.
   * <!-- begin-user-doc -->
   * <query>
   * Taken from org.eclipse.core.runtime.IAdaptable
   * extended to allow a model-attribute
   * </query>
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>IAdaptable</em>'.
   * @see org.eclipse.core.runtime.IAdaptable
   * @model instanceClass="org.eclipse.core.runtime.IAdaptable" interface="true" abstract="true"
   * @generated
   */
  EClass getIAdaptable();

  /**
   * Returns the meta object for class '{@link com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceContainer <em>Pasconnect Interface Container</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Pasconnect Interface Container</em>'.
   * @see com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceContainer
   * @generated
   */
  EClass getPasconnectInterfaceContainer();

  /**
   * Returns the meta object for the containment reference list '{@link com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceContainer#getVariables <em>Variables</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the containment reference list '<em>Variables</em>'.
   * @see com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceContainer#getVariables()
   * @see #getPasconnectInterfaceContainer()
   * @generated
   */
  EReference getPasconnectInterfaceContainer_Variables();

  /**
   * Returns the meta object for class '{@link com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar <em>Pasconnect Interface Var</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Pasconnect Interface Var</em>'.
   * @see com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar
   * @generated
   */
  EClass getPasconnectInterfaceVar();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar#getLogicalAddress <em>Logical Address</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Logical Address</em>'.
   * @see com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar#getLogicalAddress()
   * @see #getPasconnectInterfaceVar()
   * @generated
   */
  EAttribute getPasconnectInterfaceVar_LogicalAddress();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar#getId <em>Id</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Id</em>'.
   * @see com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar#getId()
   * @see #getPasconnectInterfaceVar()
   * @generated
   */
  EAttribute getPasconnectInterfaceVar_Id();

  /**
   * Returns the meta object for the '{@link com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar#getLink() <em>Get Link</em>}' operation.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the '<em>Get Link</em>' operation.
   * @see com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar#getLink()
   * @generated
   */
  EOperation getPasconnectInterfaceVar__GetLink();

  /**
   * Returns the factory that creates the instances of the model.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the factory that creates the instances of the model.
   * @generated
   */
  ModelFactory getModelFactory();

  /**
   * <!-- begin-user-doc -->
   * Defines literals for the meta objects that represent
   * <ul>
   *   <li>each class,</li>
   *   <li>each feature of each class,</li>
   *   <li>each enum,</li>
   *   <li>and each data type</li>
   * </ul>
   * <!-- end-user-doc -->
   * @generated
   */
  interface Literals
  {
    /**
     * The meta object literal for the '{@link com.dravera.pas.network.pasconnectinterface.model.impl.PasconnectInterfaceContainerImpl <em>Pasconnect Interface Container</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.network.pasconnectinterface.model.impl.PasconnectInterfaceContainerImpl
     * @see com.dravera.pas.network.pasconnectinterface.model.impl.ModelPackageImpl#getPasconnectInterfaceContainer()
     * @generated
     */
    EClass PASCONNECT_INTERFACE_CONTAINER = eINSTANCE.getPasconnectInterfaceContainer();

    /**
     * The meta object literal for the '<em><b>Variables</b></em>' containment reference list feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference PASCONNECT_INTERFACE_CONTAINER__VARIABLES = eINSTANCE.getPasconnectInterfaceContainer_Variables();

    /**
     * The meta object literal for the '{@link com.dravera.pas.network.pasconnectinterface.model.impl.PasconnectInterfaceVarImpl <em>Pasconnect Interface Var</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.network.pasconnectinterface.model.impl.PasconnectInterfaceVarImpl
     * @see com.dravera.pas.network.pasconnectinterface.model.impl.ModelPackageImpl#getPasconnectInterfaceVar()
     * @generated
     */
    EClass PASCONNECT_INTERFACE_VAR = eINSTANCE.getPasconnectInterfaceVar();

    /**
     * The meta object literal for the '<em><b>Logical Address</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute PASCONNECT_INTERFACE_VAR__LOGICAL_ADDRESS = eINSTANCE.getPasconnectInterfaceVar_LogicalAddress();

    /**
     * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute PASCONNECT_INTERFACE_VAR__ID = eINSTANCE.getPasconnectInterfaceVar_Id();

    /**
     * The meta object literal for the '<em><b>Get Link</b></em>' operation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EOperation PASCONNECT_INTERFACE_VAR___GET_LINK = eINSTANCE.getPasconnectInterfaceVar__GetLink();

    /**
     * The meta object literal for the '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}' class.
     * <!-- begin-user-doc -->
     * <query>
     * Taken from org.eclipse.core.runtime.IAdaptable
     * extended to allow a model-attribute
     * </query>
     * <!-- end-user-doc -->
     * @see org.eclipse.core.runtime.IAdaptable
     * @see com.dravera.pas.network.pasconnectinterface.model.impl.ModelPackageImpl#getIAdaptable()
     * @generated
     */
    EClass IADAPTABLE = eINSTANCE.getIAdaptable();

  }

} //ModelPackage
