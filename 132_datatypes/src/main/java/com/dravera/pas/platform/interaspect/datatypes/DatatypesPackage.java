package com.dravera.pas.platform.interaspect.datatypes;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the interface data-type model. It holds a constant for each class and
 * each feature, as the implementation classes switch on them.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory
 * @model kind="package"
 * @generated
 */
public interface DatatypesPackage extends EPackage {
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "datatypes";

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0";

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "datatypes";

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	DatatypesPackage eINSTANCE = com.dravera.pas.platform.interaspect.datatypes.impl.DatatypesPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType <em>AIface Data Type</em>}' class.
	 * @generated
	 */
	int AIFACE_DATA_TYPE = 0;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int AIFACE_DATA_TYPE__SAFE = 0;

	/**
	 * The number of structural features of the '<em>AIface Data Type</em>' class.
	 * @generated
	 */
	int AIFACE_DATA_TYPE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch <em>IIface Data Type Switch</em>}' class.
	 * @generated
	 */
	int IIFACE_DATA_TYPE_SWITCH = 1;

	/**
	 * The number of structural features of the '<em>IIface Data Type Switch</em>' class.
	 * @generated
	 */
	int IIFACE_DATA_TYPE_SWITCH_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '<em>IIface Data Type Switchable</em>' class. No Java type
	 * stands for it and nothing creates it; it keeps the ids of the classes after it (3 to 33)
	 * as the factory dispatches on them.
	 * @generated NOT
	 */
	int IIFACE_DATA_TYPE_SWITCHABLE = 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_BOOL = 3;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_BOOL__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeBool</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_BOOL_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeSInt}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_SINT = 4;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_SINT__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeSInt</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_SINT_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeInt}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_INT = 5;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_INT__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeInt</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_INT_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDInt}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_DINT = 6;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_DINT__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeDInt</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_DINT_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUSInt}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_US_INT = 7;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_US_INT__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeUSInt</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_US_INT_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUInt}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_UINT = 8;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_UINT__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeUInt</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_UINT_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUDInt}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_UD_INT = 9;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_UD_INT__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeUDInt</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_UD_INT_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_VISITOR = 10;

	/**
	 * The feature id for the '<em><b>stop Visiting</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_VISITOR__STOP_VISITING = IIFACE_DATA_TYPE_SWITCH_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Iface Data Type Visitor</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_VISITOR_FEATURE_COUNT = IIFACE_DATA_TYPE_SWITCH_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeByte}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_BYTE = 11;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_BYTE__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeByte</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_BYTE_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeWord}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_WORD = 12;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_WORD__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeWord</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_WORD_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDWord}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_DWORD = 13;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_DWORD__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeDWord</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_DWORD_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeReal}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_REAL = 14;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_REAL__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeReal</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_REAL_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeTime}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_TIME = 15;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_TIME__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeTime</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_TIME_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDate}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_DATE = 16;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_DATE__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeDate</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_DATE_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeTimeOfDay}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_TIME_OF_DAY = 17;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_TIME_OF_DAY__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeTimeOfDay</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_TIME_OF_DAY_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDateAndTime}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_DATE_AND_TIME = 18;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_DATE_AND_TIME__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeDateAndTime</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_DATE_AND_TIME_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_USER_DEFINED = 19;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_USER_DEFINED__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_USER_DEFINED__NAME = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Contained Types</b></em>' containment reference list.
	 * @generated
	 */
	int IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES = AIFACE_DATA_TYPE_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeUserDefined</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_USER_DEFINED_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLWord}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_LWORD = 20;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_LWORD__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeLWord</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_LWORD_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLInt}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_LINT = 21;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_LINT__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeLInt</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_LINT_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeULInt}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_UL_INT = 22;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_UL_INT__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeULInt</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_UL_INT_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLReal}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_LREAL = 23;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_LREAL__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeLReal</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_LREAL_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ARRAY = 24;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ARRAY__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The feature id for the '<em><b>Array Type</b></em>' containment reference.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ARRAY__ARRAY_TYPE = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Array Size</b></em>' attribute list.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ARRAY__ARRAY_SIZE = AIFACE_DATA_TYPE_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeArray</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ARRAY_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAny}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY = 25;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeAny</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyBit}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_BIT = 26;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_BIT__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeAnyBit</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_BIT_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyElementary}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_ELEMENTARY = 27;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_ELEMENTARY__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeAnyElementary</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_ELEMENTARY_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyInt}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_INT = 28;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_INT__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeAnyInt</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_INT_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyDate}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_DATE = 29;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_DATE__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeAnyDate</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_DATE_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyReal}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_REAL = 30;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_REAL__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeAnyReal</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_REAL_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyNum}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_NUM = 31;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_NUM__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeAnyNum</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_NUM_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyMagnitude}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_MAGNITUDE = 32;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_MAGNITUDE__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeAnyMagnitude</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_MAGNITUDE_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyDerived}' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_DERIVED = 33;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_DERIVED__SAFE = AIFACE_DATA_TYPE__SAFE;

	/**
	 * The number of structural features of the '<em>IfaceDataTypeAnyDerived</em>' class.
	 * @generated
	 */
	int IFACE_DATA_TYPE_ANY_DERIVED_FEATURE_COUNT = AIFACE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType}'.
	 * @generated
	 */
	EClass getAIfaceDataType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType#isSafe <em>Safe</em>}'.
	 * @generated
	 */
	EAttribute getAIfaceDataType_Safe();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch}'.
	 * @generated
	 */
	EClass getIIfaceDataTypeSwitch();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool}'.
	 * @generated
	 */
	EClass getIfaceDataTypeBool();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeSInt}'.
	 * @generated
	 */
	EClass getIfaceDataTypeSInt();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeInt}'.
	 * @generated
	 */
	EClass getIfaceDataTypeInt();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDInt}'.
	 * @generated
	 */
	EClass getIfaceDataTypeDInt();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUSInt}'.
	 * @generated
	 */
	EClass getIfaceDataTypeUSInt();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUInt}'.
	 * @generated
	 */
	EClass getIfaceDataTypeUInt();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUDInt}'.
	 * @generated
	 */
	EClass getIfaceDataTypeUDInt();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor}'.
	 * @generated
	 */
	EClass getIfaceDataTypeVisitor();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor#is_stopVisiting <em>stop Visiting</em>}'.
	 * @generated
	 */
	EAttribute getIfaceDataTypeVisitor__stopVisiting();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeByte}'.
	 * @generated
	 */
	EClass getIfaceDataTypeByte();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeWord}'.
	 * @generated
	 */
	EClass getIfaceDataTypeWord();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDWord}'.
	 * @generated
	 */
	EClass getIfaceDataTypeDWord();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeReal}'.
	 * @generated
	 */
	EClass getIfaceDataTypeReal();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeTime}'.
	 * @generated
	 */
	EClass getIfaceDataTypeTime();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDate}'.
	 * @generated
	 */
	EClass getIfaceDataTypeDate();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeTimeOfDay}'.
	 * @generated
	 */
	EClass getIfaceDataTypeTimeOfDay();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDateAndTime}'.
	 * @generated
	 */
	EClass getIfaceDataTypeDateAndTime();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined}'.
	 * @generated
	 */
	EClass getIfaceDataTypeUserDefined();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined#getName <em>Name</em>}'.
	 * @generated
	 */
	EAttribute getIfaceDataTypeUserDefined_Name();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined#getContainedTypes <em>Contained Types</em>}'.
	 * @generated
	 */
	EReference getIfaceDataTypeUserDefined_ContainedTypes();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLWord}'.
	 * @generated
	 */
	EClass getIfaceDataTypeLWord();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLInt}'.
	 * @generated
	 */
	EClass getIfaceDataTypeLInt();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeULInt}'.
	 * @generated
	 */
	EClass getIfaceDataTypeULInt();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLReal}'.
	 * @generated
	 */
	EClass getIfaceDataTypeLReal();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray}'.
	 * @generated
	 */
	EClass getIfaceDataTypeArray();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray#getArrayType <em>Array Type</em>}'.
	 * @generated
	 */
	EReference getIfaceDataTypeArray_ArrayType();

	/**
	 * Returns the meta object for the attribute list '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray#getArraySize <em>Array Size</em>}'.
	 * @generated
	 */
	EAttribute getIfaceDataTypeArray_ArraySize();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAny}'.
	 * @generated
	 */
	EClass getIfaceDataTypeAny();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyBit}'.
	 * @generated
	 */
	EClass getIfaceDataTypeAnyBit();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyElementary}'.
	 * @generated
	 */
	EClass getIfaceDataTypeAnyElementary();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyInt}'.
	 * @generated
	 */
	EClass getIfaceDataTypeAnyInt();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyDate}'.
	 * @generated
	 */
	EClass getIfaceDataTypeAnyDate();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyReal}'.
	 * @generated
	 */
	EClass getIfaceDataTypeAnyReal();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyNum}'.
	 * @generated
	 */
	EClass getIfaceDataTypeAnyNum();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyMagnitude}'.
	 * @generated
	 */
	EClass getIfaceDataTypeAnyMagnitude();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyDerived}'.
	 * @generated
	 */
	EClass getIfaceDataTypeAnyDerived();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @generated
	 */
	DatatypesFactory getDatatypesFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent each class and each feature.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '<em>AIface Data Type</em>' class.
		 * @generated
		 */
		EClass AIFACE_DATA_TYPE = eINSTANCE.getAIfaceDataType();

		/**
		 * The meta object literal for the '<em><b>Safe</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute AIFACE_DATA_TYPE__SAFE = eINSTANCE.getAIfaceDataType_Safe();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_BOOL = eINSTANCE.getIfaceDataTypeBool();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeSInt}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_SINT = eINSTANCE.getIfaceDataTypeSInt();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeInt}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_INT = eINSTANCE.getIfaceDataTypeInt();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDInt}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_DINT = eINSTANCE.getIfaceDataTypeDInt();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUSInt}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_US_INT = eINSTANCE.getIfaceDataTypeUSInt();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUInt}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_UINT = eINSTANCE.getIfaceDataTypeUInt();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUDInt}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_UD_INT = eINSTANCE.getIfaceDataTypeUDInt();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_VISITOR = eINSTANCE.getIfaceDataTypeVisitor();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeByte}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_BYTE = eINSTANCE.getIfaceDataTypeByte();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeWord}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_WORD = eINSTANCE.getIfaceDataTypeWord();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDWord}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_DWORD = eINSTANCE.getIfaceDataTypeDWord();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeReal}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_REAL = eINSTANCE.getIfaceDataTypeReal();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeTime}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_TIME = eINSTANCE.getIfaceDataTypeTime();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDate}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_DATE = eINSTANCE.getIfaceDataTypeDate();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeTimeOfDay}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_TIME_OF_DAY = eINSTANCE.getIfaceDataTypeTimeOfDay();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDateAndTime}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_DATE_AND_TIME = eINSTANCE.getIfaceDataTypeDateAndTime();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_USER_DEFINED = eINSTANCE.getIfaceDataTypeUserDefined();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute IFACE_DATA_TYPE_USER_DEFINED__NAME = eINSTANCE.getIfaceDataTypeUserDefined_Name();

		/**
		 * The meta object literal for the '<em><b>Contained Types</b></em>' containment reference list feature.
		 * @generated
		 */
		EReference IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES = eINSTANCE.getIfaceDataTypeUserDefined_ContainedTypes();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLWord}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_LWORD = eINSTANCE.getIfaceDataTypeLWord();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLInt}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_LINT = eINSTANCE.getIfaceDataTypeLInt();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeULInt}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_UL_INT = eINSTANCE.getIfaceDataTypeULInt();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLReal}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_LREAL = eINSTANCE.getIfaceDataTypeLReal();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_ARRAY = eINSTANCE.getIfaceDataTypeArray();

		/**
		 * The meta object literal for the '<em><b>Array Type</b></em>' containment reference feature.
		 * @generated
		 */
		EReference IFACE_DATA_TYPE_ARRAY__ARRAY_TYPE = eINSTANCE.getIfaceDataTypeArray_ArrayType();

		/**
		 * The meta object literal for the '<em><b>Array Size</b></em>' attribute list feature.
		 * @generated
		 */
		EAttribute IFACE_DATA_TYPE_ARRAY__ARRAY_SIZE = eINSTANCE.getIfaceDataTypeArray_ArraySize();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAny}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_ANY = eINSTANCE.getIfaceDataTypeAny();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyBit}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_ANY_BIT = eINSTANCE.getIfaceDataTypeAnyBit();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyElementary}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_ANY_ELEMENTARY = eINSTANCE.getIfaceDataTypeAnyElementary();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyInt}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_ANY_INT = eINSTANCE.getIfaceDataTypeAnyInt();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyDate}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_ANY_DATE = eINSTANCE.getIfaceDataTypeAnyDate();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyReal}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_ANY_REAL = eINSTANCE.getIfaceDataTypeAnyReal();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyNum}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_ANY_NUM = eINSTANCE.getIfaceDataTypeAnyNum();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyMagnitude}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_ANY_MAGNITUDE = eINSTANCE.getIfaceDataTypeAnyMagnitude();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyDerived}' class.
		 * @generated
		 */
		EClass IFACE_DATA_TYPE_ANY_DERIVED = eINSTANCE.getIfaceDataTypeAnyDerived();

	}

} //DatatypesPackage
