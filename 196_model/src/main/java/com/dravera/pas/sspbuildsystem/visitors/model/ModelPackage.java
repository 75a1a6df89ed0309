package com.dravera.pas.sspbuildsystem.visitors.model;

import com.dravera.pas.sspbuildsystem.visitors.model.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each operation of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * 
 * @see com.dravera.pas.sspbuildsystem.visitors.model.ModelFactory
 * @model kind="package"
 * @generated
 */
public interface ModelPackage extends EPackage {
	/**
	 * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNAME = "model";

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/pas/sspbuildsystem/visitors/model/1.0.0";

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.sspbuildsystem.visitors.model";

	/**
	 * The singleton instance of the package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	ModelPackage eINSTANCE = ModelPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.visitors.model.impl.RuntimeElementConnectionMappingVisitorImpl
	 * <em>Runtime Element Connection Mapping Visitor</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.impl.RuntimeElementConnectionMappingVisitorImpl
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.impl.ModelPackageImpl#getRuntimeElementConnectionMappingVisitor()
	 * @generated
	 */
	int RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR = 0;

	/**
	 * The feature id for the '<em><b>Target Elements</b></em>' reference list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__TARGET_ELEMENTS = 0;

	/**
	 * The feature id for the '<em><b>Elements To Connect</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @generated
	 * @ordered
	 */
	int RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__ELEMENTS_TO_CONNECT = 1;

	/**
	 * The number of structural features of the '<em>Runtime Element Connection Mapping Visitor</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.visitors.model.impl.RuntimeTaskVisitorImpl
	 * <em>Runtime Task Visitor</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.impl.RuntimeTaskVisitorImpl
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.impl.ModelPackageImpl#getRuntimeTaskVisitor()
	 * @generated
	 */
	int RUNTIME_TASK_VISITOR = 1;

	/**
	 * The feature id for the '<em><b>Target Elements</b></em>' reference list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int RUNTIME_TASK_VISITOR__TARGET_ELEMENTS = RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__TARGET_ELEMENTS;

	/**
	 * The feature id for the '<em><b>Elements To Connect</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @generated
	 * @ordered
	 */
	int RUNTIME_TASK_VISITOR__ELEMENTS_TO_CONNECT = RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__ELEMENTS_TO_CONNECT;

	/**
	 * The feature id for the '<em><b>Connected Tasks</b></em>' reference list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int RUNTIME_TASK_VISITOR__CONNECTED_TASKS = RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Failed Tasks</b></em>' reference list. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @generated
	 * @ordered
	 */
	int RUNTIME_TASK_VISITOR__FAILED_TASKS = RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Runtime Task Visitor</em>' class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int RUNTIME_TASK_VISITOR_FEATURE_COUNT = RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.visitors.model.impl.TaskCollectorVisitorImpl
	 * <em>Task Collector Visitor</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.impl.TaskCollectorVisitorImpl
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.impl.ModelPackageImpl#getTaskCollectorVisitor()
	 * @generated
	 */
	int TASK_COLLECTOR_VISITOR = 2;

	/**
	 * The feature id for the '<em><b>Target Elements</b></em>' reference list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int TASK_COLLECTOR_VISITOR__TARGET_ELEMENTS = RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__TARGET_ELEMENTS;

	/**
	 * The feature id for the '<em><b>Elements To Connect</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @generated
	 * @ordered
	 */
	int TASK_COLLECTOR_VISITOR__ELEMENTS_TO_CONNECT = RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__ELEMENTS_TO_CONNECT;

	/**
	 * The feature id for the '<em><b>Connected Devices</b></em>' reference list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int TASK_COLLECTOR_VISITOR__CONNECTED_DEVICES = RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>All Elements</b></em>' reference list. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @generated
	 * @ordered
	 */
	int TASK_COLLECTOR_VISITOR__ALL_ELEMENTS = RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Task Collector Visitor</em>' class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int TASK_COLLECTOR_VISITOR_FEATURE_COUNT = RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR_FEATURE_COUNT + 2;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor
	 * <em>Runtime Element Connection Mapping Visitor</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Runtime Element Connection Mapping Visitor</em>'.
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor
	 * @generated
	 */
	EClass getRuntimeElementConnectionMappingVisitor();

	/**
	 * Returns the meta object for the reference list
	 * '{@link com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor#getTargetElements <em>Target
	 * Elements</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the reference list '<em>Target Elements</em>'.
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor#getTargetElements()
	 * @see #getRuntimeElementConnectionMappingVisitor()
	 * @generated
	 */
	EReference getRuntimeElementConnectionMappingVisitor_TargetElements();

	/**
	 * Returns the meta object for the attribute
	 * '{@link com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor#getElementsToConnect <em>Elements To Connect</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Elements To Connect</em>'.
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor#getElementsToConnect()
	 * @see #getRuntimeElementConnectionMappingVisitor()
	 * @generated
	 */
	EAttribute getRuntimeElementConnectionMappingVisitor_ElementsToConnect();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.visitors.model.RuntimeTaskVisitor
	 * <em>Runtime Task Visitor</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Runtime Task Visitor</em>'.
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.RuntimeTaskVisitor
	 * @generated
	 */
	EClass getRuntimeTaskVisitor();

