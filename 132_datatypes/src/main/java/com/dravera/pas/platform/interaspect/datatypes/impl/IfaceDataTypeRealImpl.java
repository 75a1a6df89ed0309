/*
 * Model object for the Real interface data type. It reports its own EMF metaclass and can produce
 * a copy that keeps this concrete class.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeReal;

import org.eclipse.emf.ecore.EClass;

public class IfaceDataTypeRealImpl extends AIfaceDataTypeImpl implements IfaceDataTypeReal {

	protected IfaceDataTypeRealImpl() {
		super();
	}

	@Override
	protected EClass	eStaticClass() {
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_REAL;
	}
	
	@Override
	public AIfaceDataType copy(){
		// A new instance is created here, not in the base class, so the copy stays a Real type.
		// The inherited copy step then receives it before it is returned.
		IfaceDataTypeRealImpl _c=new IfaceDataTypeRealImpl();
		super.copy(_c);
		return _c;
	}

} //IfaceDataTypeRealImpl
