package com.dravera.pas.platform.interaspect.datatypes;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Iface Data Type DWord</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeDWord()
 * @model
 * @generated
 */
public interface IfaceDataTypeDWord extends AIfaceDataType {

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	void apply(IIfaceDataTypeSwitch aSwitch);

} // IfaceDataTypeDWord
