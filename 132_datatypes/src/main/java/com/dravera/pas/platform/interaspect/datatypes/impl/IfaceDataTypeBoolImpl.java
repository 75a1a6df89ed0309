/*
 * EMF implementation of IfaceDataTypeBool with no features of its own. Besides metaclass and copy,
 * it takes part in the visitor scheme through apply.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor;

import org.eclipse.emf.ecore.EClass;

public class IfaceDataTypeBoolImpl extends AIfaceDataTypeImpl implements IfaceDataTypeBool {

    protected IfaceDataTypeBoolImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DatatypesPackage.Literals.IFACE_DATA_TYPE_BOOL;
    }

    /**
     * Double dispatch hands this object to the visitor through visitBool. The argument must also
     * be an IfaceDataTypeVisitor, otherwise the cast throws ClassCastException.
     */
    @Override
    public void apply(IIfaceDataTypeSwitch visitor) {
        ((IfaceDataTypeVisitor) visitor).visitBool(this);
    }

    /**
     * Keeps the concrete type, and super.copy does the rest.
     */
    @Override
    public AIfaceDataType copy() {
        IfaceDataTypeBoolImpl copy = new IfaceDataTypeBoolImpl();
        super.copy(copy);
        return copy;
    }

}
