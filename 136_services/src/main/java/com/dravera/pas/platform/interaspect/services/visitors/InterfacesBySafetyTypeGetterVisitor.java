/*
 * Collects every interface met in a visit whose safety type is the one given to the constructor,
 * in visit order.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVisitorImpl;

import java.util.ArrayList;
import java.util.List;

public class InterfacesBySafetyTypeGetterVisitor extends IMVisitorImpl {

	private List<IMInterface> interfaces  = new ArrayList<IMInterface>();
	
	private Safetytype _safetytype;
	
	public InterfacesBySafetyTypeGetterVisitor(Safetytype safety) {
		_safetytype	=	safety;
	}
	
	@Override
	public void defaultVisit(IMInterface iface_p) {
		super.defaultVisit(iface_p);
		// Compared by reference with ==, not equals; a null filter collects the interfaces whose
		// safety type is null.
		if(iface_p.getSafetytype() == _safetytype) {
			interfaces.add(iface_p);
		}
	}
	
	public List<IMInterface> getResults() {
		return interfaces;
	}
}
