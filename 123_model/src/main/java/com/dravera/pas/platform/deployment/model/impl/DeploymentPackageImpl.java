package com.dravera.pas.platform.deployment.model.impl;

import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.DeploymentMode;
import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObjectComposite;
import com.dravera.pas.platform.deployment.model.DiagTask;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.IDeploymentObject;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.deployment.model.IDeploymentValidationResultObject;
import com.dravera.pas.platform.deployment.model.ITask;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.platform.deployment.model.TaskType;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 */
public class DeploymentPackageImpl extends EPackageImpl implements DeploymentPackage
{
  /**
   * Creates an instance of the model <b>Package</b>, registered with
   * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
   * package URI value.
   * <p>Note: the correct way to create the package is via the static
   * factory method {@link #init init()}, which also performs
   * initialization of the package, or returns the registered package,
   * if one already exists.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see org.eclipse.emf.ecore.EPackage.Registry
   * @see #init()
   * @generated
   */
  private DeploymentPackageImpl()
  {
    super("http://www.dravera.com/pas/tools/deployment/model/1.0.0", DeploymentFactory.eINSTANCE);
  }

  /**
   * <!-- begin-user-doc -->
   * This flag is set <code>true</code> with the {@link #init <em>init</em>} method
   * <!-- end-user-doc -->
   */
  private static boolean isInited = false;

  /**
   * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #createPackageContents()
   * @see #initializePackageContents()
   * @generated
   */
  public static DeploymentPackage init()
  {
    if (isInited) return (DeploymentPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/tools/deployment/model/1.0.0");

    // Obtain or create and register package
    DeploymentPackageImpl theDeploymentPackage = (DeploymentPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/tools/deployment/model/1.0.0") instanceof DeploymentPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/tools/deployment/model/1.0.0") : new DeploymentPackageImpl());

    isInited = true;

    // Initialize simple dependencies
    ConnectionPackage.eINSTANCE.eClass();

    // Create package meta-data objects
    theDeploymentPackage.createPackageContents();

    // Initialize created meta-data
    theDeploymentPackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    theDeploymentPackage.freeze();

  
    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/tools/deployment/model/1.0.0", theDeploymentPackage);
    return theDeploymentPackage;
  }

  private EClass iDeploymentObjectEClass = null;

  private EClass iDeployableUnitEClass = null;

  private EClass iDeploymentTargetEClass = null;

  private EClass iTaskBasedDeployableUnitEClass = null;

  private EClass iTaskContainingDeploymentTargetEClass = null;

  private EClass iTaskEClass = null;
  private EClass taskDefEClass = null;
  private EClass taskEClass = null;
  private EClass diagTaskEClass = null;
  private EClass deploymentEClass = null;

  private EClass deploymentValidationResultObjectEClass = null;
  private EClass deploymentValidationResultObjectCompositeEClass = null;
  private EClass iDeploymentValidationResultObjectEClass = null;
  private EEnum taskTypeEEnum = null;
  private EEnum deploymentModeEEnum = null;

  public EClass getIDeploymentObject()
  {
    return iDeploymentObjectEClass;
  }

  public EAttribute getIDeploymentObject_ValidationMessage()
  {
    return (EAttribute)iDeploymentObjectEClass.getEStructuralFeatures().get(0);
  }

  public EClass getIDeployableUnit()
  {
    return iDeployableUnitEClass;
  }
  public EClass getIDeploymentTarget()
  {
    return iDeploymentTargetEClass;
  }
  public EClass getITaskBasedDeployableUnit()
  {
    return iTaskBasedDeployableUnitEClass;
  }

