/*
 * EMF implementation of IfaceDataTypeDateAndTime that holds no state of its own. It supplies the
 * package literal as metaclass and a copy that keeps its concrete class.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDateAndTime;

import org.eclipse.emf.ecore.EClass;

public class IfaceDataTypeDateAndTimeImpl extends AIfaceDataTypeImpl implements IfaceDataTypeDateAndTime {

    protected IfaceDataTypeDateAndTimeImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DatatypesPackage.Literals.IFACE_DATA_TYPE_DATE_AND_TIME;
    }

    /**
     * super.copy transfers inherited state into the newly built instance.
     */
    @Override
    public AIfaceDataType copy() {
        IfaceDataTypeDateAndTimeImpl copy = new IfaceDataTypeDateAndTimeImpl();
        super.copy(copy);
        return copy;
    }
}
