package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.QualityOfDataModelPackageImpl;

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
 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.QualityOfDataModelFactory
 * @model kind="package"
 * @generated
 */
public interface QualityOfDataModelPackage extends EPackage {
   /**
    * The package name.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   String eNAME = "QualityOfDataModel";

   /**
    * The package namespace URI.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   String eNS_URI = "http://www.dravera.com/pas/hal/builder/runtimemodel/systementities/QualityOfDataModel/1.0.0";

   /**
    * The package namespace name.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   String eNS_PREFIX = "com.dravera.pas.hal.builder.runtimemodel.systementities.QualityOfDataModel";

   /**
    * The singleton instance of the package.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   QualityOfDataModelPackage eINSTANCE = QualityOfDataModelPackageImpl.init();

   /**
    * The meta object id for the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.HalProductionValidBitImpl <em>Hal Production Valid Bit</em>}' class.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.HalProductionValidBitImpl
    * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.QualityOfDataModelPackageImpl#getHalProductionValidBit()
    * @generated
    */
   int HAL_PRODUCTION_VALID_BIT = 0;

   /**
    * The feature id for the '<em><b>Id</b></em>' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT__ID = 0;

   /**
    * The feature id for the '<em><b>Children</b></em>' containment reference list.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT__CHILDREN = 1;

   /**
    * The feature id for the '<em><b>Object Type</b></em>' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT__OBJECT_TYPE = 2;

   /**
    * The feature id for the '<em><b>Interface Name</b></em>' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT__INTERFACE_NAME = 3;

   /**
    * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT__ASPECT_ID = 4;

   /**
    * The feature id for the '<em><b>Safetytype</b></em>' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT__SAFETYTYPE = 5;

   /**
    * The feature id for the '<em><b>Display Name</b></em>' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT__DISPLAY_NAME = 6;

   /**
    * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT__INSTANCE_TREE = 7;

   /**
    * The feature id for the '<em><b>Containing ICM Interface</b></em>' reference.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT__CONTAINING_ICM_INTERFACE = 8;

   /**
    * The feature id for the '<em><b>In Library</b></em>' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT__IN_LIBRARY = 9;

   /**
    * The feature id for the '<em><b>Datatype</b></em>' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT__DATATYPE = 10;

   /**
    * The feature id for the '<em><b>Input</b></em>' reference.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT__INPUT = 11;

   /**
    * The feature id for the '<em><b>Output</b></em>' reference.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT__OUTPUT = 12;

   /**
    * The feature id for the '<em><b>Path</b></em>' reference.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT__PATH = 13;

   /**
    * The feature id for the '<em><b>Extensions</b></em>' reference list.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT__EXTENSIONS = 14;

   /**
    * The feature id for the '<em><b>Sub Variables</b></em>' reference list.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT__SUB_VARIABLES = 15;

   /**
    * The feature id for the '<em><b>Variable Parent</b></em>' reference.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT__VARIABLE_PARENT = 16;

   /**
    * The feature id for the '<em><b>Extension Type</b></em>' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT__EXTENSION_TYPE = 17;

   /**
    * The feature id for the '<em><b>Extended From</b></em>' reference.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT__EXTENDED_FROM = 18;

   /**
    * The number of structural features of the '<em>Hal Production Valid Bit</em>' class.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT_FEATURE_COUNT = 19;

   /**
    * The meta object id for the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.HalProductionValidBitContainerImpl <em>Hal Production Valid Bit Container</em>}' class.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.HalProductionValidBitContainerImpl
    * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.QualityOfDataModelPackageImpl#getHalProductionValidBitContainer()
    * @generated
    */
   int HAL_PRODUCTION_VALID_BIT_CONTAINER = 1;

   /**
    * The feature id for the '<em><b>Id</b></em>' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT_CONTAINER__ID = 0;

   /**
    * The feature id for the '<em><b>Children</b></em>' containment reference list.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT_CONTAINER__CHILDREN = 1;

   /**
    * The feature id for the '<em><b>Object Type</b></em>' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT_CONTAINER__OBJECT_TYPE = 2;

   /**
    * The feature id for the '<em><b>Interface Name</b></em>' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT_CONTAINER__INTERFACE_NAME = 3;

   /**
    * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT_CONTAINER__ASPECT_ID = 4;

   /**
    * The feature id for the '<em><b>Safetytype</b></em>' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT_CONTAINER__SAFETYTYPE = 5;

   /**
    * The feature id for the '<em><b>Display Name</b></em>' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT_CONTAINER__DISPLAY_NAME = 6;

   /**
    * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT_CONTAINER__INSTANCE_TREE = 7;

   /**
    * The feature id for the '<em><b>Containing ICM Interface</b></em>' reference.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT_CONTAINER__CONTAINING_ICM_INTERFACE = 8;

   /**
    * The feature id for the '<em><b>In Library</b></em>' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT_CONTAINER__IN_LIBRARY = 9;

   /**
    * The feature id for the '<em><b>Validity Bits</b></em>' containment reference list.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT_CONTAINER__VALIDITY_BITS = 10;

   /**
    * The number of structural features of the '<em>Hal Production Valid Bit Container</em>' class.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_PRODUCTION_VALID_BIT_CONTAINER_FEATURE_COUNT = 11;

   /**
    * The meta object id for the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.HALResourcePointerImpl <em>HAL Resource Pointer</em>}' class.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.HALResourcePointerImpl
    * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.QualityOfDataModelPackageImpl#getHALResourcePointer()
    * @generated
    */
   int HAL_RESOURCE_POINTER = 2;

