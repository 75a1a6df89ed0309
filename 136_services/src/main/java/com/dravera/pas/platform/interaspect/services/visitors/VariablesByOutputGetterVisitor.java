/*
 * Collects every variable whose output flag equals the constructor's boolean, in visit order.
 * Passing true yields the outputs, and false yields every variable not marked as output.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVisitorImpl;

import java.util.ArrayList;
import java.util.List;

public class VariablesByOutputGetterVisitor extends IMVisitorImpl {

	private List<IMAbstractVariable> interfaces  = new ArrayList<IMAbstractVariable>();
	
	private boolean _output;
	
	public VariablesByOutputGetterVisitor(boolean path) {
		_output	=	path;
	}
	
	@Override
	public void visitVariable(IMAbstractVariable var_p) {
		super.visitVariable(var_p);
		if(var_p.isOutput() == _output) {
			interfaces.add(var_p);
		}
	}
	
	/**
	 * The live list, not a copy; it keeps growing if the visitor is reused.
	 */
	public List<IMAbstractVariable> getResults(){
		return interfaces;
	}
	
}
