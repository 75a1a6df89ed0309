/*
 * Collects every variable whose input flag equals the constructor's boolean, in visit order.
 * Passing true gathers the inputs, and false gathers every variable not marked as input.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVisitorImpl;

import java.util.ArrayList;
import java.util.List;

public class VariablesByInputGetterVisitor extends IMVisitorImpl {

	private List<IMAbstractVariable> interfaces  = new ArrayList<IMAbstractVariable>();
	
	private boolean _input;
	
	public VariablesByInputGetterVisitor(boolean input) {
		_input	=	input;
	}
	
	@Override
	public void visitVariable(IMAbstractVariable var_p) {
		super.visitVariable(var_p);
		if(var_p.isInput() == _input) {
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
