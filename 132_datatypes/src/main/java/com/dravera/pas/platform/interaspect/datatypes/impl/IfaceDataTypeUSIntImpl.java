/*
 * Model object for the USInt interface data type. It supplies the EMF metaclass and returns fresh
 * same-type copies on request.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUSInt;

import org.eclipse.emf.ecore.EClass;

public class IfaceDataTypeUSIntImpl extends AIfaceDataTypeImpl implements IfaceDataTypeUSInt {
	
    /**
     * Only this package and subclasses can call this protected constructor directly.
     */
    protected IfaceDataTypeUSIntImpl() {
        super();
    }    

    @Override
    protected EClass eStaticClass() {
        return DatatypesPackage.Literals.IFACE_DATA_TYPE_US_INT;
    }
	    
    @Override
    public AIfaceDataType copy() {
        // A new USInt is created and handed to the inherited copy step, so callers get a separate
        // object of the same class.
        IfaceDataTypeUSIntImpl _c = new IfaceDataTypeUSIntImpl();
        super.copy(_c);
        return _c;
    }
	
} // IfaceDataTypeUSIntImpl
