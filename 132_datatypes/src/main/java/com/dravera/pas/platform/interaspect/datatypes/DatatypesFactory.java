package com.dravera.pas.platform.interaspect.datatypes;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the interface data-type model. It provides a create method for each
 * non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage
 * @generated
 */
public interface DatatypesFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * @generated
	 */
	DatatypesFactory eINSTANCE = com.dravera.pas.platform.interaspect.datatypes.impl.DatatypesFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeBool</em>'.
	 * @generated
	 */
	IfaceDataTypeBool createIfaceDataTypeBool();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeSInt</em>'.
	 * @generated
	 */
	IfaceDataTypeSInt createIfaceDataTypeSInt();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeInt</em>'.
	 * @generated
	 */
	IfaceDataTypeInt createIfaceDataTypeInt();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeDInt</em>'.
	 * @generated
	 */
	IfaceDataTypeDInt createIfaceDataTypeDInt();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeUSInt</em>'.
	 * @generated
	 */
	IfaceDataTypeUSInt createIfaceDataTypeUSInt();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeUInt</em>'.
	 * @generated
	 */
	IfaceDataTypeUInt createIfaceDataTypeUInt();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeUDInt</em>'.
	 * @generated
	 */
	IfaceDataTypeUDInt createIfaceDataTypeUDInt();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeVisitor</em>'.
	 * @generated
	 */
	IfaceDataTypeVisitor createIfaceDataTypeVisitor();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeByte</em>'.
	 * @generated
	 */
	IfaceDataTypeByte createIfaceDataTypeByte();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeWord</em>'.
	 * @generated
	 */
	IfaceDataTypeWord createIfaceDataTypeWord();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeDWord</em>'.
	 * @generated
	 */
	IfaceDataTypeDWord createIfaceDataTypeDWord();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeReal</em>'.
	 * @generated
	 */
	IfaceDataTypeReal createIfaceDataTypeReal();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeTime</em>'.
	 * @generated
	 */
	IfaceDataTypeTime createIfaceDataTypeTime();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeDate</em>'.
	 * @generated
	 */
	IfaceDataTypeDate createIfaceDataTypeDate();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeTimeOfDay</em>'.
	 * @generated
	 */
	IfaceDataTypeTimeOfDay createIfaceDataTypeTimeOfDay();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeDateAndTime</em>'.
	 * @generated
	 */
	IfaceDataTypeDateAndTime createIfaceDataTypeDateAndTime();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeUserDefined</em>'.
	 * @generated
	 */
	IfaceDataTypeUserDefined createIfaceDataTypeUserDefined();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeLWord</em>'.
	 * @generated
	 */
	IfaceDataTypeLWord createIfaceDataTypeLWord();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeLInt</em>'.
	 * @generated
	 */
	IfaceDataTypeLInt createIfaceDataTypeLInt();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeULInt</em>'.
	 * @generated
	 */
	IfaceDataTypeULInt createIfaceDataTypeULInt();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeLReal</em>'.
	 * @generated
	 */
	IfaceDataTypeLReal createIfaceDataTypeLReal();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeArray</em>'.
	 * @generated
	 */
	IfaceDataTypeArray createIfaceDataTypeArray();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeAny</em>'.
	 * @generated
	 */
	IfaceDataTypeAny createIfaceDataTypeAny();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeAnyBit</em>'.
	 * @generated
	 */
	IfaceDataTypeAnyBit createIfaceDataTypeAnyBit();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeAnyElementary</em>'.
	 * @generated
	 */
	IfaceDataTypeAnyElementary createIfaceDataTypeAnyElementary();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeAnyInt</em>'.
	 * @generated
	 */
	IfaceDataTypeAnyInt createIfaceDataTypeAnyInt();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeAnyDate</em>'.
	 * @generated
	 */
	IfaceDataTypeAnyDate createIfaceDataTypeAnyDate();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeAnyReal</em>'.
	 * @generated
	 */
	IfaceDataTypeAnyReal createIfaceDataTypeAnyReal();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeAnyNum</em>'.
	 * @generated
	 */
	IfaceDataTypeAnyNum createIfaceDataTypeAnyNum();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeAnyMagnitude</em>'.
	 * @generated
	 */
	IfaceDataTypeAnyMagnitude createIfaceDataTypeAnyMagnitude();

	/**
	 * Returns a new object of class '<em>IfaceDataTypeAnyDerived</em>'.
	 * @generated
	 */
	IfaceDataTypeAnyDerived createIfaceDataTypeAnyDerived();

	/**
	 * Returns the package supported by this factory.
	 * @generated
	 */
	DatatypesPackage getDatatypesPackage();

} //DatatypesFactory
