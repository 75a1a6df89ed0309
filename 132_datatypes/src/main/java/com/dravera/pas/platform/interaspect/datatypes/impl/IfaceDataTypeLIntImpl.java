/*
 * Featureless EMF implementation of IfaceDataTypeLInt. The package literal serves as metaclass,
 * and copying is left to the base class.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLInt;

import org.eclipse.emf.ecore.EClass;

public class IfaceDataTypeLIntImpl extends AIfaceDataTypeImpl implements IfaceDataTypeLInt {

    protected IfaceDataTypeLIntImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DatatypesPackage.Literals.IFACE_DATA_TYPE_LINT;
    }

    /**
     * IfaceDataTypeLIntImpl is created here rather than in the base class, which keeps the copy's
     * concrete type.
     */
    @Override
    public AIfaceDataType copy() {
        IfaceDataTypeLIntImpl copy = new IfaceDataTypeLIntImpl();
        super.copy(copy);
        return copy;
    }
}
