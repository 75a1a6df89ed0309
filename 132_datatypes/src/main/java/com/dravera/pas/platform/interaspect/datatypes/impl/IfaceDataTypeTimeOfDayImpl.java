/*
 * Model object for the TimeOfDay interface data type. Its own behaviour is limited to reporting
 * its EMF metaclass and copying itself.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeTimeOfDay;

import org.eclipse.emf.ecore.EClass;

public class IfaceDataTypeTimeOfDayImpl extends AIfaceDataTypeImpl implements IfaceDataTypeTimeOfDay {

	protected IfaceDataTypeTimeOfDayImpl() {
		super();
	}

	@Override
	protected EClass	eStaticClass() {
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_TIME_OF_DAY;
	}
	
	@Override
	public AIfaceDataType copy(){
		// Instantiating the concrete class here keeps the result a TimeOfDay object. The base
		// class's copy method is then applied to the fresh instance, which is returned.
		IfaceDataTypeTimeOfDayImpl _c=new IfaceDataTypeTimeOfDayImpl();
		super.copy(_c);
		return _c;
	}
	
} //IfaceDataTypeTimeOfDayImpl
