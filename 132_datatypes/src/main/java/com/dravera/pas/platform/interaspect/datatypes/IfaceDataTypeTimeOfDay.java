package com.dravera.pas.platform.interaspect.datatypes;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Iface Data Type Time Of Day</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeTimeOfDay()
 * @model
 * @generated
 */
public interface IfaceDataTypeTimeOfDay extends AIfaceDataType {

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	void apply(IIfaceDataTypeSwitch aSwitch);

} // IfaceDataTypeTimeOfDay
