/*
 * Collects every variable met in a visit whose aspect ID equals the constructor's, in visit order.
 * The result list is returned live and keeps growing if the same visitor is reused.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVisitorImpl;

import java.util.ArrayList;
import java.util.List;

public class VariablesByAspectIDGetterVisitor extends IMVisitorImpl {

	private List<IMAbstractVariable> interfaces  = new ArrayList<IMAbstractVariable>();
	
	private int _aspectID;
	
	public VariablesByAspectIDGetterVisitor(int aspectID) {
		_aspectID	=	aspectID;
	}
	
	@Override
	public void visitVariable(IMAbstractVariable var_p) {
		super.visitVariable(var_p);
		if(var_p.getAspectID() == _aspectID && var_p instanceof IMAbstractVariable) {
			interfaces.add(var_p);
		}
	}
	
	public List<IMAbstractVariable> getVariablesMatchingAspectID(){
		return interfaces;
	}
	
}
