/*
 * Model object for the UInt interface data type. It reports its EMF metaclass and supports copying
 * while preserving the concrete type.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUInt;

import org.eclipse.emf.ecore.EClass;

public class IfaceDataTypeUIntImpl extends AIfaceDataTypeImpl implements IfaceDataTypeUInt {
	
    protected IfaceDataTypeUIntImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DatatypesPackage.Literals.IFACE_DATA_TYPE_UINT;
    }

    @Override
    public AIfaceDataType copy() {
        // A fresh UInt is built, then given to the base copy method before return.
        IfaceDataTypeUIntImpl _c = new IfaceDataTypeUIntImpl();
        super.copy(_c);
        return _c;
    }

    
} // IfaceDataTypeUIntImpl
