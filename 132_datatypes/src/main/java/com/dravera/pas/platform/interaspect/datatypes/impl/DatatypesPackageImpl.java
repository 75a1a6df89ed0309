package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAny;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyBit;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyDate;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyDerived;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyElementary;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyMagnitude;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyNum;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyReal;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeByte;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDWord;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDate;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDateAndTime;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLReal;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLWord;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeReal;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeSInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeTime;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeTimeOfDay;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUDInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeULInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUSInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeWord;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class DatatypesPackageImpl extends EPackageImpl implements DatatypesPackage {

	private EClass aIfaceDataTypeEClass = null;

	private EClass iIfaceDataTypeSwitchEClass = null;

	private EClass iIfaceDataTypeSwitchableEClass = null;

	private EClass ifaceDataTypeBoolEClass = null;

	private EClass ifaceDataTypeSIntEClass = null;

	private EClass ifaceDataTypeIntEClass = null;

	private EClass ifaceDataTypeDIntEClass = null;

	private EClass ifaceDataTypeUSIntEClass = null;

	private EClass ifaceDataTypeUIntEClass = null;

	private EClass ifaceDataTypeUDIntEClass = null;

	private EClass ifaceDataTypeVisitorEClass = null;

	private EClass ifaceDataTypeByteEClass = null;

	private EClass ifaceDataTypeWordEClass = null;

	private EClass ifaceDataTypeDWordEClass = null;

	private EClass ifaceDataTypeRealEClass = null;

	private EClass ifaceDataTypeTimeEClass = null;

	private EClass ifaceDataTypeDateEClass = null;

	private EClass ifaceDataTypeTimeOfDayEClass = null;

	private EClass ifaceDataTypeDateAndTimeEClass = null;

	private EClass ifaceDataTypeUserDefinedEClass = null;

	private EClass ifaceDataTypeLWordEClass = null;

	private EClass ifaceDataTypeLIntEClass = null;

	private EClass ifaceDataTypeULIntEClass = null;

	private EClass ifaceDataTypeLRealEClass = null;

	private EClass ifaceDataTypeArrayEClass = null;

	private EClass ifaceDataTypeAnyEClass = null;

	private EClass ifaceDataTypeAnyBitEClass = null;

	private EClass ifaceDataTypeAnyElementaryEClass = null;

	private EClass ifaceDataTypeAnyIntEClass = null;

	private EClass ifaceDataTypeAnyDateEClass = null;

	private EClass ifaceDataTypeAnyRealEClass = null;

	private EClass ifaceDataTypeAnyNumEClass = null;

	private EClass ifaceDataTypeAnyMagnitudeEClass = null;

	private EClass ifaceDataTypeAnyDerivedEClass = null;

	/**
	 * Private, so instances come only from init(), which also builds, initializes and registers
	 * the package.
	 */
	private DatatypesPackageImpl() {
		super(eNS_URI, DatatypesFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Returns the single registered package, building it on the first call.
	 */
	public static DatatypesPackage init() {
		if (isInited)
			return (DatatypesPackage) EPackage.Registry.INSTANCE.getEPackage(DatatypesPackage.eNS_URI);

		// Obtain or create and register package
		DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl) (EPackage.Registry.INSTANCE
				.get(eNS_URI) instanceof DatatypesPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI)
						: new DatatypesPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theDatatypesPackage.createPackageContents();

		// Initialize created meta-data
		theDatatypesPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDatatypesPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(DatatypesPackage.eNS_URI, theDatatypesPackage);
		return theDatatypesPackage;
	}

	@Override
	public EClass getAIfaceDataType() {
		return aIfaceDataTypeEClass;
	}

	@Override
	public EAttribute getAIfaceDataType_Safe() {
		return (EAttribute) aIfaceDataTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getIIfaceDataTypeSwitch() {
		return iIfaceDataTypeSwitchEClass;
	}

	@Override
	public EClass getIfaceDataTypeBool() {
		return ifaceDataTypeBoolEClass;
	}

	@Override
	public EClass getIfaceDataTypeSInt() {
		return ifaceDataTypeSIntEClass;
	}

	@Override
	public EClass getIfaceDataTypeInt() {
		return ifaceDataTypeIntEClass;
	}

	@Override
	public EClass getIfaceDataTypeDInt() {
		return ifaceDataTypeDIntEClass;
	}

	@Override
	public EClass getIfaceDataTypeUSInt() {
		return ifaceDataTypeUSIntEClass;
	}

	@Override
	public EClass getIfaceDataTypeUInt() {
		return ifaceDataTypeUIntEClass;
	}

	@Override
	public EClass getIfaceDataTypeUDInt() {
		return ifaceDataTypeUDIntEClass;
	}

	@Override
	public EClass getIfaceDataTypeVisitor() {
		return ifaceDataTypeVisitorEClass;
	}

	@Override
	public EAttribute getIfaceDataTypeVisitor__stopVisiting() {
		return (EAttribute) ifaceDataTypeVisitorEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getIfaceDataTypeByte() {
		return ifaceDataTypeByteEClass;
	}

	@Override
	public EClass getIfaceDataTypeWord() {
		return ifaceDataTypeWordEClass;
	}

	@Override
	public EClass getIfaceDataTypeDWord() {
		return ifaceDataTypeDWordEClass;
	}

	@Override
	public EClass getIfaceDataTypeReal() {
		return ifaceDataTypeRealEClass;
	}

	@Override
	public EClass getIfaceDataTypeTime() {
		return ifaceDataTypeTimeEClass;
	}

	@Override
	public EClass getIfaceDataTypeDate() {
		return ifaceDataTypeDateEClass;
	}

	@Override
	public EClass getIfaceDataTypeTimeOfDay() {
		return ifaceDataTypeTimeOfDayEClass;
	}

	@Override
	public EClass getIfaceDataTypeDateAndTime() {
		return ifaceDataTypeDateAndTimeEClass;
	}

	@Override
	public EClass getIfaceDataTypeUserDefined() {
		return ifaceDataTypeUserDefinedEClass;
	}

	@Override
	public EAttribute getIfaceDataTypeUserDefined_Name() {
		return (EAttribute) ifaceDataTypeUserDefinedEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getIfaceDataTypeUserDefined_ContainedTypes() {
		return (EReference) ifaceDataTypeUserDefinedEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getIfaceDataTypeLWord() {
		return ifaceDataTypeLWordEClass;
	}

	@Override
	public EClass getIfaceDataTypeLInt() {
		return ifaceDataTypeLIntEClass;
	}

	@Override
	public EClass getIfaceDataTypeULInt() {
		return ifaceDataTypeULIntEClass;
	}

	@Override
	public EClass getIfaceDataTypeLReal() {
		return ifaceDataTypeLRealEClass;
	}

	@Override
	public EClass getIfaceDataTypeArray() {
		return ifaceDataTypeArrayEClass;
	}

	@Override
	public EReference getIfaceDataTypeArray_ArrayType() {
		return (EReference) ifaceDataTypeArrayEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getIfaceDataTypeArray_ArraySize() {
		return (EAttribute) ifaceDataTypeArrayEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getIfaceDataTypeAny() {
		return ifaceDataTypeAnyEClass;
	}

	@Override
	public EClass getIfaceDataTypeAnyBit() {
		return ifaceDataTypeAnyBitEClass;
	}

	@Override
	public EClass getIfaceDataTypeAnyElementary() {
		return ifaceDataTypeAnyElementaryEClass;
	}

	@Override
	public EClass getIfaceDataTypeAnyInt() {
		return ifaceDataTypeAnyIntEClass;
	}

	@Override
	public EClass getIfaceDataTypeAnyDate() {
		return ifaceDataTypeAnyDateEClass;
	}

	@Override
	public EClass getIfaceDataTypeAnyReal() {
		return ifaceDataTypeAnyRealEClass;
	}

	@Override
	public EClass getIfaceDataTypeAnyNum() {
		return ifaceDataTypeAnyNumEClass;
	}

	@Override
	public EClass getIfaceDataTypeAnyMagnitude() {
		return ifaceDataTypeAnyMagnitudeEClass;
	}

	@Override
	public EClass getIfaceDataTypeAnyDerived() {
		return ifaceDataTypeAnyDerivedEClass;
	}

	@Override
	public DatatypesFactory getDatatypesFactory() {
		return (DatatypesFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Builds empty classifiers and feature slots only; the ids passed here are the classifier
	 * and feature ids the implementation classes switch on.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		aIfaceDataTypeEClass = createEClass(AIFACE_DATA_TYPE);
		createEAttribute(aIfaceDataTypeEClass, AIFACE_DATA_TYPE__SAFE);

		iIfaceDataTypeSwitchEClass = createEClass(IIFACE_DATA_TYPE_SWITCH);

		iIfaceDataTypeSwitchableEClass = createEClass(IIFACE_DATA_TYPE_SWITCHABLE);

		ifaceDataTypeBoolEClass = createEClass(IFACE_DATA_TYPE_BOOL);

		ifaceDataTypeSIntEClass = createEClass(IFACE_DATA_TYPE_SINT);

		ifaceDataTypeIntEClass = createEClass(IFACE_DATA_TYPE_INT);

		ifaceDataTypeDIntEClass = createEClass(IFACE_DATA_TYPE_DINT);

		ifaceDataTypeUSIntEClass = createEClass(IFACE_DATA_TYPE_US_INT);

		ifaceDataTypeUIntEClass = createEClass(IFACE_DATA_TYPE_UINT);

		ifaceDataTypeUDIntEClass = createEClass(IFACE_DATA_TYPE_UD_INT);

		ifaceDataTypeVisitorEClass = createEClass(IFACE_DATA_TYPE_VISITOR);
		createEAttribute(ifaceDataTypeVisitorEClass, IFACE_DATA_TYPE_VISITOR__STOP_VISITING);

		ifaceDataTypeByteEClass = createEClass(IFACE_DATA_TYPE_BYTE);

		ifaceDataTypeWordEClass = createEClass(IFACE_DATA_TYPE_WORD);

		ifaceDataTypeDWordEClass = createEClass(IFACE_DATA_TYPE_DWORD);

		ifaceDataTypeRealEClass = createEClass(IFACE_DATA_TYPE_REAL);

		ifaceDataTypeTimeEClass = createEClass(IFACE_DATA_TYPE_TIME);

		ifaceDataTypeDateEClass = createEClass(IFACE_DATA_TYPE_DATE);

		ifaceDataTypeTimeOfDayEClass = createEClass(IFACE_DATA_TYPE_TIME_OF_DAY);

		ifaceDataTypeDateAndTimeEClass = createEClass(IFACE_DATA_TYPE_DATE_AND_TIME);

		ifaceDataTypeUserDefinedEClass = createEClass(IFACE_DATA_TYPE_USER_DEFINED);
		createEAttribute(ifaceDataTypeUserDefinedEClass, IFACE_DATA_TYPE_USER_DEFINED__NAME);
		createEReference(ifaceDataTypeUserDefinedEClass, IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES);

		ifaceDataTypeLWordEClass = createEClass(IFACE_DATA_TYPE_LWORD);

		ifaceDataTypeLIntEClass = createEClass(IFACE_DATA_TYPE_LINT);

		ifaceDataTypeULIntEClass = createEClass(IFACE_DATA_TYPE_UL_INT);

		ifaceDataTypeLRealEClass = createEClass(IFACE_DATA_TYPE_LREAL);

		ifaceDataTypeArrayEClass = createEClass(IFACE_DATA_TYPE_ARRAY);
		createEReference(ifaceDataTypeArrayEClass, IFACE_DATA_TYPE_ARRAY__ARRAY_TYPE);
		createEAttribute(ifaceDataTypeArrayEClass, IFACE_DATA_TYPE_ARRAY__ARRAY_SIZE);

		ifaceDataTypeAnyEClass = createEClass(IFACE_DATA_TYPE_ANY);

		ifaceDataTypeAnyBitEClass = createEClass(IFACE_DATA_TYPE_ANY_BIT);

		ifaceDataTypeAnyElementaryEClass = createEClass(IFACE_DATA_TYPE_ANY_ELEMENTARY);

		ifaceDataTypeAnyIntEClass = createEClass(IFACE_DATA_TYPE_ANY_INT);

		ifaceDataTypeAnyDateEClass = createEClass(IFACE_DATA_TYPE_ANY_DATE);

		ifaceDataTypeAnyRealEClass = createEClass(IFACE_DATA_TYPE_ANY_REAL);

		ifaceDataTypeAnyNumEClass = createEClass(IFACE_DATA_TYPE_ANY_NUM);

		ifaceDataTypeAnyMagnitudeEClass = createEClass(IFACE_DATA_TYPE_ANY_MAGNITUDE);

		ifaceDataTypeAnyDerivedEClass = createEClass(IFACE_DATA_TYPE_ANY_DERIVED);
	}

	private boolean isInitialized = false;

	/**
	 * Fills in names, types and bounds of the classifiers built by createPackageContents.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Add supertypes to classes
		ifaceDataTypeBoolEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeSIntEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeIntEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeDIntEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeUSIntEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeUIntEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeUDIntEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeVisitorEClass.getESuperTypes().add(getIIfaceDataTypeSwitch());
		ifaceDataTypeByteEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeWordEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeDWordEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeRealEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeTimeEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeDateEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeTimeOfDayEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeDateAndTimeEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeUserDefinedEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeLWordEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeLIntEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeULIntEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeLRealEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeArrayEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeAnyEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeAnyBitEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeAnyElementaryEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeAnyIntEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeAnyDateEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeAnyRealEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeAnyNumEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeAnyMagnitudeEClass.getESuperTypes().add(this.getAIfaceDataType());
		ifaceDataTypeAnyDerivedEClass.getESuperTypes().add(this.getAIfaceDataType());

		// Initialize classes and features
		initEClass(aIfaceDataTypeEClass, AIfaceDataType.class, "AIfaceDataType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAIfaceDataType_Safe(), ecorePackage.getEBoolean(), "safe", "false", 0, 1, AIfaceDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iIfaceDataTypeSwitchEClass, IIfaceDataTypeSwitch.class, "IIfaceDataTypeSwitch", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// No Java type stands for this one (see IIFACE_DATA_TYPE_SWITCHABLE).
		initEClass(iIfaceDataTypeSwitchableEClass, null, "IIfaceDataTypeSwitchable", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeBoolEClass, IfaceDataTypeBool.class, "IfaceDataTypeBool", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeSIntEClass, IfaceDataTypeSInt.class, "IfaceDataTypeSInt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeIntEClass, IfaceDataTypeInt.class, "IfaceDataTypeInt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeDIntEClass, IfaceDataTypeDInt.class, "IfaceDataTypeDInt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeUSIntEClass, IfaceDataTypeUSInt.class, "IfaceDataTypeUSInt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeUIntEClass, IfaceDataTypeUInt.class, "IfaceDataTypeUInt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeUDIntEClass, IfaceDataTypeUDInt.class, "IfaceDataTypeUDInt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeVisitorEClass, IfaceDataTypeVisitor.class, "IfaceDataTypeVisitor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIfaceDataTypeVisitor__stopVisiting(), ecorePackage.getEBoolean(), "_stopVisiting", "false", 0, 1, IfaceDataTypeVisitor.class, !IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ifaceDataTypeByteEClass, IfaceDataTypeByte.class, "IfaceDataTypeByte", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeWordEClass, IfaceDataTypeWord.class, "IfaceDataTypeWord", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeDWordEClass, IfaceDataTypeDWord.class, "IfaceDataTypeDWord", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeRealEClass, IfaceDataTypeReal.class, "IfaceDataTypeReal", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeTimeEClass, IfaceDataTypeTime.class, "IfaceDataTypeTime", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeDateEClass, IfaceDataTypeDate.class, "IfaceDataTypeDate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeTimeOfDayEClass, IfaceDataTypeTimeOfDay.class, "IfaceDataTypeTimeOfDay", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeDateAndTimeEClass, IfaceDataTypeDateAndTime.class, "IfaceDataTypeDateAndTime", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeUserDefinedEClass, IfaceDataTypeUserDefined.class, "IfaceDataTypeUserDefined", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIfaceDataTypeUserDefined_Name(), ecorePackage.getEString(), "name", null, 0, 1, IfaceDataTypeUserDefined.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIfaceDataTypeUserDefined_ContainedTypes(), this.getAIfaceDataType(), null, "containedTypes", null, 0, -1, IfaceDataTypeUserDefined.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ifaceDataTypeLWordEClass, IfaceDataTypeLWord.class, "IfaceDataTypeLWord", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeLIntEClass, IfaceDataTypeLInt.class, "IfaceDataTypeLInt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeULIntEClass, IfaceDataTypeULInt.class, "IfaceDataTypeULInt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeLRealEClass, IfaceDataTypeLReal.class, "IfaceDataTypeLReal", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeArrayEClass, IfaceDataTypeArray.class, "IfaceDataTypeArray", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getIfaceDataTypeArray_ArrayType(), this.getAIfaceDataType(), null, "arrayType", null, 0, 1, IfaceDataTypeArray.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIfaceDataTypeArray_ArraySize(), ecorePackage.getEString(), "arraySize", null, 0, -1, IfaceDataTypeArray.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ifaceDataTypeAnyEClass, IfaceDataTypeAny.class, "IfaceDataTypeAny", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeAnyBitEClass, IfaceDataTypeAnyBit.class, "IfaceDataTypeAnyBit", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeAnyElementaryEClass, IfaceDataTypeAnyElementary.class, "IfaceDataTypeAnyElementary", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeAnyIntEClass, IfaceDataTypeAnyInt.class, "IfaceDataTypeAnyInt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeAnyDateEClass, IfaceDataTypeAnyDate.class, "IfaceDataTypeAnyDate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeAnyRealEClass, IfaceDataTypeAnyReal.class, "IfaceDataTypeAnyReal", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeAnyNumEClass, IfaceDataTypeAnyNum.class, "IfaceDataTypeAnyNum", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeAnyMagnitudeEClass, IfaceDataTypeAnyMagnitude.class, "IfaceDataTypeAnyMagnitude", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ifaceDataTypeAnyDerivedEClass, IfaceDataTypeAnyDerived.class, "IfaceDataTypeAnyDerived", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);
	}

} //DatatypesPackageImpl
