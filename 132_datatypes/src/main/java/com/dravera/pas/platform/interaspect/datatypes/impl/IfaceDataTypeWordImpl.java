/*
 * Model object for the Word interface data type. It reports its EMF metaclass and produces copies
 * of itself.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeWord;

import org.eclipse.emf.ecore.EClass;

public class IfaceDataTypeWordImpl  extends AIfaceDataTypeImpl implements IfaceDataTypeWord {

	protected IfaceDataTypeWordImpl() {
		super();
	}
	
	@Override
	protected EClass	eStaticClass() {
		// EObjectImpl treats this literal as the default metaclass for reflective access.
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_WORD;
	}

	@Override
	public AIfaceDataType copy(){
		// The copy is created as a Word, then passed through the base copy step.
		IfaceDataTypeWordImpl _c=new IfaceDataTypeWordImpl();
		super.copy(_c);
		return _c;
	}
	
} //IfaceDataTypeWordImpl
