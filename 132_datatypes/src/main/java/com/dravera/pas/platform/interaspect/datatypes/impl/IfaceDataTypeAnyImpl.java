/*
 * EMF implementation of IfaceDataTypeAny with no state beyond what AIfaceDataTypeImpl holds. It
 * supplies only its metaclass and a copy that keeps the concrete type.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAny;

import org.eclipse.emf.ecore.EClass;

public class IfaceDataTypeAnyImpl extends AIfaceDataTypeImpl implements IfaceDataTypeAny {

    protected IfaceDataTypeAnyImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DatatypesPackage.Literals.IFACE_DATA_TYPE_ANY;
    }

    /**
     * Instantiates IfaceDataTypeAnyImpl and hands it to super.copy for the inherited state.
     */
    @Override
    public AIfaceDataType copy() {
        IfaceDataTypeAnyImpl copy = new IfaceDataTypeAnyImpl();
        super.copy(copy);
        return copy;
    }

}
