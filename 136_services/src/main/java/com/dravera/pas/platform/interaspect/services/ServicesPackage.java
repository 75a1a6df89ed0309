package com.dravera.pas.platform.interaspect.services;

import com.dravera.pas.platform.interaspect.services.impl.ServicesPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * <!-- begin-model-doc -->
 * Platform object which represents the interface model
 * <!-- end-model-doc -->
 * @see com.dravera.pas.platform.interaspect.services.ServicesFactory
 * @model kind="package"
 * @generated
 */
public interface ServicesPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    String eNAME = "services";

    /**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    String eNS_URI = "http://www.dravera.com/pas/platform/interaspect/services/1.0.0";

    /**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    String eNS_PREFIX = "com.dravera.pas.platform.interaspect.services";

    /**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    ServicesPackage eINSTANCE = ServicesPackageImpl.init();

    /**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.services.impl.IAMDefinitionImpl
	 * <em>IAM Definition</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.interaspect.services.impl.IAMDefinitionImpl
	 * @see com.dravera.pas.platform.interaspect.services.impl.ServicesPackageImpl#getIAMDefinition()
	 * @generated
	 */
	int IAM_DEFINITION = 0;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IAM_DEFINITION__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IAM_DEFINITION__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IAM_DEFINITION__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Interface Model</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IAM_DEFINITION__INTERFACE_MODEL = 3;

	/**
	 * The feature id for the '<em><b>Connection Model</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IAM_DEFINITION__CONNECTION_MODEL = 4;

	/**
	 * The feature id for the '<em><b>Controller</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IAM_DEFINITION__CONTROLLER = 5;

	/**
	 * The number of structural features of the '<em>IAM Definition</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IAM_DEFINITION_FEATURE_COUNT = 6;


	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.services.IAMDefinition
	 * <em>IAM Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>IAM Definition</em>'.
	 * @see com.dravera.pas.platform.interaspect.services.IAMDefinition
	 * @generated
	 */
    EClass getIAMDefinition();

    /**
	 * Returns the meta object for the containment reference '{@link
	 * com.dravera.pas.platform.interaspect.services.IAMDefinition#getInterfaceModel <em>Interface Model</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Interface Model</em>'.
	 * @see com.dravera.pas.platform.interaspect.services.IAMDefinition#getInterfaceModel()
	 * @see #getIAMDefinition()
	 * @generated
	 */
    EReference getIAMDefinition_InterfaceModel();

    /**
	 * Returns the meta object for the containment reference '{@link
	 * com.dravera.pas.platform.interaspect.services.IAMDefinition#getConnectionModel <em>Connection Model</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Connection Model</em>'.
	 * @see com.dravera.pas.platform.interaspect.services.IAMDefinition#getConnectionModel()
	 * @see #getIAMDefinition()
	 * @generated
	 */
    EReference getIAMDefinition_ConnectionModel();

    /**
	 * Returns the meta object for the reference '{@link
	 * com.dravera.pas.platform.interaspect.services.IAMDefinition#getController <em>Controller</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Controller</em>'.
	 * @see com.dravera.pas.platform.interaspect.services.IAMDefinition#getController()
	 * @see #getIAMDefinition()
	 * @generated
	 */
    EReference getIAMDefinition_Controller();

    /**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
    ServicesFactory getServicesFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
    interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.services.impl.IAMDefinitionImpl
		 * <em>IAM Definition</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.interaspect.services.impl.IAMDefinitionImpl
		 * @see com.dravera.pas.platform.interaspect.services.impl.ServicesPackageImpl#getIAMDefinition()
		 * @generated
		 */
        EClass IAM_DEFINITION = ServicesPackage.eINSTANCE.getIAMDefinition();

        /**
		 * The meta object literal for the '<em><b>Interface Model</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EReference IAM_DEFINITION__INTERFACE_MODEL = ServicesPackage.eINSTANCE.getIAMDefinition_InterfaceModel();

        /**
		 * The meta object literal for the '<em><b>Connection Model</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EReference IAM_DEFINITION__CONNECTION_MODEL = ServicesPackage.eINSTANCE.getIAMDefinition_ConnectionModel();

        /**
		 * The meta object literal for the '<em><b>Controller</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EReference IAM_DEFINITION__CONTROLLER = ServicesPackage.eINSTANCE.getIAMDefinition_Controller();

	}

} // ServicesPackage