	/**
	 * Returns the meta object for the reference list
	 * '{@link com.dravera.pas.sspbuildsystem.visitors.model.RuntimeTaskVisitor#getConnectedTasks <em>Connected Tasks</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the reference list '<em>Connected Tasks</em>'.
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.RuntimeTaskVisitor#getConnectedTasks()
	 * @see #getRuntimeTaskVisitor()
	 * @generated
	 */
	EReference getRuntimeTaskVisitor_ConnectedTasks();

	/**
	 * Returns the meta object for the reference list
	 * '{@link com.dravera.pas.sspbuildsystem.visitors.model.RuntimeTaskVisitor#getFailedTasks <em>Failed Tasks</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the reference list '<em>Failed Tasks</em>'.
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.RuntimeTaskVisitor#getFailedTasks()
	 * @see #getRuntimeTaskVisitor()
	 * @generated
	 */
	EReference getRuntimeTaskVisitor_FailedTasks();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.visitors.model.TaskCollectorVisitor
	 * <em>Task Collector Visitor</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Task Collector Visitor</em>'.
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.TaskCollectorVisitor
	 * @generated
	 */
	EClass getTaskCollectorVisitor();

	/**
	 * Returns the meta object for the reference list
	 * '{@link com.dravera.pas.sspbuildsystem.visitors.model.TaskCollectorVisitor#getConnectedDevices <em>Connected Devices</em>}'
	 * . <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the reference list '<em>Connected Devices</em>'.
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.TaskCollectorVisitor#getConnectedDevices()
	 * @see #getTaskCollectorVisitor()
	 * @generated
	 */
	EReference getTaskCollectorVisitor_ConnectedDevices();

	/**
	 * Returns the meta object for the reference list
	 * '{@link com.dravera.pas.sspbuildsystem.visitors.model.TaskCollectorVisitor#getAllElements <em>All Elements</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the reference list '<em>All Elements</em>'.
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.TaskCollectorVisitor#getAllElements()
	 * @see #getTaskCollectorVisitor()
	 * @generated
	 */
	EReference getTaskCollectorVisitor_AllElements();

	/**
	 * Returns the factory that creates the instances of the model. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	ModelFactory getModelFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each operation of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.visitors.model.impl.RuntimeElementConnectionMappingVisitorImpl
		 * <em>Runtime Element Connection Mapping Visitor</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see com.dravera.pas.sspbuildsystem.visitors.model.impl.RuntimeElementConnectionMappingVisitorImpl
		 * @see com.dravera.pas.sspbuildsystem.visitors.model.impl.ModelPackageImpl#getRuntimeElementConnectionMappingVisitor()
		 * @generated
		 */
		EClass RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR = eINSTANCE.getRuntimeElementConnectionMappingVisitor();

		/**
		 * The meta object literal for the '<em><b>Target Elements</b></em>' reference list feature. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__TARGET_ELEMENTS = eINSTANCE
				.getRuntimeElementConnectionMappingVisitor_TargetElements();

		/**
		 * The meta object literal for the '<em><b>Elements To Connect</b></em>' attribute feature. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__ELEMENTS_TO_CONNECT = eINSTANCE
				.getRuntimeElementConnectionMappingVisitor_ElementsToConnect();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.visitors.model.impl.RuntimeTaskVisitorImpl
		 * <em>Runtime Task Visitor</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see com.dravera.pas.sspbuildsystem.visitors.model.impl.RuntimeTaskVisitorImpl
		 * @see com.dravera.pas.sspbuildsystem.visitors.model.impl.ModelPackageImpl#getRuntimeTaskVisitor()
		 * @generated
		 */
		EClass RUNTIME_TASK_VISITOR = eINSTANCE.getRuntimeTaskVisitor();

		/**
		 * The meta object literal for the '<em><b>Connected Tasks</b></em>' reference list feature. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference RUNTIME_TASK_VISITOR__CONNECTED_TASKS = eINSTANCE.getRuntimeTaskVisitor_ConnectedTasks();

		/**
		 * The meta object literal for the '<em><b>Failed Tasks</b></em>' reference list feature. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference RUNTIME_TASK_VISITOR__FAILED_TASKS = eINSTANCE.getRuntimeTaskVisitor_FailedTasks();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.visitors.model.impl.TaskCollectorVisitorImpl
		 * <em>Task Collector Visitor</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see com.dravera.pas.sspbuildsystem.visitors.model.impl.TaskCollectorVisitorImpl
		 * @see com.dravera.pas.sspbuildsystem.visitors.model.impl.ModelPackageImpl#getTaskCollectorVisitor()
		 * @generated
		 */
		EClass TASK_COLLECTOR_VISITOR = eINSTANCE.getTaskCollectorVisitor();

		/**
		 * The meta object literal for the '<em><b>Connected Devices</b></em>' reference list feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference TASK_COLLECTOR_VISITOR__CONNECTED_DEVICES = eINSTANCE.getTaskCollectorVisitor_ConnectedDevices();

		/**
		 * The meta object literal for the '<em><b>All Elements</b></em>' reference list feature. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference TASK_COLLECTOR_VISITOR__ALL_ELEMENTS = eINSTANCE.getTaskCollectorVisitor_AllElements();

	}

} // ModelPackage
