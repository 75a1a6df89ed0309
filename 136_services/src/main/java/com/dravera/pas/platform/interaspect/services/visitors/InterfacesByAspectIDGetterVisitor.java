/*
 * Collects the interfaces met in a visit that have the given aspect ID and are ICMInterface
 * instances, returned through the live result list.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVisitorImpl;

import java.util.ArrayList;
import java.util.List;

public class InterfacesByAspectIDGetterVisitor extends IMVisitorImpl {

	private List<IMInterface> interfaces  = new ArrayList<IMInterface>();
	
	private int _aspectID;

	public InterfacesByAspectIDGetterVisitor(int aspectID) {
		_aspectID	=	aspectID;
	}
	
	@Override
	public void defaultVisit(IMInterface iface_p) {
		super.defaultVisit(iface_p);
		// The type test asks the EMF package's ICMInterface class whether the object is an
		// instance of it; the aspect ID is compared first, so that test only runs on an aspect
		// match.
		if(iface_p.getAspectID() == _aspectID && InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(iface_p)) {
			interfaces.add(iface_p);
		}
	}

	
	public List<IMInterface> getInterfacesMatchingAspectID(){
		return interfaces;
	}
	
}
