/*
 * Model object for the Time interface data type. It names its EMF metaclass and duplicates itself
 * as a new Time instance.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeTime;

import org.eclipse.emf.ecore.EClass;

public class IfaceDataTypeTimeImpl extends AIfaceDataTypeImpl implements IfaceDataTypeTime {

	/**
	 * The constructor is protected, so outside this package only subclasses can call it directly.
	 */
	protected IfaceDataTypeTimeImpl() {
		super();
	}

	@Override
	protected EClass	eStaticClass() {
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_TIME;
	}
	
	@Override
	public AIfaceDataType copy(){
		// The copy is passed through the inherited copy step before being returned.
		IfaceDataTypeTimeImpl _c=new IfaceDataTypeTimeImpl();
		super.copy(_c);
		return _c;
	}
	
} //IfaceDataTypeTimeImpl
