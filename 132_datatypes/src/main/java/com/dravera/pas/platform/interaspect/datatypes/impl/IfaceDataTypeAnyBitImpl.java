package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyBit;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Iface Data Type Any Bit</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class IfaceDataTypeAnyBitImpl extends AIfaceDataTypeImpl implements IfaceDataTypeAnyBit {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected IfaceDataTypeAnyBitImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_ANY_BIT;
	}
	
	@Override
	public AIfaceDataType copy() {
		IfaceDataTypeAnyBitImpl newCopy = new IfaceDataTypeAnyBitImpl();
		super.copy(newCopy);
		return newCopy;
	}

} //IfaceDataTypeAnyBitImpl
