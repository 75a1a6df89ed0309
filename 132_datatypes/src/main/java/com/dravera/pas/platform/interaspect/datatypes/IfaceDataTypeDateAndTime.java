package com.dravera.pas.platform.interaspect.datatypes;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Iface Data Type Date And Time</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeDateAndTime()
 * @model
 * @generated
 */
public interface IfaceDataTypeDateAndTime extends AIfaceDataType {

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	void apply(IIfaceDataTypeSwitch aSwitch);

} // IfaceDataTypeDateAndTime
