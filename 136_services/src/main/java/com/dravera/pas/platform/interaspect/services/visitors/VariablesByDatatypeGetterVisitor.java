/*
 * Checks each visited variable's datatype and adds the variable when that datatype's runtime class
 * is exactly the one given. It also adds the variable when the datatype is a user-defined type
 * whose contained types, searched recursively, include that exact class.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeUserDefinedImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVisitorImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Collects variables whose datatype is of the given class, or is a user defined
 * datatype that contains (also nested) a datatype of the given class.
 */
public class VariablesByDatatypeGetterVisitor extends IMVisitorImpl {
	
	private List<IMAbstractVariable> interfaces  = new ArrayList<IMAbstractVariable>();
	private Class _class;
	
	public VariablesByDatatypeGetterVisitor(Class class_p) {
		_class	=	class_p;
	}

	@Override
	public void visitVariable(IMAbstractVariable var_p) {
		super.visitVariable(var_p);
		// Exact class comparison: a subclass of _class does not match, and a user-defined type is
		// recognised only when its class is IfaceDataTypeUserDefinedImpl itself.
		if(var_p.getDatatype().getClass() == _class) {
			interfaces.add(var_p);
		} else if(var_p.getDatatype().getClass() == IfaceDataTypeUserDefinedImpl.class) {
			if(userDefinedContainsType((IfaceDataTypeUserDefined)var_p.getDatatype())) {
				interfaces.add(var_p);
			}	
		}
	}
	
	public List<IMAbstractVariable> getResults(){
		return interfaces;
	}
	
	/**
	 * Depth-first search of the contained types that returns true at the first hit. Example with
	 * _class X: user type A contains user type B, which contains X. A recurses into B, B finds X
	 * and returns true, and A then breaks out of its loop with true.
	 */
	private boolean userDefinedContainsType(IfaceDataTypeUserDefined userDefinedType) {
		
		boolean ret = false;
		
		List containedTypes = userDefinedType.getContainedTypes();
		Iterator iterator = containedTypes.iterator();
		while(iterator.hasNext()) {
			AIfaceDataType datatype = (AIfaceDataType) iterator.next();
			
			if(datatype.getClass() == _class) {
				ret = true;
				break;
			} else if(datatype.getClass() == IfaceDataTypeUserDefinedImpl.class) {
				ret = userDefinedContainsType((IfaceDataTypeUserDefined)datatype);
				if(ret) { // found, then we leave the loop.
					break;
				}
			} else {
				// not interested just continue.
			}
			
		}
		
		return ret;
	}
}
