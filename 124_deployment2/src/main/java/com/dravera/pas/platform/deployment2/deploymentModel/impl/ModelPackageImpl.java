package com.dravera.pas.platform.deployment2.deploymentModel.impl;

import com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer;
import com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelFactory;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskType;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ModelPackageImpl extends EPackageImpl implements ModelPackage {
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private EClass iDeployment2EClass = null;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private EClass taskEClass = null;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private EClass deploymentContainerEClass = null;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private EClass taskContainerEClass = null;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private EClass disabledDeploymentEClass = null;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private EClass singleDeployment2EClass = null;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private EClass splitDeployment2EClass = null;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private EClass iDeploymentEditorSelectionEClass = null;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private EClass iDeploymentEditorTargetSelectionEClass = null;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private EEnum taskTypeEEnum = null;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private EEnum taskPriorityEEnum = null;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private EDataType eLinkEDataType = null;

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
    private ModelPackageImpl() {
        super("http://www.dravera.com/pas/tools/deployment2/model/1.0.0", ModelFactory.eINSTANCE);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private static boolean isInited = false;

    /**
     * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
     * 
     * <p>This method is used to initialize {@link ModelPackage#eINSTANCE} when that field is accessed.
     * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #createPackageContents()
     * @see #initializePackageContents()
     * @generated
     */
    public static ModelPackage init() {
        if (isInited) return (ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/tools/deployment2/model/1.0.0");

        // Obtain or create and register package
        ModelPackageImpl theModelPackage = (ModelPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/tools/deployment2/model/1.0.0") instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/tools/deployment2/model/1.0.0") : new ModelPackageImpl());

        isInited = true;

        // Create package meta-data objects
        theModelPackage.createPackageContents();

        // Initialize created meta-data
        theModelPackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theModelPackage.freeze();

  
        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/tools/deployment2/model/1.0.0", theModelPackage);
        return theModelPackage;
    }

    /**
     * Returns the meta object for class '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task <em>Task</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Task</em>'.
     * @see com.dravera.pas.platform.deployment2.deploymentModel.Task
     * @generated
     */
    public EClass getTask() {
        return taskEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getName <em>Name</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Name</em>'.
     * @see com.dravera.pas.platform.deployment2.deploymentModel.Task#getName()
     * @see #getTask()
     * @generated
     */
    public EAttribute getTask_Name() {
        return (EAttribute)taskEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getIsFS <em>Is FS</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Is FS</em>'.
     * @see com.dravera.pas.platform.deployment2.deploymentModel.Task#getIsFS()
     * @see #getTask()
     * @generated
     */
    public EAttribute getTask_IsFS() {
        return (EAttribute)taskEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getCycleTime <em>Cycle Time</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Cycle Time</em>'.
     * @see com.dravera.pas.platform.deployment2.deploymentModel.Task#getCycleTime()
     * @see #getTask()
     * @generated
     */
    public EAttribute getTask_CycleTime() {
        return (EAttribute)taskEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getTaskType <em>Task Type</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Task Type</em>'.
     * @see com.dravera.pas.platform.deployment2.deploymentModel.Task#getTaskType()
     * @see #getTask()
     * @generated
     */
    public EAttribute getTask_TaskType() {
        return (EAttribute)taskEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getTaskPriority <em>Task Priority</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Task Priority</em>'.
     * @see com.dravera.pas.platform.deployment2.deploymentModel.Task#getTaskPriority()
     * @see #getTask()
     * @generated
     */
    public EAttribute getTask_TaskPriority() {
        return (EAttribute)taskEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getDeviceLink <em>Device Link</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Device Link</em>'.
     * @see com.dravera.pas.platform.deployment2.deploymentModel.Task#getDeviceLink()
     * @see #getTask()
     * @generated
     */
    public EAttribute getTask_DeviceLink() {
        return (EAttribute)taskEClass.getEStructuralFeatures().get(5);
    }

    /**
     * Returns the meta object for class '{@link com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer <em>Deployment Container</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Deployment Container</em>'.
     * @see com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer
     * @generated
     */
    public EClass getDeploymentContainer() {
        return deploymentContainerEClass;
    }

    /**
     * Returns the meta object for the containment reference list '{@link com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer#getDeployments <em>Deployments</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Deployments</em>'.
     * @see com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer#getDeployments()
     * @see #getDeploymentContainer()
     * @generated
     */
    public EReference getDeploymentContainer_Deployments() {
        return (EReference)deploymentContainerEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for class '{@link com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer <em>Task Container</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Task Container</em>'.
     * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer
     * @generated
     */
    public EClass getTaskContainer() {
        return taskContainerEClass;
    }

    /**
     * Returns the meta object for the containment reference list '{@link com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer#getTasks <em>Tasks</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Tasks</em>'.
     * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer#getTasks()
     * @see #getTaskContainer()
     * @generated
     */
    public EReference getTaskContainer_Tasks() {
        return (EReference)taskContainerEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for class '{@link com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment <em>Disabled Deployment</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Disabled Deployment</em>'.
     * @see com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment
     * @generated
     */
    public EClass getDisabledDeployment() {
        return disabledDeploymentEClass;
    }

    /**
     * Returns the meta object for class '{@link com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2 <em>Single Deployment2</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Single Deployment2</em>'.
     * @see com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2
     * @generated
     */
    public EClass getSingleDeployment2() {
        return singleDeployment2EClass;
    }

    /**
     * Returns the meta object for the reference '{@link com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2#getTask <em>Task</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Task</em>'.
     * @see com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2#getTask()
     * @see #getSingleDeployment2()
     * @generated
     */
    public EReference getSingleDeployment2_Task() {
        return (EReference)singleDeployment2EClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for class '{@link com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2 <em>Split Deployment2</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Split Deployment2</em>'.
     * @see com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2
     * @generated
     */
    public EClass getSplitDeployment2() {
        return splitDeployment2EClass;
    }

    /**
     * Returns the meta object for the reference '{@link com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2#getFSTask <em>FS Task</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>FS Task</em>'.
     * @see com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2#getFSTask()
     * @see #getSplitDeployment2()
     * @generated
     */
    public EReference getSplitDeployment2_FSTask() {
        return (EReference)splitDeployment2EClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the reference '{@link com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2#getSTTask <em>ST Task</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>ST Task</em>'.
     * @see com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2#getSTTask()
     * @see #getSplitDeployment2()
     * @generated
     */
    public EReference getSplitDeployment2_STTask() {
        return (EReference)splitDeployment2EClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for class '{@link com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection <em>IDeployment Editor Selection</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>IDeployment Editor Selection</em>'.
     * @see com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection
     * @generated
     */
    public EClass getIDeploymentEditorSelection() {
        return iDeploymentEditorSelectionEClass;
    }

    /**
     * Returns the meta object for class '{@link com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection <em>IDeployment Editor Target Selection</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>IDeployment Editor Target Selection</em>'.
     * @see com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection
     * @generated
     */
    public EClass getIDeploymentEditorTargetSelection() {
        return iDeploymentEditorTargetSelectionEClass;
    }

    /**
     * Returns the meta object for class '{@link com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2 <em>IDeployment2</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>IDeployment2</em>'.
     * @see com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2
     * @generated
     */
    public EClass getIDeployment2() {
        return iDeployment2EClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2#getDeployableItemLink <em>Deployable Item Link</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Deployable Item Link</em>'.
     * @see com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2#getDeployableItemLink()
     * @see #getIDeployment2()
     * @generated
     */
    public EAttribute getIDeployment2_DeployableItemLink() {
        return (EAttribute)iDeployment2EClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for enum '{@link com.dravera.pas.platform.deployment2.deploymentModel.TaskType <em>Task Type</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for enum '<em>Task Type</em>'.
     * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskType
     * @generated
     */
    public EEnum getTaskType() {
        return taskTypeEEnum;
    }

    /**
     * Returns the meta object for enum '{@link com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority <em>Task Priority</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for enum '<em>Task Priority</em>'.
     * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority
     * @generated
     */
    public EEnum getTaskPriority() {
        return taskPriorityEEnum;
    }

    /**
     * Returns the meta object for data type '{@link com.dravera.pas.platform.logicaladdress.model.Link <em>ELink</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for data type '<em>ELink</em>'.
     * @see com.dravera.pas.platform.logicaladdress.model.Link
     * @model instanceClass="com.dravera.pas.platform.logicaladdress.model.Link"
     * @generated
     */
    public EDataType getELink() {
        return eLinkEDataType;
    }

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    public ModelFactory getModelFactory() {
        return (ModelFactory)getEFactoryInstance();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package.  This method is
     * guarded to have no affect on any invocation but its first.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void createPackageContents() {
        if (isCreated) return;
        isCreated = true;

        // Create classes and their features
        iDeployment2EClass = createEClass(0);
        createEAttribute(iDeployment2EClass, 0);

        taskEClass = createEClass(1);
        createEAttribute(taskEClass, 0);
        createEAttribute(taskEClass, 1);
        createEAttribute(taskEClass, 2);
        createEAttribute(taskEClass, 3);
        createEAttribute(taskEClass, 4);
        createEAttribute(taskEClass, 5);

        deploymentContainerEClass = createEClass(2);
        createEReference(deploymentContainerEClass, 0);

        taskContainerEClass = createEClass(3);
        createEReference(taskContainerEClass, 0);

        disabledDeploymentEClass = createEClass(4);

        // Feature IDs continue after the inherited deployableItemLink attribute
        singleDeployment2EClass = createEClass(5);
        createEReference(singleDeployment2EClass, 1);

        splitDeployment2EClass = createEClass(6);
        createEReference(splitDeployment2EClass, 1);
        createEReference(splitDeployment2EClass, 2);

        iDeploymentEditorSelectionEClass = createEClass(7);

        iDeploymentEditorTargetSelectionEClass = createEClass(8);

        // Create enums
        taskTypeEEnum = createEEnum(9);
        taskPriorityEEnum = createEEnum(10);

        // Create data types
        eLinkEDataType = createEDataType(11);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private boolean isInitialized = false;

    /**
     * Complete the initialization of the package and its meta-model.  This
     * method is guarded to have no affect on any invocation but its first.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void initializePackageContents() {
        if (isInitialized) return;
        isInitialized = true;

        // Initialize package
        setName("deploymentModel");
        setNsPrefix("com.dravera.pas.platform.deployment2.model");
        setNsURI("http://www.dravera.com/pas/tools/deployment2/model/1.0.0");

        // Add supertypes to classes
        iDeployment2EClass.getESuperTypes().add(this.getIDeploymentEditorSelection());
        taskEClass.getESuperTypes().add(this.getIDeploymentEditorTargetSelection());
        disabledDeploymentEClass.getESuperTypes().add(this.getIDeployment2());
        singleDeployment2EClass.getESuperTypes().add(this.getIDeployment2());
        splitDeployment2EClass.getESuperTypes().add(this.getIDeployment2());

        // Initialize classes, features, and operations; add parameters
        initEClass(iDeployment2EClass, IDeployment2.class, "IDeployment2", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getIDeployment2_DeployableItemLink(), this.getELink(), "deployableItemLink", null, 0, 1, IDeployment2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(taskEClass, Task.class, "Task", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getTask_Name(), ecorePackage.getEString(), "name", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTask_IsFS(), ecorePackage.getEBoolean(), "isFS", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTask_CycleTime(), ecorePackage.getEInt(), "cycleTime", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTask_TaskType(), this.getTaskType(), "taskType", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTask_TaskPriority(), this.getTaskPriority(), "taskPriority", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTask_DeviceLink(), this.getELink(), "deviceLink", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(deploymentContainerEClass, DeploymentContainer.class, "DeploymentContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getDeploymentContainer_Deployments(), this.getIDeployment2(), null, "deployments", null, 0, -1, DeploymentContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(taskContainerEClass, TaskContainer.class, "TaskContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getTaskContainer_Tasks(), this.getTask(), null, "tasks", null, 0, -1, TaskContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(disabledDeploymentEClass, DisabledDeployment.class, "DisabledDeployment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(singleDeployment2EClass, SingleDeployment2.class, "SingleDeployment2", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getSingleDeployment2_Task(), this.getTask(), null, "task", null, 0, 1, SingleDeployment2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(splitDeployment2EClass, SplitDeployment2.class, "SplitDeployment2", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getSplitDeployment2_FSTask(), this.getTask(), null, "FSTask", null, 0, 1, SplitDeployment2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getSplitDeployment2_STTask(), this.getTask(), null, "STTask", null, 0, 1, SplitDeployment2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(iDeploymentEditorSelectionEClass, IDeploymentEditorSelection.class, "IDeploymentEditorSelection", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

        initEClass(iDeploymentEditorTargetSelectionEClass, IDeploymentEditorTargetSelection.class, "IDeploymentEditorTargetSelection", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

        // Initialize enums and add enum literals
        initEEnum(taskTypeEEnum, TaskType.class, "TaskType");
        addEEnumLiteral(taskTypeEEnum, TaskType.INTERVAL);
        addEEnumLiteral(taskTypeEEnum, TaskType.INTERVAL_OWN_TASK);

        initEEnum(taskPriorityEEnum, TaskPriority.class, "TaskPriority");
        addEEnumLiteral(taskPriorityEEnum, TaskPriority.LOW);
        addEEnumLiteral(taskPriorityEEnum, TaskPriority.MEDIUM);
        addEEnumLiteral(taskPriorityEEnum, TaskPriority.HIGH);

        // Initialize data types
        initEDataType(eLinkEDataType, Link.class, "ELink", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

        // Create resource
        createResource("http://www.dravera.com/pas/tools/deployment2/model/1.0.0");
    }

} //ModelPackageImpl
