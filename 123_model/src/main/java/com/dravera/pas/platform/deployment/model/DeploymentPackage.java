package com.dravera.pas.platform.deployment.model;

import com.dravera.pas.platform.deployment.model.impl.DeploymentPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type
 * </ul>
 */
public interface DeploymentPackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "model";

	/**
	 * The package namespace URI.
	 */
	String eNS_URI = "http://www.dravera.com/pas/tools/deployment/model/1.0.0";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "com.dravera.pas.tools.deployment.model";

	/**
	 * The singleton instance of the package.
	 */
	DeploymentPackage eINSTANCE = DeploymentPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.deployment.model.IDeploymentObject <em>IDeployment Object</em>}' class.
	 *
	 */
	int IDEPLOYMENT_OBJECT = 0;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 */
	int IDEPLOYMENT_OBJECT__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 */
	int IDEPLOYMENT_OBJECT__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 */
	int IDEPLOYMENT_OBJECT__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 */
	int IDEPLOYMENT_OBJECT__INTERFACE_NAME = 3;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 */
	int IDEPLOYMENT_OBJECT__ASPECT_ID = 4;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 */
	int IDEPLOYMENT_OBJECT__SAFETYTYPE = 5;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 */
	int IDEPLOYMENT_OBJECT__DISPLAY_NAME = 6;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' reference.
	 */
	int IDEPLOYMENT_OBJECT__INSTANCE_TREE = 7;

	/**
	 * The feature id for the '<em><b>Containing ICM Interface</b></em>' reference.
	 */
	int IDEPLOYMENT_OBJECT__CONTAINING_ICM_INTERFACE = 8;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 */
	int IDEPLOYMENT_OBJECT__IN_LIBRARY = 9;

	/**
	 * The feature id for the '<em><b>Validation Message</b></em>' attribute.
	 */
	int IDEPLOYMENT_OBJECT__VALIDATION_MESSAGE = 10;

	/**
	 * The number of structural features of the '<em>IDeployment Object</em>' class.
	 */
	int IDEPLOYMENT_OBJECT_FEATURE_COUNT = 11;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.deployment.model.IDeployableUnit <em>IDeployable Unit</em>}' class.
	 *
	 */
	int IDEPLOYABLE_UNIT = 1;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 */
	int IDEPLOYABLE_UNIT__ID = IDEPLOYMENT_OBJECT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 */
	int IDEPLOYABLE_UNIT__CHILDREN = IDEPLOYMENT_OBJECT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 */
	int IDEPLOYABLE_UNIT__OBJECT_TYPE = IDEPLOYMENT_OBJECT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 */
	int IDEPLOYABLE_UNIT__INTERFACE_NAME = IDEPLOYMENT_OBJECT__INTERFACE_NAME;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 */
	int IDEPLOYABLE_UNIT__ASPECT_ID = IDEPLOYMENT_OBJECT__ASPECT_ID;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 */
	int IDEPLOYABLE_UNIT__SAFETYTYPE = IDEPLOYMENT_OBJECT__SAFETYTYPE;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 */
	int IDEPLOYABLE_UNIT__DISPLAY_NAME = IDEPLOYMENT_OBJECT__DISPLAY_NAME;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' reference.
	 */
	int IDEPLOYABLE_UNIT__INSTANCE_TREE = IDEPLOYMENT_OBJECT__INSTANCE_TREE;

	/**
	 * The feature id for the '<em><b>Containing ICM Interface</b></em>' reference.
	 */
	int IDEPLOYABLE_UNIT__CONTAINING_ICM_INTERFACE = IDEPLOYMENT_OBJECT__CONTAINING_ICM_INTERFACE;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 */
	int IDEPLOYABLE_UNIT__IN_LIBRARY = IDEPLOYMENT_OBJECT__IN_LIBRARY;

	/**
	 * The feature id for the '<em><b>Validation Message</b></em>' attribute.
	 */
	int IDEPLOYABLE_UNIT__VALIDATION_MESSAGE = IDEPLOYMENT_OBJECT__VALIDATION_MESSAGE;

	/**
	 * The number of structural features of the '<em>IDeployable Unit</em>' class.
	 */
	int IDEPLOYABLE_UNIT_FEATURE_COUNT = IDEPLOYMENT_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.deployment.model.IDeploymentTarget <em>IDeployment Target</em>}' class.
	 *
	 */
	int IDEPLOYMENT_TARGET = 2;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 */
	int IDEPLOYMENT_TARGET__ID = IDEPLOYMENT_OBJECT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 */
	int IDEPLOYMENT_TARGET__CHILDREN = IDEPLOYMENT_OBJECT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 */
	int IDEPLOYMENT_TARGET__OBJECT_TYPE = IDEPLOYMENT_OBJECT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 */
	int IDEPLOYMENT_TARGET__INTERFACE_NAME = IDEPLOYMENT_OBJECT__INTERFACE_NAME;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 */
	int IDEPLOYMENT_TARGET__ASPECT_ID = IDEPLOYMENT_OBJECT__ASPECT_ID;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 */
	int IDEPLOYMENT_TARGET__SAFETYTYPE = IDEPLOYMENT_OBJECT__SAFETYTYPE;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 */
	int IDEPLOYMENT_TARGET__DISPLAY_NAME = IDEPLOYMENT_OBJECT__DISPLAY_NAME;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' reference.
	 */
	int IDEPLOYMENT_TARGET__INSTANCE_TREE = IDEPLOYMENT_OBJECT__INSTANCE_TREE;

	/**
	 * The feature id for the '<em><b>Containing ICM Interface</b></em>' reference.
	 */
	int IDEPLOYMENT_TARGET__CONTAINING_ICM_INTERFACE = IDEPLOYMENT_OBJECT__CONTAINING_ICM_INTERFACE;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 */
	int IDEPLOYMENT_TARGET__IN_LIBRARY = IDEPLOYMENT_OBJECT__IN_LIBRARY;

	/**
	 * The feature id for the '<em><b>Validation Message</b></em>' attribute.
	 */
	int IDEPLOYMENT_TARGET__VALIDATION_MESSAGE = IDEPLOYMENT_OBJECT__VALIDATION_MESSAGE;

	/**
	 * The number of structural features of the '<em>IDeployment Target</em>' class.
	 */
	int IDEPLOYMENT_TARGET_FEATURE_COUNT = IDEPLOYMENT_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '<em>ITask Based Deployable Unit</em>' class.
	 *
	 */
	int ITASK_BASED_DEPLOYABLE_UNIT = 3;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 */
	int ITASK_BASED_DEPLOYABLE_UNIT__ID = IDEPLOYABLE_UNIT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 */
	int ITASK_BASED_DEPLOYABLE_UNIT__CHILDREN = IDEPLOYABLE_UNIT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 */
	int ITASK_BASED_DEPLOYABLE_UNIT__OBJECT_TYPE = IDEPLOYABLE_UNIT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 */
	int ITASK_BASED_DEPLOYABLE_UNIT__INTERFACE_NAME = IDEPLOYABLE_UNIT__INTERFACE_NAME;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 */
	int ITASK_BASED_DEPLOYABLE_UNIT__ASPECT_ID = IDEPLOYABLE_UNIT__ASPECT_ID;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 */
	int ITASK_BASED_DEPLOYABLE_UNIT__SAFETYTYPE = IDEPLOYABLE_UNIT__SAFETYTYPE;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 */
	int ITASK_BASED_DEPLOYABLE_UNIT__DISPLAY_NAME = IDEPLOYABLE_UNIT__DISPLAY_NAME;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' reference.
	 */
	int ITASK_BASED_DEPLOYABLE_UNIT__INSTANCE_TREE = IDEPLOYABLE_UNIT__INSTANCE_TREE;

	/**
	 * The feature id for the '<em><b>Containing ICM Interface</b></em>' reference.
	 */
	int ITASK_BASED_DEPLOYABLE_UNIT__CONTAINING_ICM_INTERFACE = IDEPLOYABLE_UNIT__CONTAINING_ICM_INTERFACE;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 */
	int ITASK_BASED_DEPLOYABLE_UNIT__IN_LIBRARY = IDEPLOYABLE_UNIT__IN_LIBRARY;

	/**
	 * The feature id for the '<em><b>Validation Message</b></em>' attribute.
	 */
	int ITASK_BASED_DEPLOYABLE_UNIT__VALIDATION_MESSAGE = IDEPLOYABLE_UNIT__VALIDATION_MESSAGE;

	/**
	 * The feature id for the '<em><b>Task Def</b></em>' reference.
	 */
	int ITASK_BASED_DEPLOYABLE_UNIT__TASK_DEF = IDEPLOYABLE_UNIT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Target Name</b></em>' attribute.
	 */
	int ITASK_BASED_DEPLOYABLE_UNIT__TARGET_NAME = IDEPLOYABLE_UNIT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Task Name</b></em>' attribute.
	 */
	int ITASK_BASED_DEPLOYABLE_UNIT__TASK_NAME = IDEPLOYABLE_UNIT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Interval Name</b></em>' attribute.
	 */
	int ITASK_BASED_DEPLOYABLE_UNIT__INTERVAL_NAME = IDEPLOYABLE_UNIT_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Priority Name</b></em>' attribute.
	 */
	int ITASK_BASED_DEPLOYABLE_UNIT__PRIORITY_NAME = IDEPLOYABLE_UNIT_FEATURE_COUNT + 4;

	/**
	 * The number of structural features of the '<em>ITask Based Deployable Unit</em>' class.
	 */
	int ITASK_BASED_DEPLOYABLE_UNIT_FEATURE_COUNT = IDEPLOYABLE_UNIT_FEATURE_COUNT + 5;

	/**
	 * The meta object id for the '<em>ITask Containing Deployment Target</em>' class.
	 *
	 */
	int ITASK_CONTAINING_DEPLOYMENT_TARGET = 4;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 */
	int ITASK_CONTAINING_DEPLOYMENT_TARGET__ID = IDEPLOYMENT_TARGET__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 */
	int ITASK_CONTAINING_DEPLOYMENT_TARGET__CHILDREN = IDEPLOYMENT_TARGET__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 */
	int ITASK_CONTAINING_DEPLOYMENT_TARGET__OBJECT_TYPE = IDEPLOYMENT_TARGET__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 */
	int ITASK_CONTAINING_DEPLOYMENT_TARGET__INTERFACE_NAME = IDEPLOYMENT_TARGET__INTERFACE_NAME;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 */
	int ITASK_CONTAINING_DEPLOYMENT_TARGET__ASPECT_ID = IDEPLOYMENT_TARGET__ASPECT_ID;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 */
	int ITASK_CONTAINING_DEPLOYMENT_TARGET__SAFETYTYPE = IDEPLOYMENT_TARGET__SAFETYTYPE;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 */
	int ITASK_CONTAINING_DEPLOYMENT_TARGET__DISPLAY_NAME = IDEPLOYMENT_TARGET__DISPLAY_NAME;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' reference.
	 */
	int ITASK_CONTAINING_DEPLOYMENT_TARGET__INSTANCE_TREE = IDEPLOYMENT_TARGET__INSTANCE_TREE;

	/**
	 * The feature id for the '<em><b>Containing ICM Interface</b></em>' reference.
	 */
	int ITASK_CONTAINING_DEPLOYMENT_TARGET__CONTAINING_ICM_INTERFACE = IDEPLOYMENT_TARGET__CONTAINING_ICM_INTERFACE;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 */
	int ITASK_CONTAINING_DEPLOYMENT_TARGET__IN_LIBRARY = IDEPLOYMENT_TARGET__IN_LIBRARY;

	/**
	 * The feature id for the '<em><b>Validation Message</b></em>' attribute.
	 */
	int ITASK_CONTAINING_DEPLOYMENT_TARGET__VALIDATION_MESSAGE = IDEPLOYMENT_TARGET__VALIDATION_MESSAGE;

	/**
	 * The feature id for the '<em><b>Tasks</b></em>' containment reference list.
	 */
	int ITASK_CONTAINING_DEPLOYMENT_TARGET__TASKS = IDEPLOYMENT_TARGET_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>ITask Containing Deployment Target</em>' class.
	 */
	int ITASK_CONTAINING_DEPLOYMENT_TARGET_FEATURE_COUNT = IDEPLOYMENT_TARGET_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '<em>ITask</em>' class.
	 *
	 */
	int ITASK = 5;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 */
	int ITASK__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 */
	int ITASK__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 */
	int ITASK__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int ITASK__NAME = 3;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 */
	int ITASK__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 */
	int ITASK__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>Execution Name</b></em>' attribute.
	 */
	int ITASK__EXECUTION_NAME = 6;

	/**
	 * The feature id for the '<em><b>Priority</b></em>' attribute.
	 */
	int ITASK__PRIORITY = 7;

	/**
	 * The feature id for the '<em><b>Execution Comment</b></em>' attribute.
	 */
	int ITASK__EXECUTION_COMMENT = 8;

	/**
	 * The feature id for the '<em><b>Task Type</b></em>' attribute.
	 */
	int ITASK__TASK_TYPE = 9;

	/**
	 * The feature id for the '<em><b>Text Value</b></em>' attribute.
	 */
	int ITASK__TEXT_VALUE = 10;

	/**
	 * The feature id for the '<em><b>Task Type String</b></em>' attribute.
	 */
	int ITASK__TASK_TYPE_STRING = 11;

	/**
	 * The feature id for the '<em><b>Users Interval Value</b></em>' attribute.
	 */
	int ITASK__USERS_INTERVAL_VALUE = 12;

	/**
	 * The number of structural features of the '<em>ITask</em>' class.
	 */
	int ITASK_FEATURE_COUNT = 13;

	/**
	 * The meta object id for the '<em>Task Def</em>' class.
	 *
	 */
	int TASK_DEF = 6;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 */
	int TASK_DEF__ID = ITASK__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 */
	int TASK_DEF__CHILDREN = ITASK__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 */
	int TASK_DEF__OBJECT_TYPE = ITASK__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int TASK_DEF__NAME = ITASK__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 */
	int TASK_DEF__CREATION_DATE = ITASK__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 */
	int TASK_DEF__LAST_MODIFICATION_DATE = ITASK__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Execution Name</b></em>' attribute.
	 */
	int TASK_DEF__EXECUTION_NAME = ITASK__EXECUTION_NAME;

	/**
	 * The feature id for the '<em><b>Priority</b></em>' attribute.
	 */
	int TASK_DEF__PRIORITY = ITASK__PRIORITY;

	/**
	 * The feature id for the '<em><b>Execution Comment</b></em>' attribute.
	 */
	int TASK_DEF__EXECUTION_COMMENT = ITASK__EXECUTION_COMMENT;

	/**
	 * The feature id for the '<em><b>Task Type</b></em>' attribute.
	 */
	int TASK_DEF__TASK_TYPE = ITASK__TASK_TYPE;

	/**
	 * The feature id for the '<em><b>Text Value</b></em>' attribute.
	 */
	int TASK_DEF__TEXT_VALUE = ITASK__TEXT_VALUE;

	/**
	 * The feature id for the '<em><b>Task Type String</b></em>' attribute.
	 */
	int TASK_DEF__TASK_TYPE_STRING = ITASK__TASK_TYPE_STRING;

	/**
	 * The feature id for the '<em><b>Users Interval Value</b></em>' attribute.
	 */
	int TASK_DEF__USERS_INTERVAL_VALUE = ITASK__USERS_INTERVAL_VALUE;

	/**
	 * The number of structural features of the '<em>Task Def</em>' class.
	 */
	int TASK_DEF_FEATURE_COUNT = ITASK_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '<em>Task</em>' class.
	 *
	 */
	int TASK = 7;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 */
	int TASK__ID = ITASK__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 */
	int TASK__CHILDREN = ITASK__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 */
	int TASK__OBJECT_TYPE = ITASK__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int TASK__NAME = ITASK__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 */
	int TASK__CREATION_DATE = ITASK__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 */
	int TASK__LAST_MODIFICATION_DATE = ITASK__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Execution Name</b></em>' attribute.
	 */
	int TASK__EXECUTION_NAME = ITASK__EXECUTION_NAME;

	/**
	 * The feature id for the '<em><b>Priority</b></em>' attribute.
	 */
	int TASK__PRIORITY = ITASK__PRIORITY;

	/**
	 * The feature id for the '<em><b>Execution Comment</b></em>' attribute.
	 */
	int TASK__EXECUTION_COMMENT = ITASK__EXECUTION_COMMENT;

	/**
	 * The feature id for the '<em><b>Task Type</b></em>' attribute.
	 */
	int TASK__TASK_TYPE = ITASK__TASK_TYPE;

	/**
	 * The feature id for the '<em><b>Text Value</b></em>' attribute.
	 */
	int TASK__TEXT_VALUE = ITASK__TEXT_VALUE;

	/**
	 * The feature id for the '<em><b>Task Type String</b></em>' attribute.
	 */
	int TASK__TASK_TYPE_STRING = ITASK__TASK_TYPE_STRING;

	/**
	 * The feature id for the '<em><b>Users Interval Value</b></em>' attribute.
	 */
	int TASK__USERS_INTERVAL_VALUE = ITASK__USERS_INTERVAL_VALUE;

	/**
	 * The feature id for the '<em><b>Deployable Units</b></em>' reference list.
	 */
	int TASK__DEPLOYABLE_UNITS = ITASK_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Safety Type</b></em>' attribute.
	 */
	int TASK__SAFETY_TYPE = ITASK_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Task</em>' class.
	 */
	int TASK_FEATURE_COUNT = ITASK_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '<em>Diag Task</em>' class.
	 *
	 */
	int DIAG_TASK = 8;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 */
	int DIAG_TASK__ID = ITASK__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 */
	int DIAG_TASK__CHILDREN = ITASK__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 */
	int DIAG_TASK__OBJECT_TYPE = ITASK__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int DIAG_TASK__NAME = ITASK__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 */
	int DIAG_TASK__CREATION_DATE = ITASK__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 */
	int DIAG_TASK__LAST_MODIFICATION_DATE = ITASK__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Execution Name</b></em>' attribute.
	 */
	int DIAG_TASK__EXECUTION_NAME = ITASK__EXECUTION_NAME;

	/**
	 * The feature id for the '<em><b>Priority</b></em>' attribute.
	 */
	int DIAG_TASK__PRIORITY = ITASK__PRIORITY;

	/**
	 * The feature id for the '<em><b>Execution Comment</b></em>' attribute.
	 */
	int DIAG_TASK__EXECUTION_COMMENT = ITASK__EXECUTION_COMMENT;

	/**
	 * The feature id for the '<em><b>Task Type</b></em>' attribute.
	 */
	int DIAG_TASK__TASK_TYPE = ITASK__TASK_TYPE;

	/**
	 * The feature id for the '<em><b>Text Value</b></em>' attribute.
	 */
	int DIAG_TASK__TEXT_VALUE = ITASK__TEXT_VALUE;

	/**
	 * The feature id for the '<em><b>Task Type String</b></em>' attribute.
	 */
	int DIAG_TASK__TASK_TYPE_STRING = ITASK__TASK_TYPE_STRING;

	/**
	 * The feature id for the '<em><b>Users Interval Value</b></em>' attribute.
	 */
	int DIAG_TASK__USERS_INTERVAL_VALUE = ITASK__USERS_INTERVAL_VALUE;

	/**
	 * The feature id for the '<em><b>Deployable Units</b></em>' reference list.
	 */
	int DIAG_TASK__DEPLOYABLE_UNITS = TASK__DEPLOYABLE_UNITS;

	/**
	 * The feature id for the '<em><b>Safety Type</b></em>' attribute.
	 */
	int DIAG_TASK__SAFETY_TYPE = TASK__SAFETY_TYPE;

	/**
	 * The number of structural features of the '<em>Diag Task</em>' class.
	 */
	int DIAG_TASK_FEATURE_COUNT = ITASK_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '<em>Deployment</em>' class.
	 *
	 */
	int DEPLOYMENT = 9;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 */
	int DEPLOYMENT__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 */
	int DEPLOYMENT__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 */
	int DEPLOYMENT__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Configuration</b></em>' containment reference.
	 */
	int DEPLOYMENT__CONFIGURATION = 3;

	/**
	 * The feature id for the '<em><b>Connected Interfaces</b></em>' reference list.
	 */
	int DEPLOYMENT__CONNECTED_INTERFACES = 4;

	/**
	 * The feature id for the '<em><b>Connected Interface IDs</b></em>' attribute list.
	 */
	int DEPLOYMENT__CONNECTED_INTERFACE_IDS = 5;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int DEPLOYMENT__NAME = 6;

	/**
	 * The feature id for the '<em><b>Right</b></em>' reference.
	 */
	int DEPLOYMENT__RIGHT = 7;

	/**
	 * The feature id for the '<em><b>Left</b></em>' reference.
	 */
	int DEPLOYMENT__LEFT = 8;

	/**
	 * The feature id for the '<em><b>Left Already Set</b></em>' attribute.
	 */
	int DEPLOYMENT__LEFT_ALREADY_SET = 9;

	/**
	 * The feature id for the '<em><b>Right Already Set</b></em>' attribute.
	 */
	int DEPLOYMENT__RIGHT_ALREADY_SET = 10;

	/**
	 * The feature id for the '<em><b>Deployable Unit</b></em>' reference.
	 */
	int DEPLOYMENT__DEPLOYABLE_UNIT = 11;

	/**
	 * The feature id for the '<em><b>Deployment Target</b></em>' reference.
	 */
	int DEPLOYMENT__DEPLOYMENT_TARGET = 12;

	/**
	 * The number of structural features of the '<em>Deployment</em>' class.
	 */
	int DEPLOYMENT_FEATURE_COUNT = 13;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.deployment.model.IDeploymentValidationResultObject <em>IDeployment Validation Result Object</em>}' class.
	 *
	 */
	int IDEPLOYMENT_VALIDATION_RESULT_OBJECT = 12;

	/**
	 * The feature id for the '<em><b>Valid</b></em>' attribute.
	 */
	int IDEPLOYMENT_VALIDATION_RESULT_OBJECT__VALID = 0;

	/**
	 * The number of structural features of the '<em>IDeployment Validation Result Object</em>' class.
	 */
	int IDEPLOYMENT_VALIDATION_RESULT_OBJECT_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '<em>Deployment Validation Result Object</em>' class.
	 *
	 */
	int DEPLOYMENT_VALIDATION_RESULT_OBJECT = 10;

	/**
	 * The feature id for the '<em><b>Valid</b></em>' attribute.
	 */
	int DEPLOYMENT_VALIDATION_RESULT_OBJECT__VALID = IDEPLOYMENT_VALIDATION_RESULT_OBJECT__VALID;

	/**
	 * The feature id for the '<em><b>Target</b></em>' reference.
	 */
	int DEPLOYMENT_VALIDATION_RESULT_OBJECT__TARGET = IDEPLOYMENT_VALIDATION_RESULT_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Deployable Unit</b></em>' reference.
	 */
	int DEPLOYMENT_VALIDATION_RESULT_OBJECT__DEPLOYABLE_UNIT = IDEPLOYMENT_VALIDATION_RESULT_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Message</b></em>' attribute.
	 */
	int DEPLOYMENT_VALIDATION_RESULT_OBJECT__MESSAGE = IDEPLOYMENT_VALIDATION_RESULT_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The number of structural features of the '<em>Deployment Validation Result Object</em>' class.
	 */
	int DEPLOYMENT_VALIDATION_RESULT_OBJECT_FEATURE_COUNT = IDEPLOYMENT_VALIDATION_RESULT_OBJECT_FEATURE_COUNT + 3;

	/**
	 * The meta object id for the '<em>Deployment Validation Result Object Composite</em>' class.
	 *
	 */
	int DEPLOYMENT_VALIDATION_RESULT_OBJECT_COMPOSITE = 11;

	/**
	 * The feature id for the '<em><b>Valid</b></em>' attribute.
	 */
	int DEPLOYMENT_VALIDATION_RESULT_OBJECT_COMPOSITE__VALID = IDEPLOYMENT_VALIDATION_RESULT_OBJECT__VALID;

	/**
	 * The feature id for the '<em><b>Result Objects</b></em>' containment reference list.
	 */
	int DEPLOYMENT_VALIDATION_RESULT_OBJECT_COMPOSITE__RESULT_OBJECTS = IDEPLOYMENT_VALIDATION_RESULT_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Deployment Validation Result Object Composite</em>' class.
	 */
	int DEPLOYMENT_VALIDATION_RESULT_OBJECT_COMPOSITE_FEATURE_COUNT = IDEPLOYMENT_VALIDATION_RESULT_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '<em>Task Type</em>' enum.
	 *
	 */
	int TASK_TYPE = 13;

	/**
	 * The meta object id for the '<em>Deployment Mode</em>' enum.
	 *
	 */
	int DEPLOYMENT_MODE = 14;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.deployment.model.IDeploymentObject <em>IDeployment Object</em>}'.
	 */
	EClass getIDeploymentObject();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.deployment.model.IDeploymentObject#getValidationMessage <em>Validation Message</em>}'.
	 */
	EAttribute getIDeploymentObject_ValidationMessage();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.deployment.model.IDeployableUnit <em>IDeployable Unit</em>}'.
	 */
	EClass getIDeployableUnit();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.deployment.model.IDeploymentTarget <em>IDeployment Target</em>}'.
	 */
	EClass getIDeploymentTarget();

	/**
	 * Returns the meta object for class '<em>ITask Based Deployable Unit</em>'.
	 */
	EClass getITaskBasedDeployableUnit();

	/**
	 * Returns the meta object for the reference '<em>Task Def</em>'.
	 */
	EReference getITaskBasedDeployableUnit_TaskDef();

	/**
	 * Returns the meta object for the attribute '<em>Target Name</em>'.
	 */
	EAttribute getITaskBasedDeployableUnit_TargetName();

	/**
	 * Returns the meta object for the attribute '<em>Task Name</em>'.
	 */
	EAttribute getITaskBasedDeployableUnit_TaskName();

	/**
	 * Returns the meta object for the attribute '<em>Interval Name</em>'.
	 */
	EAttribute getITaskBasedDeployableUnit_IntervalName();

	/**
	 * Returns the meta object for the attribute '<em>Priority Name</em>'.
	 */
	EAttribute getITaskBasedDeployableUnit_PriorityName();

	/**
	 * Returns the meta object for class '<em>ITask Containing Deployment Target</em>'.
	 */
	EClass getITaskContainingDeploymentTarget();

	/**
	 * Returns the meta object for the containment reference list '<em>Tasks</em>'.
	 */
	EReference getITaskContainingDeploymentTarget_Tasks();

	/**
	 * Returns the meta object for class '<em>ITask</em>'.
	 */
	EClass getITask();

	/**
	 * Returns the meta object for the attribute '<em>Execution Name</em>'.
	 */
	EAttribute getITask_ExecutionName();

	/**
	 * Returns the meta object for the attribute '<em>Priority</em>'.
	 */
	EAttribute getITask_Priority();

	/**
	 * Returns the meta object for the attribute '<em>Execution Comment</em>'.
	 */
	EAttribute getITask_ExecutionComment();

	/**
	 * Returns the meta object for the attribute '<em>Task Type</em>'.
	 */
	EAttribute getITask_TaskType();

	/**
	 * Returns the meta object for the attribute '<em>Text Value</em>'.
	 */
	EAttribute getITask_TextValue();

	/**
	 * Returns the meta object for the attribute '<em>Task Type String</em>'.
	 */
	EAttribute getITask_TaskTypeString();

	/**
	 * Returns the meta object for the attribute '<em>Users Interval Value</em>'.
	 */
	EAttribute getITask_UsersIntervalValue();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.deployment.model.TaskDef <em>Task Def</em>}'.
	 */
	EClass getTaskDef();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.deployment.model.Task <em>Task</em>}'.
	 */
	EClass getTask();

	/**
	 * Returns the meta object for the reference list '<em>Deployable Units</em>'.
	 */
	EReference getTask_DeployableUnits();

	/**
	 * Returns the meta object for the attribute '<em>Safety Type</em>'.
	 */
	EAttribute getTask_SafetyType();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.deployment.model.DiagTask <em>Diag Task</em>}'.
	 */
	EClass getDiagTask();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.deployment.model.Deployment <em>Deployment</em>}'.
	 */
	EClass getDeployment();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.deployment.model.Deployment#getDeployableUnit <em>Deployable Unit</em>}'.
	 */
	EReference getDeployment_DeployableUnit();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.deployment.model.Deployment#getDeploymentTarget <em>Deployment Target</em>}'.
	 */
	EReference getDeployment_DeploymentTarget();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject <em>Deployment Validation Result Object</em>}'.
	 */
	EClass getDeploymentValidationResultObject();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject#getTarget <em>Target</em>}'.
	 */
	EReference getDeploymentValidationResultObject_Target();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject#getDeployableUnit <em>Deployable Unit</em>}'.
	 */
	EReference getDeploymentValidationResultObject_DeployableUnit();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject#getMessage <em>Message</em>}'.
	 */
	EAttribute getDeploymentValidationResultObject_Message();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.deployment.model.DeploymentValidationResultObjectComposite <em>Deployment Validation Result Object Composite</em>}'.
	 */
	EClass getDeploymentValidationResultObjectComposite();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.platform.deployment.model.DeploymentValidationResultObjectComposite#getResultObjects <em>Result Objects</em>}'.
	 */
	EReference getDeploymentValidationResultObjectComposite_ResultObjects();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.deployment.model.IDeploymentValidationResultObject <em>IDeployment Validation Result Object</em>}'.
	 */
	EClass getIDeploymentValidationResultObject();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.deployment.model.IDeploymentValidationResultObject#isValid <em>Valid</em>}'.
	 */
	EAttribute getIDeploymentValidationResultObject_Valid();

	/**
	 * Returns the meta object for enum '<em>Task Type</em>'.
	 */
	EEnum getTaskType();

	/**
	 * Returns the meta object for enum '<em>Deployment Mode</em>'.
	 */
	EEnum getDeploymentMode();

	/**
	 * Returns the factory that creates the instances of the model.
	 */
	DeploymentFactory getDeploymentFactory();

	/**
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.deployment.model.IDeploymentObject <em>IDeployment Object</em>}' class.
		 *
		 */
		EClass IDEPLOYMENT_OBJECT = eINSTANCE.getIDeploymentObject();

		/**
		 * The meta object literal for the '<em><b>Validation Message</b></em>' attribute feature.
		 *
		 */
		EAttribute IDEPLOYMENT_OBJECT__VALIDATION_MESSAGE = eINSTANCE.getIDeploymentObject_ValidationMessage();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.deployment.model.IDeployableUnit <em>IDeployable Unit</em>}' class.
		 *
		 */
		EClass IDEPLOYABLE_UNIT = eINSTANCE.getIDeployableUnit();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.deployment.model.IDeploymentTarget <em>IDeployment Target</em>}' class.
		 *
		 */
		EClass IDEPLOYMENT_TARGET = eINSTANCE.getIDeploymentTarget();

		/**
		 * The meta object literal for the '<em>ITask Based Deployable Unit</em>' class.
		 *
		 */
		EClass ITASK_BASED_DEPLOYABLE_UNIT = eINSTANCE.getITaskBasedDeployableUnit();

		/**
		 * The meta object literal for the '<em><b>Task Def</b></em>' reference feature.
		 *
		 */
		EReference ITASK_BASED_DEPLOYABLE_UNIT__TASK_DEF = eINSTANCE.getITaskBasedDeployableUnit_TaskDef();

		/**
		 * The meta object literal for the '<em><b>Target Name</b></em>' attribute feature.
		 *
		 */
		EAttribute ITASK_BASED_DEPLOYABLE_UNIT__TARGET_NAME = eINSTANCE.getITaskBasedDeployableUnit_TargetName();

		/**
		 * The meta object literal for the '<em><b>Task Name</b></em>' attribute feature.
		 *
		 */
		EAttribute ITASK_BASED_DEPLOYABLE_UNIT__TASK_NAME = eINSTANCE.getITaskBasedDeployableUnit_TaskName();

		/**
		 * The meta object literal for the '<em><b>Interval Name</b></em>' attribute feature.
		 *
		 */
		EAttribute ITASK_BASED_DEPLOYABLE_UNIT__INTERVAL_NAME = eINSTANCE.getITaskBasedDeployableUnit_IntervalName();

		/**
		 * The meta object literal for the '<em><b>Priority Name</b></em>' attribute feature.
		 *
		 */
		EAttribute ITASK_BASED_DEPLOYABLE_UNIT__PRIORITY_NAME = eINSTANCE.getITaskBasedDeployableUnit_PriorityName();

		/**
		 * The meta object literal for the '<em>ITask Containing Deployment Target</em>' class.
		 *
		 */
		EClass ITASK_CONTAINING_DEPLOYMENT_TARGET = eINSTANCE.getITaskContainingDeploymentTarget();

		/**
		 * The meta object literal for the '<em><b>Tasks</b></em>' containment reference list feature.
		 *
		 */
		EReference ITASK_CONTAINING_DEPLOYMENT_TARGET__TASKS = eINSTANCE.getITaskContainingDeploymentTarget_Tasks();

		/**
		 * The meta object literal for the '<em>ITask</em>' class.
		 *
		 */
		EClass ITASK = eINSTANCE.getITask();

		/**
		 * The meta object literal for the '<em><b>Execution Name</b></em>' attribute feature.
		 *
		 */
		EAttribute ITASK__EXECUTION_NAME = eINSTANCE.getITask_ExecutionName();

		/**
		 * The meta object literal for the '<em><b>Priority</b></em>' attribute feature.
		 *
		 */
		EAttribute ITASK__PRIORITY = eINSTANCE.getITask_Priority();

		/**
		 * The meta object literal for the '<em><b>Execution Comment</b></em>' attribute feature.
		 *
		 */
		EAttribute ITASK__EXECUTION_COMMENT = eINSTANCE.getITask_ExecutionComment();

		/**
		 * The meta object literal for the '<em><b>Task Type</b></em>' attribute feature.
		 *
		 */
		EAttribute ITASK__TASK_TYPE = eINSTANCE.getITask_TaskType();

		/**
		 * The meta object literal for the '<em><b>Text Value</b></em>' attribute feature.
		 *
		 */
		EAttribute ITASK__TEXT_VALUE = eINSTANCE.getITask_TextValue();

		/**
		 * The meta object literal for the '<em><b>Task Type String</b></em>' attribute feature.
		 *
		 */
		EAttribute ITASK__TASK_TYPE_STRING = eINSTANCE.getITask_TaskTypeString();

		/**
		 * The meta object literal for the '<em><b>Users Interval Value</b></em>' attribute feature.
		 *
		 */
		EAttribute ITASK__USERS_INTERVAL_VALUE = eINSTANCE.getITask_UsersIntervalValue();

		/**
		 * The meta object literal for the '<em>Task Def</em>' class.
		 *
		 */
		EClass TASK_DEF = eINSTANCE.getTaskDef();

		/**
		 * The meta object literal for the '<em>Task</em>' class.
		 *
		 */
		EClass TASK = eINSTANCE.getTask();

		/**
		 * The meta object literal for the '<em><b>Deployable Units</b></em>' reference list feature.
		 *
		 */
		EReference TASK__DEPLOYABLE_UNITS = eINSTANCE.getTask_DeployableUnits();

		/**
		 * The meta object literal for the '<em><b>Safety Type</b></em>' attribute feature.
		 *
		 */
		EAttribute TASK__SAFETY_TYPE = eINSTANCE.getTask_SafetyType();

		/**
		 * The meta object literal for the '<em>Diag Task</em>' class.
		 *
		 */
		EClass DIAG_TASK = eINSTANCE.getDiagTask();

		/**
		 * The meta object literal for the '<em>Deployment</em>' class.
		 *
		 */
		EClass DEPLOYMENT = eINSTANCE.getDeployment();

		/**
		 * The meta object literal for the '<em><b>Deployable Unit</b></em>' reference feature.
		 *
		 */
		EReference DEPLOYMENT__DEPLOYABLE_UNIT = eINSTANCE.getDeployment_DeployableUnit();

		/**
		 * The meta object literal for the '<em><b>Deployment Target</b></em>' reference feature.
		 *
		 */
		EReference DEPLOYMENT__DEPLOYMENT_TARGET = eINSTANCE.getDeployment_DeploymentTarget();

		/**
		 * The meta object literal for the '<em>Deployment Validation Result Object</em>' class.
		 *
		 */
		EClass DEPLOYMENT_VALIDATION_RESULT_OBJECT = eINSTANCE.getDeploymentValidationResultObject();

		/**
		 * The meta object literal for the '<em><b>Target</b></em>' reference feature.
		 *
		 */
		EReference DEPLOYMENT_VALIDATION_RESULT_OBJECT__TARGET = eINSTANCE.getDeploymentValidationResultObject_Target();

		/**
		 * The meta object literal for the '<em><b>Deployable Unit</b></em>' reference feature.
		 *
		 */
		EReference DEPLOYMENT_VALIDATION_RESULT_OBJECT__DEPLOYABLE_UNIT = eINSTANCE.getDeploymentValidationResultObject_DeployableUnit();

		/**
		 * The meta object literal for the '<em><b>Message</b></em>' attribute feature.
		 *
		 */
		EAttribute DEPLOYMENT_VALIDATION_RESULT_OBJECT__MESSAGE = eINSTANCE.getDeploymentValidationResultObject_Message();

		/**
		 * The meta object literal for the '<em>Deployment Validation Result Object Composite</em>' class.
		 *
		 */
		EClass DEPLOYMENT_VALIDATION_RESULT_OBJECT_COMPOSITE = eINSTANCE.getDeploymentValidationResultObjectComposite();

		/**
		 * The meta object literal for the '<em><b>Result Objects</b></em>' containment reference list feature.
		 *
		 */
		EReference DEPLOYMENT_VALIDATION_RESULT_OBJECT_COMPOSITE__RESULT_OBJECTS = eINSTANCE.getDeploymentValidationResultObjectComposite_ResultObjects();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.deployment.model.IDeploymentValidationResultObject <em>IDeployment Validation Result Object</em>}' class.
		 *
		 */
		EClass IDEPLOYMENT_VALIDATION_RESULT_OBJECT = eINSTANCE.getIDeploymentValidationResultObject();

		/**
		 * The meta object literal for the '<em><b>Valid</b></em>' attribute feature.
		 *
		 */
		EAttribute IDEPLOYMENT_VALIDATION_RESULT_OBJECT__VALID = eINSTANCE.getIDeploymentValidationResultObject_Valid();

		/**
		 * The meta object literal for the '<em>Task Type</em>' enum.
		 *
		 */
		EEnum TASK_TYPE = eINSTANCE.getTaskType();

		/**
		 * The meta object literal for the '<em>Deployment Mode</em>' enum.
		 *
		 */
		EEnum DEPLOYMENT_MODE = eINSTANCE.getDeploymentMode();

	}

} // DeploymentPackage
