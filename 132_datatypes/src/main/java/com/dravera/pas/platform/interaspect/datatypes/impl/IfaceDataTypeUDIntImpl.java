/*
 * Model object for the UDInt interface data type. It identifies its EMF metaclass and creates
 * same-class copies.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUDInt;

import org.eclipse.emf.ecore.EClass;

public class IfaceDataTypeUDIntImpl extends AIfaceDataTypeImpl implements IfaceDataTypeUDInt {

	/**
	 * Protected access limits direct construction to this package and subclasses.
	 */
	protected IfaceDataTypeUDIntImpl() {
		super();
	}	

	@Override
	protected EClass	eStaticClass() {
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_UD_INT;
	}
	
	@Override
	public AIfaceDataType copy(){
		// The returned object is always a new UDInt instance, handed to the inherited copy step
		// first.
		IfaceDataTypeUDIntImpl _c=new IfaceDataTypeUDIntImpl();
		super.copy(_c);
		return _c;
	}
	
} //IfaceDataTypeUDIntImpl
