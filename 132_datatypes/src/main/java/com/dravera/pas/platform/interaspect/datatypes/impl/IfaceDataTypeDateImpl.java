/*
 * Featureless EMF implementation of IfaceDataTypeDate. Reflective access is inherited unchanged
 * from AIfaceDataTypeImpl.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDate;

import org.eclipse.emf.ecore.EClass;

public class IfaceDataTypeDateImpl extends AIfaceDataTypeImpl implements IfaceDataTypeDate {

    protected IfaceDataTypeDateImpl() {
        super();
    }

    /**
     * Identifies the metaclass, which is how EMF tells this type apart from its siblings at
     * runtime.
     */
    @Override
    protected EClass eStaticClass() {
        return DatatypesPackage.Literals.IFACE_DATA_TYPE_DATE;
    }

    /**
     * Returns a fresh object of this class, filled by super.copy.
     */
    @Override
    public AIfaceDataType copy() {
        IfaceDataTypeDateImpl copy = new IfaceDataTypeDateImpl();
        super.copy(copy);
        return copy;
    }

}
