/*
 * Collects interfaces whose interface name equals the given name ignoring case, so "Valve" and
 * "valve" both match "VALVE". Null interfaces and null names are skipped, and a null search name
 * matches nothing.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVisitorImpl;

import java.util.ArrayList;
import java.util.List;

public class InterfacesByNameGetterVisitor extends IMVisitorImpl {

	private List<IMInterface> interfaces  = new ArrayList<IMInterface>();
	
	private String _name;
	
	public InterfacesByNameGetterVisitor(String name) {
		_name	=	name;
	}
	
	@Override
	public void defaultVisit(IMInterface iface_p) {
		super.defaultVisit(iface_p);
		if(iface_p != null && iface_p.getInterfaceName() != null && iface_p.getInterfaceName().equalsIgnoreCase(_name)) { 
			interfaces.add(iface_p);
		}
	}

	/**
	 * The live list the visit appends to; later visits with the same visitor keep adding to it.
	 */
	public List<IMInterface> getInterfacesMatchingName(){
		return interfaces;
	}
	
}
