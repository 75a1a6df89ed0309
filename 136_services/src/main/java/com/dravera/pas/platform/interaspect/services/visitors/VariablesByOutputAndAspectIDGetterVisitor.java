/*
 * Collects variables whose output flag equals the given boolean and whose aspect ID equals the
 * given one. For example, (true, 3) gathers the outputs of aspect 3, and (false, 3) gathers its
 * remaining variables.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVisitorImpl;

import java.util.ArrayList;
import java.util.List;

public class VariablesByOutputAndAspectIDGetterVisitor extends IMVisitorImpl {

	private List<IMAbstractVariable> interfaces  = new ArrayList<IMAbstractVariable>();
	
	private boolean _output;
	private int _aspectID;

	public VariablesByOutputAndAspectIDGetterVisitor(boolean output, int aspectID) {
		_output	=	output;
		_aspectID = aspectID;
	}
	
	@Override
	public void visitVariable(IMAbstractVariable var_p) {
		super.visitVariable(var_p);
		if(var_p.isOutput() == _output && var_p.getAspectID() == _aspectID) {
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
