package com.dravera.common.engtoolexport.common.impl;

import com.dravera.common.engtoolexport.common.CommonFactory;
import com.dravera.common.engtoolexport.common.CommonPackage;
import com.dravera.common.engtoolexport.common.DataDirection;
import com.dravera.common.engtoolexport.common.DataType;
import com.dravera.common.engtoolexport.common.SafetyType;
import com.dravera.common.engtoolexport.common.Variable;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class CommonPackageImpl extends EPackageImpl implements CommonPackage {
	/**
	 * @generated
	 */
	private EClass variableEClass = null;

	/**
	 * @generated
	 */
	private EEnum dataTypeEEnum = null;

	/**
	 * @generated
	 */
	private EEnum safetyTypeEEnum = null;

	/**
	 * @generated
	 */
	private EEnum dataDirectionEEnum = null;

	/**
	 * Private, so instances come only from init(), which also builds, initializes and registers
	 * the package.
	 * @generated
	 */
	private CommonPackageImpl() {
		super(eNS_URI, CommonFactory.eINSTANCE);
	}

	/**
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Returns the single registered package, building it on the first call.
	 * @generated
	 */
	public static CommonPackage init() {
		if (isInited) return (CommonPackage) EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI);

		// Obtain or create and register package
		CommonPackageImpl theCommonPackage = (CommonPackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new CommonPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theCommonPackage.createPackageContents();

		// Initialize created meta-data
		theCommonPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theCommonPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(CommonPackage.eNS_URI, theCommonPackage);
		return theCommonPackage;
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getVariable() {
		return variableEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getVariable_Name() {
		return (EAttribute) variableEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getVariable_ParentName() {
		return (EAttribute) variableEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getVariable_UserNamespace() {
		return (EAttribute) variableEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getVariable_ExecNamespace() {
		return (EAttribute) variableEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getVariable_EngLogicalAddress() {
		return (EAttribute) variableEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getVariable_RuntimeLogicalAddress() {
		return (EAttribute) variableEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getVariable_DataType() {
		return (EAttribute) variableEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getVariable_SafetyType() {
		return (EAttribute) variableEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getVariable_DataDirection() {
		return (EAttribute) variableEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	@Override
	public EEnum getDataType() {
		return dataTypeEEnum;
	}

	/**
	 * @generated
	 */
	@Override
	public EEnum getSafetyType() {
		return safetyTypeEEnum;
	}

	/**
	 * @generated
	 */
	@Override
	public EEnum getDataDirection() {
		return dataDirectionEEnum;
	}

	/**
	 * @generated
	 */
	@Override
	public CommonFactory getCommonFactory() {
		return (CommonFactory) getEFactoryInstance();
	}

	/**
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. Repeated calls are no-ops.
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and meta-data
		variableEClass = createEClass(VARIABLE);
		createEAttribute(variableEClass, VARIABLE__NAME);
		createEAttribute(variableEClass, VARIABLE__PARENT_NAME);
		createEAttribute(variableEClass, VARIABLE__USER_NAMESPACE);
		createEAttribute(variableEClass, VARIABLE__EXEC_NAMESPACE);
		createEAttribute(variableEClass, VARIABLE__ENG_LOGICAL_ADDRESS);
		createEAttribute(variableEClass, VARIABLE__RUNTIME_LOGICAL_ADDRESS);
		createEAttribute(variableEClass, VARIABLE__DATA_TYPE);
		createEAttribute(variableEClass, VARIABLE__SAFETY_TYPE);
		createEAttribute(variableEClass, VARIABLE__DATA_DIRECTION);

		// Create enums
		dataTypeEEnum = createEEnum(DATA_TYPE);
		safetyTypeEEnum = createEEnum(SAFETY_TYPE);
		dataDirectionEEnum = createEEnum(DATA_DIRECTION);
	}

	/**
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. Repeated calls are no-ops.
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Initialize classes and features; add operations and parameters
		initEClass(variableEClass, Variable.class, "Variable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getVariable_Name(), ecorePackage.getEString(), "name", null, 1, 1, Variable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVariable_ParentName(), ecorePackage.getEString(), "parentName", null, 1, 1, Variable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVariable_UserNamespace(), ecorePackage.getEString(), "userNamespace", null, 1, 1, Variable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVariable_ExecNamespace(), ecorePackage.getEString(), "execNamespace", null, 1, 1, Variable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVariable_EngLogicalAddress(), ecorePackage.getEString(), "engLogicalAddress", null, 0, 1, Variable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVariable_RuntimeLogicalAddress(), ecorePackage.getEString(), "runtimeLogicalAddress", null, 0, 1, Variable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVariable_DataType(), this.getDataType(), "dataType", "BOOL", 1, 1, Variable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVariable_SafetyType(), this.getSafetyType(), "safetyType", "ST", 1, 1, Variable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVariable_DataDirection(), this.getDataDirection(), "dataDirection", "INPUT", 1, 1, Variable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(dataTypeEEnum, DataType.class, "DataType");
		addEEnumLiteral(dataTypeEEnum, DataType.BOOL);
		addEEnumLiteral(dataTypeEEnum, DataType.SAFEBOOL);
		addEEnumLiteral(dataTypeEEnum, DataType.BYTE);
		addEEnumLiteral(dataTypeEEnum, DataType.SAFEBYTE);
		addEEnumLiteral(dataTypeEEnum, DataType.WORD);
		addEEnumLiteral(dataTypeEEnum, DataType.SAFEWORD);
		addEEnumLiteral(dataTypeEEnum, DataType.INT);
		addEEnumLiteral(dataTypeEEnum, DataType.SAFEINT);
		addEEnumLiteral(dataTypeEEnum, DataType.DWORD);
		addEEnumLiteral(dataTypeEEnum, DataType.SAFEDWORD);
		addEEnumLiteral(dataTypeEEnum, DataType.SINT);
		addEEnumLiteral(dataTypeEEnum, DataType.SAFESINT);
		addEEnumLiteral(dataTypeEEnum, DataType.DINT);
		addEEnumLiteral(dataTypeEEnum, DataType.SAFEDINT);
		addEEnumLiteral(dataTypeEEnum, DataType.USINT);
		addEEnumLiteral(dataTypeEEnum, DataType.SAFEUSINT);
		addEEnumLiteral(dataTypeEEnum, DataType.UINT);
		addEEnumLiteral(dataTypeEEnum, DataType.SAFEUINT);
		addEEnumLiteral(dataTypeEEnum, DataType.UDINT);
		addEEnumLiteral(dataTypeEEnum, DataType.SAFEUDINT);
		addEEnumLiteral(dataTypeEEnum, DataType.REAL);
		addEEnumLiteral(dataTypeEEnum, DataType.LREAL);
		addEEnumLiteral(dataTypeEEnum, DataType.TIME);
		addEEnumLiteral(dataTypeEEnum, DataType.DATE);
		addEEnumLiteral(dataTypeEEnum, DataType.TIME_OF_DAY);
		addEEnumLiteral(dataTypeEEnum, DataType.TOD);
		addEEnumLiteral(dataTypeEEnum, DataType.DATE_AND_TIME);
		addEEnumLiteral(dataTypeEEnum, DataType.DT);
		addEEnumLiteral(dataTypeEEnum, DataType.LINT);
		addEEnumLiteral(dataTypeEEnum, DataType.ULINT);
		addEEnumLiteral(dataTypeEEnum, DataType.SAFELINT);
		addEEnumLiteral(dataTypeEEnum, DataType.SAFEULINT);
		addEEnumLiteral(dataTypeEEnum, DataType.LWORD);
		addEEnumLiteral(dataTypeEEnum, DataType.SAFELWORD);

		initEEnum(safetyTypeEEnum, SafetyType.class, "SafetyType");
		addEEnumLiteral(safetyTypeEEnum, SafetyType.FS);
		addEEnumLiteral(safetyTypeEEnum, SafetyType.ST);

		initEEnum(dataDirectionEEnum, DataDirection.class, "DataDirection");
		addEEnumLiteral(dataDirectionEEnum, DataDirection.INPUT);
		addEEnumLiteral(dataDirectionEEnum, DataDirection.OUTPUT);

		// Create resource
		createResource(eNS_URI);
	}

} //CommonPackageImpl
