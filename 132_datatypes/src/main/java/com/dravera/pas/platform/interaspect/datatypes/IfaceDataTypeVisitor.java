package com.dravera.pas.platform.interaspect.datatypes;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Iface Data Type Visitor</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor#is_stopVisiting <em>stop Visiting</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeVisitor()
 * @model
 * @generated
 */
public interface IfaceDataTypeVisitor extends IIfaceDataTypeSwitch {

	/**
	 * Returns the value of the '<em><b>stop Visiting</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>stop Visiting</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>stop Visiting</em>' attribute.
	 * @see #isSet_stopVisiting()
	 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeVisitor__stopVisiting()
	 * @generated
	 */
	boolean is_stopVisiting();

	/**
	 * Returns whether the value of the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor#is_stopVisiting <em>stop Visiting</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>stop Visiting</em>' attribute is set.
	 * @see #is_stopVisiting()
	 * @generated
	 */
	boolean isSet_stopVisiting();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void inBool(IfaceDataTypeBool dataTypeBool);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void visitBool(IfaceDataTypeBool dataTypeBool);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void outBool(IfaceDataTypeBool dataTypeBool);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void inInt(IfaceDataTypeInt dataTypeInt);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void visitInt(IfaceDataTypeInt dataTypeInt);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void outInt(IfaceDataTypeInt dataTypeInt);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void defaultIn(AIfaceDataType dataType);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void defaultVisit(AIfaceDataType dataType);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void defaultOut(AIfaceDataType dataType);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void inSInt(IfaceDataTypeSInt dataTypeSInt);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void visitSInt(IfaceDataTypeSInt dataTypeSInt);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void outSInt(IfaceDataTypeSInt dataTypeSInt);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void inDInt(IfaceDataTypeDInt dataTypeDInt);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void visitDInt(IfaceDataTypeDInt dataTypeDInt);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void outDInt(IfaceDataTypeDInt dataTypeDInt);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void inUSInt(IfaceDataTypeUSInt dataTypeUSInt);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void visitUSInt(IfaceDataTypeUSInt dataTypeUSInt);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void outUSInt(IfaceDataTypeUSInt dataTypeUSInt);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void inUInt(IfaceDataTypeUInt dataTypeUInt);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void visitUInt(IfaceDataTypeUInt dataTypeUInt);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void outUInt(IfaceDataTypeUInt dataTypeUInt);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void inUDInt(IfaceDataTypeUDInt dataTypeUDInt);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void visitUDInt(IfaceDataTypeUDInt dataTypeUDInt);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void outUDInt(IfaceDataTypeUDInt dataTypeUDInt);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void inByte(IfaceDataTypeByte dataTypeByte);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void visitByte(IfaceDataTypeByte dataTypeByte);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void outByte(IfaceDataTypeByte dataTypeByte);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void inWord(IfaceDataTypeWord dataTypeWord);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void visitWord(IfaceDataTypeWord dataTypeWord);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void outWord(IfaceDataTypeWord dataTypeWord);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void inDWord(IfaceDataTypeDWord dataTypeDWord);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void visitDWord(IfaceDataTypeDWord dataTypeDWord);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void outDWord(IfaceDataTypeDWord dataTypeDWord);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void inReal(IfaceDataTypeReal dataTypeReal);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void visitReal(IfaceDataTypeReal dataTypeReal);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void outReal(IfaceDataTypeReal dataTypeReal);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void inTime(IfaceDataTypeTime dataTypeTime);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void visitTime(IfaceDataTypeTime dataTypeTime);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void outTime(IfaceDataTypeTime dataTypeTime);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void inDate(IfaceDataTypeDate dataTypeDate);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void visitDate(IfaceDataTypeDate dataTypeDate);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void outDate(IfaceDataTypeDate dataTypeDate);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void inTimeOfDay(IfaceDataTypeTimeOfDay dataTypeTimeOfDay);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void visitTimeOfDay(IfaceDataTypeTimeOfDay dataTypeTimeOfDay);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void outTimeOfDay(IfaceDataTypeTimeOfDay dataTypeTimeOfDay);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void inDateAndTime(IfaceDataTypeDateAndTime dataTypeDateAndTime);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void visitDateAndTime(IfaceDataTypeDateAndTime dataTypeDateAndTime);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void outDateAndTime(IfaceDataTypeDateAndTime dataTypeDateAndTime);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void inUserDefined(IfaceDataTypeUserDefined dataTypeuser_defined);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void visitUserDefined(IfaceDataTypeUserDefined dataTypeuser_defined);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void outUserDefined(IfaceDataTypeUserDefined dataTypeuser_defined);

} // IfaceDataTypeVisitor
