/*
 * Stateless EMF subtype implementing IfaceDataTypeAnyInt. The package literal identifies its
 * metaclass, and copy keeps the concrete class.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyInt;

import org.eclipse.emf.ecore.EClass;

public class IfaceDataTypeAnyIntImpl extends AIfaceDataTypeImpl implements IfaceDataTypeAnyInt {

    protected IfaceDataTypeAnyIntImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DatatypesPackage.Literals.IFACE_DATA_TYPE_ANY_INT;
    }

    /**
     * The constructor is protected, which blocks direct construction outside the package and
     * subclasses. copy therefore builds the instance itself before super.copy fills it.
     */
    @Override
    public AIfaceDataType copy() {
        IfaceDataTypeAnyIntImpl copy = new IfaceDataTypeAnyIntImpl();
        super.copy(copy);
        return copy;
    }
}
