/*
 * Adds each visited variable whose interface name and path both equal the given ones ignoring
 * case. It then looks up the variable's domain interface and adds any of that interface's
 * extension variables that match the same way.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVisitorImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class VariablesByNameAndPathGetterVisitor extends IMVisitorImpl
{

	private final List<IMAbstractVariable> interfaces	=	new ArrayList<IMAbstractVariable>();
	
	private final String _name;
	private final	String _path;

	public VariablesByNameAndPathGetterVisitor(String name, String path)
	{
		_name	=	name;
		_path	=	path;
	}
	
	@Override
	public void visitVariable(IMAbstractVariable var_p)
	{
		super.visitVariable(var_p);
		// The variable's own match and the extension scan below are independent, so extensions are
		// checked even when the variable itself does not match.
		if(var_p != null && var_p.getPath() != null && var_p.getInterfaceName() != null && var_p.getInterfaceName().equalsIgnoreCase(_name) && var_p.getPath().equalsIgnoreCase(_path))
		{
			interfaces.add(var_p);
		}
		
		// look at extensions if given in this variable.
		if(var_p != null) {
			IMInterface imInterface  = IAMServicesControllerHelper.getDomainInterface(var_p);
			// The domain interface must be an IMAbstractVariable for this cast. If several visited
			// variables share one domain interface, its matching extensions are added once for
			// each such variable.
			EList exts = ((IMAbstractVariable)imInterface).getExtensions();
			if(exts.size() > 0) {
				for(int i=0; i < exts.size(); i++) {
					IMAbstractVariable extensionVariable = (IMAbstractVariable)exts.get(i);
					if(extensionVariable.getPath() != null && extensionVariable.getPath().equalsIgnoreCase(_path) && 
							extensionVariable.getInterfaceName() != null && extensionVariable.getInterfaceName().equalsIgnoreCase(_name)) {
						interfaces.add(extensionVariable);	
					}
				}
			}
		}
	}
	
	public List<IMAbstractVariable> getVariablesMatchingNameAndPath(){
		return interfaces;
	}
	
}
