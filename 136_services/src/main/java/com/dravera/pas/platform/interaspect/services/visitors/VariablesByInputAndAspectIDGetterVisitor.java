/*
 * Collects variables whose input flag equals the given boolean and whose aspect ID equals the
 * given one; passing false therefore collects the non-input variables of that aspect.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVisitorImpl;

import java.util.ArrayList;
import java.util.List;

public class VariablesByInputAndAspectIDGetterVisitor extends IMVisitorImpl {

	private List<IMAbstractVariable> interfaces  = new ArrayList<IMAbstractVariable>();
	
	private boolean _input;
	private int _aspectID;

	public VariablesByInputAndAspectIDGetterVisitor(boolean input, int aspectID) {
		_input	=	input;
		_aspectID = aspectID;
	}
	
	@Override
	public void visitVariable(IMAbstractVariable var_p) {
		super.visitVariable(var_p);
		if(var_p.isInput() == _input && var_p.getAspectID() == _aspectID) {
			interfaces.add(var_p);
		}
	}
	
	/**
	 * Returns the live list the visit appends to, not a copy.
	 */
	public List<IMAbstractVariable> getResults(){
		return interfaces;
	}
	
}
