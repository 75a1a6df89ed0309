/*
 * Model object for the ULInt interface data type. It exposes its EMF metaclass and copies itself
 * into a new ULInt.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeULInt;

import org.eclipse.emf.ecore.EClass;

public class IfaceDataTypeULIntImpl extends AIfaceDataTypeImpl implements IfaceDataTypeULInt {
	
    protected IfaceDataTypeULIntImpl() {
        super();
    }
    	 
    @Override
    protected EClass eStaticClass() {
        // This literal becomes the default eClass() answer, which EMF's reflective get and set
        // calls consult.
        return DatatypesPackage.Literals.IFACE_DATA_TYPE_UL_INT;
    }

    @Override
    public AIfaceDataType copy() {
        // Because the instance is made here, the result is always a ULInt. The base-class copy
        // then receives it.
        IfaceDataTypeULIntImpl _c = new IfaceDataTypeULIntImpl();
        super.copy(_c);
        return _c;
    }

        
} // IfaceDataTypeULIntImpl
