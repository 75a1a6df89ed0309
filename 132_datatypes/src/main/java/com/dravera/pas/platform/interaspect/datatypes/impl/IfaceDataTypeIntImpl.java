/*
 * EMF implementation of IfaceDataTypeInt with no features of its own. It takes part in visitor
 * dispatch and offers a copy that keeps the concrete type.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor;

import org.eclipse.emf.ecore.EClass;

public class IfaceDataTypeIntImpl extends AIfaceDataTypeImpl implements IfaceDataTypeInt {

    protected IfaceDataTypeIntImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DatatypesPackage.Literals.IFACE_DATA_TYPE_INT;
    }

    /**
     * Forwards to visitInt on the visitor. The visitor must be an IfaceDataTypeVisitor at runtime,
     * or the cast throws ClassCastException.
     */
    @Override
    public void apply(IIfaceDataTypeSwitch visitor) {
        ((IfaceDataTypeVisitor) visitor).visitInt(this);
    }

    /**
     * super.copy fills the new instance, and there is nothing else to duplicate.
     */
    @Override
    public AIfaceDataType copy() {
        IfaceDataTypeIntImpl copy = new IfaceDataTypeIntImpl();
        super.copy(copy);
        return copy;
    }
}
