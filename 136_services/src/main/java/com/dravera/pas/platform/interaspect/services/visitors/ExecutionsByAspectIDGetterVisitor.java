/*
 * Collects, during a visit of the interface model, every execution whose aspect ID equals the one
 * given to the constructor, in the order visitExecution is called on them.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVisitorImpl;

import java.util.ArrayList;
import java.util.List;

public class ExecutionsByAspectIDGetterVisitor extends IMVisitorImpl {

	private List<IMAbstractExecution> interfaces  = new ArrayList<IMAbstractExecution>();
	private int _aspectID;
	
	public ExecutionsByAspectIDGetterVisitor(int aspectID) {
		_aspectID	=	aspectID;
	}
	
	@Override
	public void visitExecution(IMAbstractExecution exec_p) {
		super.visitExecution(exec_p);
		if(exec_p.getAspectID() == _aspectID) {
			interfaces.add(exec_p);
		}
	}
	
	/**
	 * Returns the live list the visit fills, not a copy; it is never cleared, so visiting a second
	 * model with the same visitor adds to the earlier matches.
	 */
	public List<IMAbstractExecution> getExecutionsMatchingAspectID(){
		return interfaces;
	}
	
}