   /**
    * The feature id for the '<em><b>Id</b></em>' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_RESOURCE_POINTER__ID = 0;

   /**
    * The feature id for the '<em><b>Children</b></em>' containment reference list.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_RESOURCE_POINTER__CHILDREN = 1;

   /**
    * The feature id for the '<em><b>Object Type</b></em>' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_RESOURCE_POINTER__OBJECT_TYPE = 2;

   /**
    * The feature id for the '<em><b>Hal Container</b></em>' containment reference.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_RESOURCE_POINTER__HAL_CONTAINER = 3;

   /**
    * The number of structural features of the '<em>HAL Resource Pointer</em>' class.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   int HAL_RESOURCE_POINTER_FEATURE_COUNT = 4;


   /**
    * Returns the meta object for class '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBit <em>Hal Production Valid Bit</em>}'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return the meta object for class '<em>Hal Production Valid Bit</em>'.
    * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBit
    * @generated
    */
   EClass getHalProductionValidBit();

   /**
    * Returns the meta object for class '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBitContainer <em>Hal Production Valid Bit Container</em>}'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return the meta object for class '<em>Hal Production Valid Bit Container</em>'.
    * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBitContainer
    * @generated
    */
   EClass getHalProductionValidBitContainer();

   /**
    * Returns the meta object for the containment reference list '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBitContainer#getValidityBits <em>Validity Bits</em>}'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return the meta object for the containment reference list '<em>Validity Bits</em>'.
    * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBitContainer#getValidityBits()
    * @see #getHalProductionValidBitContainer()
    * @generated
    */
   EReference getHalProductionValidBitContainer_ValidityBits();

   /**
    * Returns the meta object for class '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HALResourcePointer <em>HAL Resource Pointer</em>}'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return the meta object for class '<em>HAL Resource Pointer</em>'.
    * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HALResourcePointer
    * @generated
    */
   EClass getHALResourcePointer();

   /**
    * Returns the meta object for the containment reference '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HALResourcePointer#getHalContainer <em>Hal Container</em>}'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return the meta object for the containment reference '<em>Hal Container</em>'.
    * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HALResourcePointer#getHalContainer()
    * @see #getHALResourcePointer()
    * @generated
    */
   EReference getHALResourcePointer_HalContainer();

   /**
    * Returns the factory that creates the instances of the model.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return the factory that creates the instances of the model.
    * @generated
    */
   QualityOfDataModelFactory getQualityOfDataModelFactory();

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
       * The meta object literal for the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.HalProductionValidBitImpl <em>Hal Production Valid Bit</em>}' class.
       * <!-- begin-user-doc -->
       * <!-- end-user-doc -->
       * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.HalProductionValidBitImpl
       * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.QualityOfDataModelPackageImpl#getHalProductionValidBit()
       * @generated
       */
      EClass HAL_PRODUCTION_VALID_BIT = eINSTANCE.getHalProductionValidBit();

      /**
       * The meta object literal for the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.HalProductionValidBitContainerImpl <em>Hal Production Valid Bit Container</em>}' class.
       * <!-- begin-user-doc -->
       * <!-- end-user-doc -->
       * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.HalProductionValidBitContainerImpl
       * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.QualityOfDataModelPackageImpl#getHalProductionValidBitContainer()
       * @generated
       */
      EClass HAL_PRODUCTION_VALID_BIT_CONTAINER = eINSTANCE.getHalProductionValidBitContainer();

      /**
       * The meta object literal for the '<em><b>Validity Bits</b></em>' containment reference list feature.
       * <!-- begin-user-doc -->
       * <!-- end-user-doc -->
       * @generated
       */
      EReference HAL_PRODUCTION_VALID_BIT_CONTAINER__VALIDITY_BITS = eINSTANCE.getHalProductionValidBitContainer_ValidityBits();

      /**
       * The meta object literal for the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.HALResourcePointerImpl <em>HAL Resource Pointer</em>}' class.
       * <!-- begin-user-doc -->
       * <!-- end-user-doc -->
       * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.HALResourcePointerImpl
       * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.QualityOfDataModelPackageImpl#getHALResourcePointer()
       * @generated
       */
      EClass HAL_RESOURCE_POINTER = eINSTANCE.getHALResourcePointer();

      /**
       * The meta object literal for the '<em><b>Hal Container</b></em>' containment reference feature.
       * <!-- begin-user-doc -->
       * <!-- end-user-doc -->
       * @generated
       */
      EReference HAL_RESOURCE_POINTER__HAL_CONTAINER = eINSTANCE.getHALResourcePointer_HalContainer();

   }

} //QualityOfDataModelPackage
