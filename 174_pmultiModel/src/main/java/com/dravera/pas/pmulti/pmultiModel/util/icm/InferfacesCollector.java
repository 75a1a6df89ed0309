/*
 * Sorts interfaces into two insertion-ordered sets, keeping block interface instance extensions
 * apart from the rest. It hands them back as one list with the plain interfaces first and the
 * extensions after, and the sets drop duplicates.
 */
package com.dravera.pas.pmulti.pmultiModel.util.icm;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstanceExtension;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

class InferfacesCollector {
	/**
	 * Declared as HashSet but built as LinkedHashSet, so iteration keeps the order of first
	 * insertion.
	 */
	private HashSet<IMInterface> _interfaces = new LinkedHashSet<IMInterface>();
	private HashSet<IMInterface> _extInterfaces = new LinkedHashSet<IMInterface>();
	
	public InferfacesCollector() {
		
	}
	public void addInterface(IMInterface pInterface) {
		if(pInterface instanceof BlockInterfaceInstanceExtension) {
			_extInterfaces.add(pInterface);	
		}else {
			_interfaces.add(pInterface);
		}
	}
	
	public List<IMInterface> getInterfaces(){
		List<IMInterface> list = new LinkedList<IMInterface>(_interfaces);
		// Extensions always follow the plain interfaces; for example, adding extension E, then A,
		// then B gives [A, B, E].
		list.addAll(_extInterfaces);
		return list;
	}
	
	/**
	 * returns the concatenated names of the non-extension interfaces.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		for (IMInterface inF : this._interfaces) {
			buffer.append(inF.getInterfaceName());
		}
		return buffer.toString();
	}
}
