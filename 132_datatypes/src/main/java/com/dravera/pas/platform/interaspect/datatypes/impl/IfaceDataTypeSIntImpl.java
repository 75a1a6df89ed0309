/*
 * Model object for the SInt interface data type. It supplies its EMF metaclass and makes copies of
 * itself through the shared base-class copy step.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeSInt;

import org.eclipse.emf.ecore.EClass;

public class IfaceDataTypeSIntImpl extends AIfaceDataTypeImpl implements IfaceDataTypeSInt {
	
	protected IfaceDataTypeSIntImpl() {
		super();
	}

	@Override
	protected EClass	eStaticClass() {
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_SINT;
	}
	
	@Override
	public AIfaceDataType copy(){
		IfaceDataTypeSIntImpl _c=new IfaceDataTypeSIntImpl();
		super.copy(_c);
		return _c;
	}

} //IfaceDataTypeSIntImpl
