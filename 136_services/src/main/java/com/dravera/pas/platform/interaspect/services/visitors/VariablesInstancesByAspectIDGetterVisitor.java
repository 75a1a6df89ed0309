/*
 * Collects variables of the given aspect whose domain interface, looked up through
 * IAMServicesControllerHelper, is an IMVariable. Variables of that aspect with any other kind of
 * domain interface are left out.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVisitorImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

import java.util.ArrayList;
import java.util.List;

public class VariablesInstancesByAspectIDGetterVisitor extends IMVisitorImpl {

	private List<IMAbstractVariable> interfaces  = new ArrayList<IMAbstractVariable>();
	
	private int _aspectID;
	
	public VariablesInstancesByAspectIDGetterVisitor(int aspectID) {
		_aspectID	=	aspectID;
	}
	
	@Override
	public void visitVariable(IMAbstractVariable var_p) {
		super.visitVariable(var_p);
		if(var_p.getAspectID() == _aspectID) {
			IMInterface inter = IAMServicesControllerHelper.getDomainInterface(var_p);
			// instanceof is false for null, so a variable whose helper lookup yields null is
			// skipped; the visited variable, not its domain interface, is what goes into the list.
			if(inter instanceof IMVariable) {
				interfaces.add(var_p);
			}
		}
	}
	
	public List<IMAbstractVariable> getVariablesMatchingAspectID(){
		return interfaces;
	}
	
}