  public EReference getITaskBasedDeployableUnit_TaskDef()
  {
    return (EReference)iTaskBasedDeployableUnitEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getITaskBasedDeployableUnit_TargetName()
  {
    return (EAttribute)iTaskBasedDeployableUnitEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getITaskBasedDeployableUnit_TaskName()
  {
    return (EAttribute)iTaskBasedDeployableUnitEClass.getEStructuralFeatures().get(2);
  }
  public EAttribute getITaskBasedDeployableUnit_IntervalName()
  {
    return (EAttribute)iTaskBasedDeployableUnitEClass.getEStructuralFeatures().get(3);
  }
  public EAttribute getITaskBasedDeployableUnit_PriorityName()
  {
    return (EAttribute)iTaskBasedDeployableUnitEClass.getEStructuralFeatures().get(4);
  }
  public EClass getITaskContainingDeploymentTarget()
  {
    return iTaskContainingDeploymentTargetEClass;
  }

  public EReference getITaskContainingDeploymentTarget_Tasks()
  {
    return (EReference)iTaskContainingDeploymentTargetEClass.getEStructuralFeatures().get(0);
  }

  public EClass getITask()
  {
    return iTaskEClass;
  }

  public EAttribute getITask_ExecutionName()
  {
    return (EAttribute)iTaskEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getITask_Priority()
  {
    return (EAttribute)iTaskEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getITask_ExecutionComment()
  {
    return (EAttribute)iTaskEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getITask_TaskType()
  {
    return (EAttribute)iTaskEClass.getEStructuralFeatures().get(3);
  }

  public EAttribute getITask_TextValue()
  {
    return (EAttribute)iTaskEClass.getEStructuralFeatures().get(4);
  }
  public EAttribute getITask_TaskTypeString()
  {
    return (EAttribute)iTaskEClass.getEStructuralFeatures().get(5);
  }
  public EAttribute getITask_UsersIntervalValue()
  {
    return (EAttribute)iTaskEClass.getEStructuralFeatures().get(6);
  }
  public EClass getTaskDef()
  {
    return taskDefEClass;
  }
  public EClass getTask()
  {
    return taskEClass;
  }
  public EReference getTask_DeployableUnits()
  {
    return (EReference)taskEClass.getEStructuralFeatures().get(0);
  }
  public EAttribute getTask_SafetyType()
  {
    return (EAttribute)taskEClass.getEStructuralFeatures().get(1);
  }
  public EClass getDiagTask()
  {
    return diagTaskEClass;
  }
  public EClass getDeployment()
  {
    return deploymentEClass;
  }
  public EReference getDeployment_DeployableUnit()
  {
    return (EReference)deploymentEClass.getEStructuralFeatures().get(0);
  }
  public EReference getDeployment_DeploymentTarget()
  {
    return (EReference)deploymentEClass.getEStructuralFeatures().get(1);
  }
  public EClass getDeploymentValidationResultObject()
  {
    return deploymentValidationResultObjectEClass;
  }
  public EReference getDeploymentValidationResultObject_Target()
  {
    return (EReference)deploymentValidationResultObjectEClass.getEStructuralFeatures().get(0);
  }
  public EReference getDeploymentValidationResultObject_DeployableUnit()
  {
    return (EReference)deploymentValidationResultObjectEClass.getEStructuralFeatures().get(1);
  }
  public EAttribute getDeploymentValidationResultObject_Message()
  {
    return (EAttribute)deploymentValidationResultObjectEClass.getEStructuralFeatures().get(2);
  }
  public EClass getDeploymentValidationResultObjectComposite()
  {
    return deploymentValidationResultObjectCompositeEClass;
  }
  public EReference getDeploymentValidationResultObjectComposite_ResultObjects()
  {
    return (EReference)deploymentValidationResultObjectCompositeEClass.getEStructuralFeatures().get(0);
  }
  public EClass getIDeploymentValidationResultObject()
  {
    return iDeploymentValidationResultObjectEClass;
  }
  public EAttribute getIDeploymentValidationResultObject_Valid()
  {
    return (EAttribute)iDeploymentValidationResultObjectEClass.getEStructuralFeatures().get(0);
  }
  public EEnum getTaskType()
  {
    return taskTypeEEnum;
  }
  public EEnum getDeploymentMode()
  {
    return deploymentModeEEnum;
  }
  public DeploymentFactory getDeploymentFactory()
  {
    return (DeploymentFactory)getEFactoryInstance();
  }

  /**
   * <!-- begin-user-doc -->
   * This flag is set <code>true</code> with the {@link #createPackageContents <em>create package contents</em>} method
   * <!-- end-user-doc -->
   */
  private boolean isCreated = false;

  /**
   * Creates the meta-model objects for the package.  This method is
   * guarded to have no affect on any invocation but its first.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void createPackageContents()
  {
    if (isCreated) return;
    isCreated = true;

    // Create classes and their features
    iDeploymentObjectEClass = createEClass(0);
    createEAttribute(iDeploymentObjectEClass, 10);

    iDeployableUnitEClass = createEClass(1);

    iDeploymentTargetEClass = createEClass(2);

    iTaskBasedDeployableUnitEClass = createEClass(3);
    createEReference(iTaskBasedDeployableUnitEClass, 11);
    createEAttribute(iTaskBasedDeployableUnitEClass, 12);
    createEAttribute(iTaskBasedDeployableUnitEClass, 13);
    createEAttribute(iTaskBasedDeployableUnitEClass, 14);
    createEAttribute(iTaskBasedDeployableUnitEClass, 15);

    iTaskContainingDeploymentTargetEClass = createEClass(4);
    createEReference(iTaskContainingDeploymentTargetEClass, 11);

    iTaskEClass = createEClass(5);
    createEAttribute(iTaskEClass, 6);
    createEAttribute(iTaskEClass, 7);
    createEAttribute(iTaskEClass, 8);
    createEAttribute(iTaskEClass, 9);
    createEAttribute(iTaskEClass, 10);
    createEAttribute(iTaskEClass, 11);
    createEAttribute(iTaskEClass, 12);

    taskDefEClass = createEClass(6);

    taskEClass = createEClass(7);
    createEReference(taskEClass, 13);
    createEAttribute(taskEClass, 14);

    diagTaskEClass = createEClass(8);

    deploymentEClass = createEClass(9);
    createEReference(deploymentEClass, 11);
    createEReference(deploymentEClass, 12);

    deploymentValidationResultObjectEClass = createEClass(10);
    createEReference(deploymentValidationResultObjectEClass, 1);
    createEReference(deploymentValidationResultObjectEClass, 2);
    createEAttribute(deploymentValidationResultObjectEClass, 3);

    deploymentValidationResultObjectCompositeEClass = createEClass(11);
    createEReference(deploymentValidationResultObjectCompositeEClass, 1);
    
    iDeploymentValidationResultObjectEClass = createEClass(12);
    createEAttribute(iDeploymentValidationResultObjectEClass, 0);
    
    // Create enums
    taskTypeEEnum = createEEnum(13);
    deploymentModeEEnum = createEEnum(14);
  }

  /**
   * <!-- begin-user-doc -->
   * This flag is set <code>true</code> with the {@link #initializePackageContents <em>initialize package contents</em>} method
   * <!-- end-user-doc -->
   */
  private boolean isInitialized = false;

  /**
   * Complete the initialization of the package and its meta-model.  This
   * method is guarded to have no affect on any invocation but its first.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void initializePackageContents()
  {
    if (isInitialized) return;
    isInitialized = true;

    // Initialize package
    setName("model");
    setNsPrefix("com.dravera.pas.tools.deployment.model");
    setNsURI("http://www.dravera.com/pas/tools/deployment/model/1.0.0");

    // Obtain other dependent packages
    FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
    InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
    EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
    ConnectionPackage theConnectionPackage = (ConnectionPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0");

    // Add supertypes to classes
    iDeploymentObjectEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
    iDeploymentObjectEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractExecution());
    iDeployableUnitEClass.getESuperTypes().add(this.getIDeploymentObject());
    iDeploymentTargetEClass.getESuperTypes().add(this.getIDeploymentObject());
    iTaskBasedDeployableUnitEClass.getESuperTypes().add(this.getIDeployableUnit());
    iTaskContainingDeploymentTargetEClass.getESuperTypes().add(this.getIDeploymentTarget());
    iTaskEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
    taskDefEClass.getESuperTypes().add(this.getITask());
    taskEClass.getESuperTypes().add(this.getITask());
    diagTaskEClass.getESuperTypes().add(this.getTask());
    deploymentEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());    
    deploymentEClass.getESuperTypes().add(theConnectionPackage.getIACExecToExecConnection());    
    deploymentValidationResultObjectEClass.getESuperTypes().add(getIDeploymentValidationResultObject());
    deploymentValidationResultObjectCompositeEClass.getESuperTypes().add(getIDeploymentValidationResultObject());
    
    
    // Initialize classes and features; add operations and parameters
    initEClass(iDeploymentObjectEClass, IDeploymentObject.class, "IDeploymentObject", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getIDeploymentObject_ValidationMessage(), theEcorePackage.getEString(), "validationMessage", null, 0, 1, IDeploymentObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(iDeployableUnitEClass, IDeployableUnit.class, "IDeployableUnit", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    EOperation op = addEOperation(iDeployableUnitEClass, theEcorePackage.getEBoolean(), "validateDeployment", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, getIDeploymentTarget(), "target", 0, 1, IS_UNIQUE, IS_ORDERED);
    
    op = addEOperation(iDeployableUnitEClass, getIDeployableUnit(), "getDeploymentObject", 0, -1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, getIDeploymentTarget(), "target", 0, 1, IS_UNIQUE, IS_ORDERED);
    
    initEClass(iDeploymentTargetEClass, IDeploymentTarget.class, "IDeploymentTarget", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    op = addEOperation(iDeploymentTargetEClass, theEcorePackage.getEBoolean(), "validateDeployment", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, getIDeployableUnit(), "unit", 0, 1, IS_UNIQUE, IS_ORDERED);

    op = addEOperation(iDeploymentTargetEClass, getIDeploymentTarget(), "getDeploymentObject", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, getIDeployableUnit(), "unit", 0, 1, IS_UNIQUE, IS_ORDERED);

    addEOperation(iDeploymentTargetEClass, theEcorePackage.getEString(), "getTargetKey", 0, 1, IS_UNIQUE, IS_ORDERED);
    
    initEClass(iTaskBasedDeployableUnitEClass, ITaskBasedDeployableUnit.class, "ITaskBasedDeployableUnit", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getITaskBasedDeployableUnit_TaskDef(), this.getTaskDef(), null, "taskDef", null, 0, 1, ITaskBasedDeployableUnit.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getITaskBasedDeployableUnit_TargetName(), ecorePackage.getEString(), "targetName", "", 0, 1, ITaskBasedDeployableUnit.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getITaskBasedDeployableUnit_TaskName(), ecorePackage.getEString(), "taskName", "", 0, 1, ITaskBasedDeployableUnit.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getITaskBasedDeployableUnit_IntervalName(), ecorePackage.getEString(), "intervalName", "", 0, 1, ITaskBasedDeployableUnit.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getITaskBasedDeployableUnit_PriorityName(), ecorePackage.getEString(), "priorityName", "", 0, 1, ITaskBasedDeployableUnit.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(iTaskContainingDeploymentTargetEClass, ITaskContainingDeploymentTarget.class, "ITaskContainingDeploymentTarget", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getITaskContainingDeploymentTarget_Tasks(), this.getTask(), null, "tasks", null, 0, -1, ITaskContainingDeploymentTarget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(iTaskEClass, ITask.class, "ITask", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getITask_ExecutionName(), theEcorePackage.getEString(), "executionName", null, 0, 1, ITask.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getITask_Priority(), ecorePackage.getEInt(), "priority", null, 0, 1, ITask.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getITask_ExecutionComment(), theEcorePackage.getEString(), "executionComment", null, 0, 1, ITask.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getITask_TaskType(), theEcorePackage.getEInt(), "taskType", null, 0, 1, ITask.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getITask_TextValue(), theEcorePackage.getEString(), "textValue", null, 0, 1, ITask.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getITask_TaskTypeString(), theEcorePackage.getEString(), "taskTypeString", null, 0, 1, ITask.class, !IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getITask_UsersIntervalValue(), theEcorePackage.getEString(), "usersIntervalValue", null, 0, 1, ITask.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(taskDefEClass, TaskDef.class, "TaskDef", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEClass(taskEClass, Task.class, "Task", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getTask_DeployableUnits(), this.getITaskBasedDeployableUnit(), null, "deployableUnits", null, 0, -1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getTask_SafetyType(), theInterfaceModelPackage.getSafetytype(), "safetyType", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    
    initEClass(diagTaskEClass, DiagTask.class, "DiagTask", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    
    initEClass(deploymentEClass, Deployment.class, "Deployment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getDeployment_DeployableUnit(), theInterfaceModelPackage.getICMInterface(), null, "deployableUnit", null, 0, 1, Deployment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getDeployment_DeploymentTarget(), theInterfaceModelPackage.getICMInterface(), null, "deploymentTarget", null, 0, 1, Deployment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(deploymentValidationResultObjectEClass, DeploymentValidationResultObject.class, "DeploymentValidationResultObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);    
    initEReference(getDeploymentValidationResultObject_Target(), this.getIDeploymentTarget(), null, "target", null, 0, 1, DeploymentValidationResultObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getDeploymentValidationResultObject_DeployableUnit(), this.getIDeployableUnit(), null, "deployableUnit", null, 0, 1, DeploymentValidationResultObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDeploymentValidationResultObject_Message(), ecorePackage.getEString(), "message", null, 0, 1, DeploymentValidationResultObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    
    initEClass(deploymentValidationResultObjectCompositeEClass, DeploymentValidationResultObjectComposite.class, "DeploymentValidationResultObjectComposite", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getDeploymentValidationResultObjectComposite_ResultObjects(), this.getDeploymentValidationResultObject(), null, "resultObjects", null, 0, -1, DeploymentValidationResultObjectComposite.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    op = addEOperation(deploymentValidationResultObjectCompositeEClass, null, "merge", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, this.getDeploymentValidationResultObjectComposite(), "resultComposite", 0, 1, IS_UNIQUE, IS_ORDERED);
    
    initEClass(iDeploymentValidationResultObjectEClass, IDeploymentValidationResultObject.class, "IDeploymentValidationResultObject", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getIDeploymentValidationResultObject_Valid(), ecorePackage.getEBoolean(), "valid", null, 0, 1, IDeploymentValidationResultObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    
    

    // Initialize enums and add enum literals
    initEEnum(taskTypeEEnum, TaskType.class, "TaskType");
    addEEnumLiteral(taskTypeEEnum, TaskType.INTERVAL);
    addEEnumLiteral(taskTypeEEnum, TaskType.INTERVAL_OWN_TASK);

    initEEnum(deploymentModeEEnum, DeploymentMode.class, "DeploymentMode");
    addEEnumLiteral(deploymentModeEEnum, DeploymentMode.SINGLE);
    addEEnumLiteral(deploymentModeEEnum, DeploymentMode.BATCH);
    
    // Create resource
    createResource("http://www.dravera.com/pas/tools/deployment/model/1.0.0");

  }

} //DeploymentPackageImpl
