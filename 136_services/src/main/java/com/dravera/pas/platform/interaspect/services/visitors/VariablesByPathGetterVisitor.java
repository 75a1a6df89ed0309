/*
 * Collects variables whose path equals the given path ignoring case, so "A/B" matches "a/b".
 * Variables with no path are skipped, and a null search path matches nothing.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVisitorImpl;

import java.util.ArrayList;
import java.util.List;

public class VariablesByPathGetterVisitor extends IMVisitorImpl {

	private List<IMAbstractVariable> interfaces  = new ArrayList<IMAbstractVariable>();
	
	private String _path;
	
	public VariablesByPathGetterVisitor(String path) {
		_path	=	path;
	}
	
	@Override
	public void visitVariable(IMAbstractVariable var_p) {
		super.visitVariable(var_p);
		if(var_p != null && var_p.getPath() != null && var_p.getPath().equalsIgnoreCase(_path))
		{
			interfaces.add(var_p);
		}
	}
	
	/**
	 * Returns the live list the visit appends to, not a copy.
	 */
	public List<IMAbstractVariable> getVariablesMatchingPath(){
		return interfaces;
	}
	
}
