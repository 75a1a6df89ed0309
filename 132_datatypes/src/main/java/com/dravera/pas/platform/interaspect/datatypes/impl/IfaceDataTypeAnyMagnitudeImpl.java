/*
 * Implements IfaceDataTypeAnyMagnitude without adding features. The class gives that type its own
 * metaclass and its own copy behaviour.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyMagnitude;

import org.eclipse.emf.ecore.EClass;

public class IfaceDataTypeAnyMagnitudeImpl extends AIfaceDataTypeImpl implements IfaceDataTypeAnyMagnitude {

    protected IfaceDataTypeAnyMagnitudeImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DatatypesPackage.Literals.IFACE_DATA_TYPE_ANY_MAGNITUDE;
    }

    /**
     * Nothing declared here needs duplicating, so only what the base class holds is moved by
     * super.copy into the fresh instance.
     */
    @Override
    public AIfaceDataType copy() {
        IfaceDataTypeAnyMagnitudeImpl copy = new IfaceDataTypeAnyMagnitudeImpl();
        super.copy(copy);
        return copy;
    }

}
