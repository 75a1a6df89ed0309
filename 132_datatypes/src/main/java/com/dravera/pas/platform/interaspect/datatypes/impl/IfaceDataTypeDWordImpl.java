/*
 * Implements IfaceDataTypeDWord as a featureless EMF object. eStaticClass gives EMF its metaclass
 * for reflection.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDWord;

import org.eclipse.emf.ecore.EClass;

public class IfaceDataTypeDWordImpl extends AIfaceDataTypeImpl implements IfaceDataTypeDWord {

    protected IfaceDataTypeDWordImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DatatypesPackage.Literals.IFACE_DATA_TYPE_DWORD;
    }

    /**
     * Building the subclass here keeps the copy an IfaceDataTypeDWord. super.copy then moves the
     * inherited values.
     */
    @Override
    public AIfaceDataType copy() {
        IfaceDataTypeDWordImpl copy = new IfaceDataTypeDWordImpl();
        super.copy(copy);
        return copy;
    }

}
