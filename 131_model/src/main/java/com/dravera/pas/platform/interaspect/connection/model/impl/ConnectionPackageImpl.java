package com.dravera.pas.platform.interaspect.connection.model.impl;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACSwitch;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVisitableConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ConnectionPackageImpl extends EPackageImpl implements ConnectionPackage {
	/**
	 * @generated
	 */
	private EClass iacSwitchEClass = null;

	/**
	 * @generated
	 */
	private EClass iacVisitorEClass = null;

	/**
	 * @generated
	 */
	private EClass iacVisitableConnectionEClass = null;

	/**
	 * @generated
	 */
	private EClass iacConnectionEClass = null;

	/**
	 * @generated
	 */
	private EClass iacVarToVarConnectionEClass = null;

	/**
	 * @generated
	 */
	private EClass iacExecToVarConnectionEClass = null;

	/**
	 * @generated
	 */
	private EClass connectionModelRootEClass = null;

	/**
	 * @generated
	 */
	private EClass iacExecToExecConnectionEClass = null;

	/**
	 * @generated
	 */
	private EClass connectionConfigurationEClass = null;

	/**
	 * @generated
	 */
	private EClass iacAgreeConnectionEClass = null;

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
	 * @see com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private ConnectionPackageImpl() {
		super("http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0", ConnectionFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * <p>This method is used to initialize {@link ConnectionPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static ConnectionPackage init() {
		if (isInited) {
			return (ConnectionPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0");
		}

		// Obtain or create and register package
		final ConnectionPackageImpl theConnectionPackage = (ConnectionPackageImpl) (EPackage.Registry.INSTANCE
			.get("http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0") instanceof ConnectionPackageImpl
			? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0")
			: new ConnectionPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		InterfaceModelPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theConnectionPackage.createPackageContents();

		// Initialize created meta-data
		theConnectionPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theConnectionPackage.freeze();
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0",
			theConnectionPackage);

		return theConnectionPackage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getIACSwitch() {
		return this.iacSwitchEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getIACVisitor() {
		return this.iacVisitorEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getIACVisitor_StopVisiting() {
		return (EAttribute) this.iacVisitorEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getIACVisitableConnection() {
		return this.iacVisitableConnectionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getIACConnection() {
		return this.iacConnectionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getIACConnection_Configuration() {
		return (EReference) this.iacConnectionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getIACConnection_ConnectedInterfaces() {
		return (EReference) this.iacConnectionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getIACConnection_ConnectedInterfaceIds() {
		return (EAttribute) this.iacConnectionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getIACConnection_Name() {
		return (EAttribute) this.iacConnectionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getIACVarToVarConnection() {
		return this.iacVarToVarConnectionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getIACVarToVarConnection_Left() {
		return (EReference) this.iacVarToVarConnectionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getIACVarToVarConnection_LeftAlreadySet() {
		return (EAttribute) this.iacVarToVarConnectionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getIACVarToVarConnection_Right() {
		return (EReference) this.iacVarToVarConnectionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getIACVarToVarConnection_RightAlreadySet() {
		return (EAttribute) this.iacVarToVarConnectionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getIACExecToVarConnection() {
		return this.iacExecToVarConnectionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getIACExecToVarConnection_Exec() {
		return (EReference) this.iacExecToVarConnectionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getIACExecToVarConnection_ExecAlreadySet() {
		return (EAttribute) this.iacExecToVarConnectionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getIACExecToVarConnection_Var() {
		return (EReference) this.iacExecToVarConnectionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getIACExecToVarConnection_VarAlreadySet() {
		return (EAttribute) this.iacExecToVarConnectionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getConnectionModelRoot() {
		return this.connectionModelRootEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getConnectionModelRoot_Connections() {
		return (EReference) this.connectionModelRootEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getIACExecToExecConnection() {
		return this.iacExecToExecConnectionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getIACExecToExecConnection_Right() {
		return (EReference) this.iacExecToExecConnectionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getIACExecToExecConnection_Left() {
		return (EReference) this.iacExecToExecConnectionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getIACExecToExecConnection_LeftAlreadySet() {
		return (EAttribute) this.iacExecToExecConnectionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getIACExecToExecConnection_RightAlreadySet() {
		return (EAttribute) this.iacExecToExecConnectionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getConnectionConfiguration() {
		return this.connectionConfigurationEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getConnectionConfiguration_CycleTime() {
		return (EAttribute) this.connectionConfigurationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getConnectionConfiguration_Timeout() {
		return (EAttribute) this.connectionConfigurationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getConnectionConfiguration_TaskConfiguration() {
		return (EReference) this.connectionConfigurationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getIACAgreeConnection() {
		return this.iacAgreeConnectionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getIACAgreeConnection_AgreeSide() {
		return (EReference) this.iacAgreeConnectionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getIACAgreeConnection_AgreeSideAlreadySet() {
		return (EAttribute) this.iacAgreeConnectionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getIACAgreeConnection_FsOutputSide() {
		return (EReference) this.iacAgreeConnectionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getIACAgreeConnection_FsOutputSideAlreadySet() {
		return (EAttribute) this.iacAgreeConnectionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ConnectionFactory getConnectionFactory() {
		return (ConnectionFactory) this.getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (this.isCreated) {
			return;
		}
		this.isCreated = true;

		// Create classes and their features; feature ids include those inherited from supertypes
		this.iacSwitchEClass = createEClass(0);

		this.iacVisitorEClass = createEClass(1);
		createEAttribute(this.iacVisitorEClass, 0);

		this.iacVisitableConnectionEClass = createEClass(2);

		this.iacConnectionEClass = createEClass(3);
		createEReference(this.iacConnectionEClass, 0);
		createEReference(this.iacConnectionEClass, 1);
		createEAttribute(this.iacConnectionEClass, 2);
		createEAttribute(this.iacConnectionEClass, 3);

		this.iacVarToVarConnectionEClass = createEClass(4);
		createEReference(this.iacVarToVarConnectionEClass, 7);
		createEAttribute(this.iacVarToVarConnectionEClass, 8);
		createEReference(this.iacVarToVarConnectionEClass, 9);
		createEAttribute(this.iacVarToVarConnectionEClass, 10);

		this.iacExecToVarConnectionEClass = createEClass(5);
		createEReference(this.iacExecToVarConnectionEClass, 7);
		createEAttribute(this.iacExecToVarConnectionEClass, 8);
		createEReference(this.iacExecToVarConnectionEClass, 9);
		createEAttribute(this.iacExecToVarConnectionEClass, 10);

		this.connectionModelRootEClass = createEClass(6);
		createEReference(this.connectionModelRootEClass, 7);

		this.iacExecToExecConnectionEClass = createEClass(7);
		createEReference(this.iacExecToExecConnectionEClass, 7);
		createEReference(this.iacExecToExecConnectionEClass, 8);
		createEAttribute(this.iacExecToExecConnectionEClass, 9);
		createEAttribute(this.iacExecToExecConnectionEClass, 10);

		this.connectionConfigurationEClass = createEClass(8);
		createEAttribute(this.connectionConfigurationEClass, 3);
		createEAttribute(this.connectionConfigurationEClass, 4);
		createEReference(this.connectionConfigurationEClass, 5);

		this.iacAgreeConnectionEClass = createEClass(9);
		createEReference(this.iacAgreeConnectionEClass, 7);
		createEAttribute(this.iacAgreeConnectionEClass, 8);
		createEReference(this.iacAgreeConnectionEClass, 9);
		createEAttribute(this.iacAgreeConnectionEClass, 10);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (this.isInitialized) {
			return;
		}
		this.isInitialized = true;

		// Initialize package
		setName("model");
		setNsPrefix("com.dravera.pas.platform.interaspect.connection.model");
		setNsURI("http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0");

		// Obtain other dependent packages
		final InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage) EPackage.Registry.INSTANCE
			.getEPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
		final EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
		final FrameworkPackage theFrameworkPackage = (FrameworkPackage) EPackage.Registry.INSTANCE
			.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");

		// Add supertypes to classes
		this.iacVisitorEClass.getESuperTypes().add(getIACSwitch());
		this.iacConnectionEClass.getESuperTypes().add(getIACVisitableConnection());
		this.iacVarToVarConnectionEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		this.iacVarToVarConnectionEClass.getESuperTypes().add(getIACConnection());
		this.iacExecToVarConnectionEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		this.iacExecToVarConnectionEClass.getESuperTypes().add(getIACConnection());
		this.connectionModelRootEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		this.connectionModelRootEClass.getESuperTypes().add(getIACConnection());
		this.iacExecToExecConnectionEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		this.iacExecToExecConnectionEClass.getESuperTypes().add(getIACConnection());
		this.connectionConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		this.iacAgreeConnectionEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		this.iacAgreeConnectionEClass.getESuperTypes().add(getIACConnection());

		// Initialize classes and features; add operations and parameters
		initEClass(this.iacSwitchEClass, IACSwitch.class, "IACSwitch", IS_ABSTRACT, IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$ //$NON-NLS-2$

		initEClass(this.iacVisitorEClass, IACVisitor.class, "IACVisitor", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIACVisitor_StopVisiting(), ecorePackage.getEBoolean(), "stopVisiting", null, 0, 1, //$NON-NLS-1$
				IACVisitor.class, !IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		EOperation op = addEOperation(this.iacVisitorEClass, null, "inRoot", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, getConnectionModelRoot(), "root_p", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		op = addEOperation(this.iacVisitorEClass, null, "visitRoot", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, getConnectionModelRoot(), "root_p", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		op = addEOperation(this.iacVisitorEClass, null, "outRoot", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, getConnectionModelRoot(), "root_p", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		op = addEOperation(this.iacVisitorEClass, null, "inVariableToVariableConnection", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, getIACVarToVarConnection(), "varToVar_p", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		op = addEOperation(this.iacVisitorEClass, null, "visitVariableToVariableConnection", 0, 1, IS_UNIQUE, //$NON-NLS-1$
				IS_ORDERED);
		addEParameter(op, getIACVarToVarConnection(), "varToVar_p", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		op = addEOperation(this.iacVisitorEClass, null, "outVariableToVariableConnection", 0, 1, IS_UNIQUE, //$NON-NLS-1$
				IS_ORDERED);
		addEParameter(op, getIACVarToVarConnection(), "varToVar_p", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		op = addEOperation(this.iacVisitorEClass, null, "inExecutionToVariableConnection", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, getIACExecToVarConnection(), "execToVar", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		op = addEOperation(this.iacVisitorEClass, null, "visitExecutionToVariableConnection", 0, 1, IS_UNIQUE, //$NON-NLS-1$
				IS_ORDERED);
		addEParameter(op, getIACExecToVarConnection(), "execToVar_p", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		op = addEOperation(this.iacVisitorEClass, null, "outExecutionToVariableConnection", 0, 1, IS_UNIQUE, //$NON-NLS-1$
				IS_ORDERED);
		addEParameter(op, getIACExecToVarConnection(), "execToVar_p", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		op = addEOperation(this.iacVisitorEClass, null, "defaultIn", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, getIACConnection(), "conn_p", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		op = addEOperation(this.iacVisitorEClass, null, "defaultVisit", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, getIACConnection(), "conn_p", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		op = addEOperation(this.iacVisitorEClass, null, "defaultOut", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, getIACConnection(), "conn_p", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		op = addEOperation(this.iacVisitorEClass, null, "inExecutionToExecutionConnection", 0, 1, IS_UNIQUE, //$NON-NLS-1$
				IS_ORDERED);
		addEParameter(op, getIACExecToExecConnection(), "execToExec", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		op = addEOperation(this.iacVisitorEClass, null, "outExecutionToExecutionConnection", 0, 1, IS_UNIQUE, //$NON-NLS-1$
				IS_ORDERED);
		addEParameter(op, getIACExecToExecConnection(), "execToExec", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		op = addEOperation(this.iacVisitorEClass, null, "visitExecutionToExecutionConnection", 0, 1, IS_UNIQUE, //$NON-NLS-1$
				IS_ORDERED);
		addEParameter(op, getIACExecToExecConnection(), "execToExec", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		op = addEOperation(this.iacVisitorEClass, null, "inAgreeConnection", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, getIACAgreeConnection(), "agree_p", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		op = addEOperation(this.iacVisitorEClass, null, "visitAgreeConnection", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, getIACAgreeConnection(), "agree_p", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		op = addEOperation(this.iacVisitorEClass, null, "outAgreeConnection", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, getIACAgreeConnection(), "agree_p", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		initEClass(this.iacVisitableConnectionEClass, IACVisitableConnection.class, "IACVisitableConnection", //$NON-NLS-1$
				IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(this.iacVisitableConnectionEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, getIACSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		initEClass(this.iacConnectionEClass, IACConnection.class, "IACConnection", IS_ABSTRACT, IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getIACConnection_Configuration(), this.getConnectionConfiguration(), null, "configuration", //$NON-NLS-1$
				null, 0, 1, IACConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIACConnection_ConnectedInterfaces(), theInterfaceModelPackage.getIMInterface(), null,
				"connectedInterfaces", null, 0, -1, IACConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIACConnection_ConnectedInterfaceIds(), ecorePackage.getEString(),
				"connectedInterfaceIds", null, 0, -1, IACConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIACConnection_Name(), ecorePackage.getEString(), "name", null, 0, 1, IACConnection.class, //$NON-NLS-1$
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = addEOperation(this.iacConnectionEClass, theEcorePackage.getEBoolean(), "containsInterface", 0, 1, //$NON-NLS-1$
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEString(), "interfaceId", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		addEOperation(this.iacConnectionEClass, theInterfaceModelPackage.getIMInterface(), "getIMInterfaceOne", 0, 1, //$NON-NLS-1$
				IS_UNIQUE, IS_ORDERED);

		addEOperation(this.iacConnectionEClass, theInterfaceModelPackage.getIMInterface(), "getIMInterfaceTwo", 0, 1, //$NON-NLS-1$
				IS_UNIQUE, IS_ORDERED);

		initEClass(this.iacVarToVarConnectionEClass, IACVarToVarConnection.class, "IACVarToVarConnection", !IS_ABSTRACT, //$NON-NLS-1$
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getIACVarToVarConnection_Left(), theInterfaceModelPackage.getIMAbstractVariable(), null, "left", //$NON-NLS-1$
				null, 0, 1, IACVarToVarConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIACVarToVarConnection_LeftAlreadySet(), ecorePackage.getEBoolean(), "leftAlreadySet", //$NON-NLS-1$
				"false", 0, 1, IACVarToVarConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, //$NON-NLS-1$
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIACVarToVarConnection_Right(), theInterfaceModelPackage.getIMAbstractVariable(), null, //$NON-NLS-1$
				"right", null, 0, 1, IACVarToVarConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIACVarToVarConnection_RightAlreadySet(), ecorePackage.getEBoolean(), "rightAlreadySet", //$NON-NLS-1$
				null, 0, 1, IACVarToVarConnection.class, !IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = addEOperation(this.iacVarToVarConnectionEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, getIACSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		initEClass(this.iacExecToVarConnectionEClass, IACExecToVarConnection.class, "IACExecToVarConnection", //$NON-NLS-1$
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getIACExecToVarConnection_Exec(), theInterfaceModelPackage.getIMAbstractExecution(), null,
				"exec", null, 0, 1, IACExecToVarConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIACExecToVarConnection_ExecAlreadySet(), ecorePackage.getEBoolean(), "execAlreadySet", //$NON-NLS-1$
				null, 0, 1, IACExecToVarConnection.class, !IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIACExecToVarConnection_Var(), theInterfaceModelPackage.getIMAbstractVariable(), null, "var", //$NON-NLS-1$
				null, 0, 1, IACExecToVarConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIACExecToVarConnection_VarAlreadySet(), ecorePackage.getEBoolean(), "varAlreadySet", //$NON-NLS-1$
				null, 0, 1, IACExecToVarConnection.class, !IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(this.iacExecToVarConnectionEClass, this.getIACSwitch(), "apply", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		initEClass(this.connectionModelRootEClass, ConnectionModelRoot.class, "ConnectionModelRoot", !IS_ABSTRACT, //$NON-NLS-1$
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getConnectionModelRoot_Connections(), this.getIACConnection(), null, "connections", null, 0, -1, //$NON-NLS-1$
				ConnectionModelRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = addEOperation(this.connectionModelRootEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, getIACSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		op = addEOperation(this.connectionModelRootEClass, ecorePackage.getEBoolean(), "addConnection", 0, 1, //$NON-NLS-1$
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIACConnection(), "conn_p", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		op = addEOperation(this.connectionModelRootEClass, null, "removeConnection", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, getIACConnection(), "conn_p", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		initEClass(this.iacExecToExecConnectionEClass, IACExecToExecConnection.class, "IACExecToExecConnection", //$NON-NLS-1$
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getIACExecToExecConnection_Right(), theInterfaceModelPackage.getIMAbstractExecution(), null,
				"right", null, 0, 1, IACExecToExecConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIACExecToExecConnection_Left(), theInterfaceModelPackage.getIMAbstractExecution(), null,
				"left", null, 0, 1, IACExecToExecConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIACExecToExecConnection_LeftAlreadySet(), ecorePackage.getEBoolean(), "leftAlreadySet", //$NON-NLS-1$
				"false", 0, 1, IACExecToExecConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, //$NON-NLS-1$
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIACExecToExecConnection_RightAlreadySet(), ecorePackage.getEBoolean(),
				"rightAlreadySet", null, 0, 1, IACExecToExecConnection.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(this.iacExecToExecConnectionEClass, this.getIACSwitch(), "apply", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		initEClass(this.connectionConfigurationEClass, ConnectionConfiguration.class, "ConnectionConfiguration", //$NON-NLS-1$
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConnectionConfiguration_CycleTime(), ecorePackage.getEInt(), "cycleTime", null, 0, 1, //$NON-NLS-1$
				ConnectionConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnectionConfiguration_Timeout(), ecorePackage.getEInt(), "timeout", null, 0, 1, //$NON-NLS-1$
				ConnectionConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConnectionConfiguration_TaskConfiguration(), theFrameworkPackage.getIPlatformTaskObject(),
				null, "taskConfiguration", null, 0, 1, ConnectionConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(this.iacAgreeConnectionEClass, IACAgreeConnection.class, "IACAgreeConnection", !IS_ABSTRACT, //$NON-NLS-1$
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getIACAgreeConnection_AgreeSide(), theInterfaceModelPackage.getIMAbstractVariable(), null,
				"agreeSide", null, 0, 1, IACAgreeConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIACAgreeConnection_AgreeSideAlreadySet(), ecorePackage.getEBoolean(),
				"agreeSideAlreadySet", "false", 0, 1, IACAgreeConnection.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$ //$NON-NLS-2$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIACAgreeConnection_FsOutputSide(), theInterfaceModelPackage.getIMAbstractVariable(), null,
				"fsOutputSide", null, 0, 1, IACAgreeConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIACAgreeConnection_FsOutputSideAlreadySet(), ecorePackage.getEBoolean(),
				"fsOutputSideAlreadySet", null, 0, 1, IACAgreeConnection.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				!IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = addEOperation(this.iacAgreeConnectionEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, getIACSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		addEOperation(this.iacAgreeConnectionEClass, theInterfaceModelPackage.getICMInterface(), "getStandard", 0, 1, //$NON-NLS-1$
				IS_UNIQUE, IS_ORDERED);

		addEOperation(this.iacAgreeConnectionEClass, theInterfaceModelPackage.getICMInterface(), "getSafe", 0, 1, //$NON-NLS-1$
				IS_UNIQUE, IS_ORDERED);

		// Create resource
		createResource("http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0");
	}

}
