/*
 * Keeps a visited variable when its input flag equals the given boolean, its aspect ID matches,
 * and its domain interface from IAMServicesControllerHelper is an IMVariable. Matches are returned
 * in visit order through the live list.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVisitorImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

import java.util.ArrayList;
import java.util.List;

public class VariablesInstancesByInputAndAspectIDGetterVisitor extends IMVisitorImpl {

	private List<IMAbstractVariable> interfaces  = new ArrayList<IMAbstractVariable>();
	
	private boolean _input;
	private int _aspectID;

	public VariablesInstancesByInputAndAspectIDGetterVisitor(boolean input, int aspectID) {
		_input	=	input;
		_aspectID = aspectID;
	}
	
	@Override
	public void visitVariable(IMAbstractVariable var_p) {
		super.visitVariable(var_p);
		// The helper lookup runs only for variables that pass the flag and aspect checks. A null
		// domain interface fails instanceof and is skipped, and the visited variable itself is
		// what gets added.
		if(var_p.isInput() == _input && var_p.getAspectID() == _aspectID) {
			IMInterface inter = IAMServicesControllerHelper.getDomainInterface(var_p);
			if(inter instanceof IMVariable) {
				interfaces.add(var_p);
			}
		}
	}
	
	public List<IMAbstractVariable> getResults(){
		return interfaces;
	}
	
}
